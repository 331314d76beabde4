/*
 * Binds hot message items into banner rows. Each title goes into a TextView whose outer margins
 * are a full screen width at the ends of the list and a quarter of it elsewhere. Every title's
 * clicks go to the banner fragment, with the item position stored as the view's tag.
 */
package com.pelnodor.android.ui.fragment;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelnodor.android.R;
import com.pelnodor.android.bean.HotMessage;
import com.pelnodor.android.router.ScreenUtils;
import com.pelnodor.android.widget.BaseListAdapter;

import java.util.List;

class HotMessageBannerAdapter extends BaseListAdapter {
    final HotMessageBannerFragment fragment;
    /**
     * The screen width from ScreenUtils, read once in the constructor and used either whole or
     * quartered as a margin.
     */
    private int padding;

    public HotMessageBannerAdapter(HotMessageBannerFragment fragment, Context context, List<? extends HotMessage> data) {
        super(context, data, R.layout.item_hot_message);
        this.fragment = fragment;
        ScreenUtils screenUtils = ScreenUtils.getInstance(fragment.getActivity());
        padding = screenUtils.getScreenWidth();
    }

    protected void bindItem(int position, HotMessage item) {
        TextView title = (TextView) findViewById(R.id.item_hot_message_tv);
        title.setText(item.title);

        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Example with a width of 1080: the first item gets a left margin of 1080 and every other
        // item 270. The last item gets a right margin of 1080; a single item gets both full
        // margins.
        params.leftMargin = position == 0 ? padding : padding / 4;
        params.rightMargin = position == getCount() - 1 ? padding : padding / 4;
        title.setLayoutParams(params);
        // The position is stored as the tag so the shared click listener can read which item was
        // tapped from the view.
        title.setTag(position);
        title.setOnClickListener(fragment);
    }

    @Override
    protected void bindItem(int position, Object item) {
        // The untyped base adapter calls this overload, which casts the item to HotMessage.
        bindItem(position, (HotMessage) item);
    }

}
