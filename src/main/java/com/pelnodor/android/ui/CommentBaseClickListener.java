package com.pelnodor.android.ui;

import android.view.View;

/**
 * Click handler that starts the comment submission through submit().
 */
class CommentBaseClickListener implements View.OnClickListener {
    final CommentBaseActivity activity;

    CommentBaseClickListener(CommentBaseActivity commentBaseActivity) {
        this.activity = commentBaseActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.submit();
    }
}
