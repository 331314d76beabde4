/*
 * Reacts to any error by navigating to LawBreakActivity with FLAG_ACTIVITY_NEW_TASK, ignoring the
 * error itself.
 */
package com.pelnodor.android.ui;

import android.content.Context;
import android.content.Intent;

import com.pelnodor.android.router.ActivityNavigator;

final class LawBreakActivityFallback implements rx.functions.Action1<Throwable> {

    final Context context;

    LawBreakActivityFallback(Context context) {
        this.context = context;
    }

    @Override
    public void call(Throwable throwable) {
        ActivityNavigator.navigate(context, LawBreakActivity.class, Intent.FLAG_ACTIVITY_NEW_TASK);
    }
}
