package com.pelnodor.android.ui.fragment;

import android.view.View;

/**
 * Click handler that opens the photo picker on the toolbar fragment.
 */
class MessageSenderSendClickListener implements View.OnClickListener {
    final MessageSenderToolbarFragment fragment;

    MessageSenderSendClickListener(MessageSenderToolbarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.openPhotoPicker();
    }
}
