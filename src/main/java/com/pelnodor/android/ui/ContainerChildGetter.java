/*
 * Maps an index to the child view at that position in the activity's mContainers. An index outside
 * the container yields null from getChildAt.
 */
package com.pelnodor.android.ui;

import android.view.View;

class ContainerChildGetter implements rx.functions.Func1<Integer, View> {

    final LawBreakAddNewActivity activity;

    ContainerChildGetter(LawBreakAddNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public View call(Integer integer) {
        return activity.mContainers.getChildAt(integer);
    }
}
