/*
 * Dropdown popup that holds a single-choice list. The constructor builds a white ListView and a
 * popup window around it, and registers this object as the list's item click handler. Each
 * selection therefore closes the popup first and then reaches the listener given to
 * setItemClickListener.
 */
package com.pelnodor.android.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.pelnodor.android.R;

/**
 * 列表弹出窗口。
 */
public class ListPopupWindow implements AdapterView.OnItemClickListener {
    Context context;
    PopupWindow popupWindow;
    AdapterView.OnItemClickListener itemClickListener;
    ListView listView;

    public ListPopupWindow(Context context) {
        this.context = context;
        listView = new ListView(context);
        listView.setBackgroundColor(Color.WHITE);
        listView.setOnItemClickListener(this);
        listView.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
        listView.setCacheColorHint(0);
        listView.setDrawingCacheEnabled(false);
        listView.setSelector(R.drawable.white);
        listView.setLayoutParams(new WindowManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        popupWindow = new PopupWindow(context);
        popupWindow.setContentView(listView);
        // The popup spans the parent's width and wraps its height, matching the list's layout
        // parameters.
        popupWindow.setWindowLayoutMode(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        // With outside touches enabled and a background set, a tap outside the popup closes it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void show(View anchor) {
        // Dismissing first means a second call shows the popup again below the new anchor.
        if (popupWindow.isShowing()) popupWindow.dismiss();
        popupWindow.showAsDropDown(anchor);
    }

    public void setItemClickListener(AdapterView.OnItemClickListener listener) {
        itemClickListener = listener;
    }

    public void setAdapter(ListAdapter adapter) {
        listView.setAdapter(adapter);
    }

    public void setOnDismissListener(PopupWindow.OnDismissListener listener) {
        popupWindow.setOnDismissListener(listener);
    }

    public boolean isShowing() {
        return popupWindow.isShowing();
    }

    public ListView getListView() {
        return listView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The popup closes before the click is forwarded, so the listener sees it already
        // dismissed. With no listener set, a click only closes the popup.
        popupWindow.dismiss();
        if (itemClickListener != null) itemClickListener.onItemClick(parent, view, position, id);
    }
}
