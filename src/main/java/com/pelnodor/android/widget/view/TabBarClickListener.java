/*
 * Click listener that reads the clicked view's tag as a decimal integer and reports it as the
 * selected tab index, but only when a tabSelectedListener is set.
 */
package com.pelnodor.android.widget.view;

import android.view.View;

class TabBarClickListener implements View.OnClickListener {

    final TabBar tabBar;

    TabBarClickListener(TabBar this$0) {
        tabBar = this$0;
    }

    public void onClick(View v) {
        if (tabBar.tabSelectedListener != null) {
            tabBar.tabSelectedListener.onTabSelected(Integer.valueOf(String.valueOf(v.getTag())));
        }
    }
}
