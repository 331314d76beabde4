package com.pelnodor.android.ui;

import android.view.View;

/**
 * Click handler forwarding to onCommentClicked; the clicked view is not used.
 */
class CardTitleBarSecondClickListener implements View.OnClickListener {
    final CardTitleBarActivity activity;

    CardTitleBarSecondClickListener(CardTitleBarActivity cardTitleBarActivity) {
        this.activity = cardTitleBarActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onCommentClicked();
    }
}
