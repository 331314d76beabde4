package com.pelnodor.android.ui.fragment;

import android.view.View;

/**
 * Click handler that calls sendMessage on the toolbar fragment.
 */
class MessageSenderActionClickListener implements View.OnClickListener {
    final MessageSenderToolbarFragment fragment;

    MessageSenderActionClickListener(MessageSenderToolbarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.sendMessage();
    }
}
