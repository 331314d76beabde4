/*
 * Opens LawBreakDetailActivity for each detail id it receives, using the stored context.
 */
package com.pelnodor.android.ui;

import android.content.Context;

final class LawBreakDetailOpener implements rx.functions.Action1<String> {

    final Context context;

    LawBreakDetailOpener(Context context) {
        this.context = context;
    }

    @Override
    public void call(String detailId) {
        LawBreakDetailActivity.start(context, detailId);
    }
}
