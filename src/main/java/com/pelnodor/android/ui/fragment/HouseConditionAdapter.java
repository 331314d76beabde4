/*
 * Adapter for the house condition popup list: each string item is parsed as HTML and shown in the
 * text1 view of the item layout.
 */
package com.pelnodor.android.ui.fragment;

import android.content.Context;
import android.text.Html;

import com.pelnodor.android.R;
import com.pelnodor.android.widget.BaseListAdapter;

class HouseConditionAdapter extends BaseListAdapter<String> {

    public HouseConditionAdapter(Context context) {
        super(context, R.layout.item_hot_item);
    }

    @Override
    protected void bindItem(int position, String item) {
        setTextAt(android.R.id.text1, Html.fromHtml(item));
    }
}
