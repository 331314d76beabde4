package com.pelnodor.android.ui;

import android.view.View;

/**
 * Back button goes through onBackPressed, so the activity's own back handling still applies.
 */
class CardBackClickListener implements View.OnClickListener {
    final CardTitleBarActivity activity;

    CardBackClickListener(CardTitleBarActivity cardTitleBarActivity) {
        this.activity = cardTitleBarActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onBackPressed();
    }
}
