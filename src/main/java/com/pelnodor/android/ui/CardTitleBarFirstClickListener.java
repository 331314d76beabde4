package com.pelnodor.android.ui;

import android.view.View;

/**
 * Click handler forwarding to onShareClicked; the clicked view is not used.
 */
class CardTitleBarFirstClickListener implements View.OnClickListener {
    final CardTitleBarActivity activity;

    CardTitleBarFirstClickListener(CardTitleBarActivity cardTitleBarActivity) {
        this.activity = cardTitleBarActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onShareClicked();
    }
}
