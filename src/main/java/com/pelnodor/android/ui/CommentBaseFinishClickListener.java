package com.pelnodor.android.ui;

import android.view.View;

/**
 * Closes the comment screen with finish(), bypassing onBackPressed handling.
 */
class CommentBaseFinishClickListener implements View.OnClickListener {
    final CommentBaseActivity activity;

    CommentBaseFinishClickListener(CommentBaseActivity commentBaseActivity) {
        this.activity = commentBaseActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
