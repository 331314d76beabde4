package com.pelnodor.android.ui;

import android.view.View;

/**
 * Click handler forwarding to onBookingClicked; the clicked view is not used.
 */
class CardTitleBarThirdClickListener implements View.OnClickListener {
    final CardTitleBarActivity activity;

    CardTitleBarThirdClickListener(CardTitleBarActivity cardTitleBarActivity) {
        this.activity = cardTitleBarActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onBookingClicked();
    }
}
