package com.pelnodor.android.ui;

import android.view.View;

/**
 * Click handler forwarding to FriendsActivity.postImportEvent.
 */
class FriendsClickListener implements View.OnClickListener {
    final FriendsActivity activity;

    FriendsClickListener(FriendsActivity friendsActivity) {
        this.activity = friendsActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.postImportEvent();
    }
}
