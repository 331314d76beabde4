/*
 * Grid adapter for the share targets. Each ValueHolder's value is a drawable resource id that is
 * set on the item's share_icon view.
 */
package com.pelnodor.android.ui.fragment.dialog;

import android.content.Context;
import android.widget.ImageView;

import com.pelnodor.android.R;
import com.pelnodor.android.widget.BaseListAdapter;

class ShareAdapter extends BaseListAdapter<ValueHolder> {
    public ShareAdapter(Context context) {
        super(context, R.layout.item_share);
    }

    @Override
    protected void bindItem(int position, ValueHolder item) {
        ((ImageView) findViewById(R.id.share_icon)).setImageResource(item.value);
    }
}
