package com.pelnodor.android.ui;

import android.view.View;

/**
 * Click handler forwarding to CardCommentActivity.submitComment; the view is ignored.
 */
class CardCommentClickListener implements View.OnClickListener {
    final CardCommentActivity activity;

    CardCommentClickListener(CardCommentActivity cardCommentActivity) {
        this.activity = cardCommentActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.submitComment();
    }
}
