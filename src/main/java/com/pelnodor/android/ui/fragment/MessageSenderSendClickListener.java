/*
 * Click listener that calls the MessageSenderToolbarFragment's sendMessage, ignoring the clicked
 * view.
 */
package com.pelnodor.android.ui.fragment;

import android.view.View;

class MessageSenderSendClickListener implements View.OnClickListener {
    final MessageSenderToolbarFragment fragment;

    MessageSenderSendClickListener(MessageSenderToolbarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.sendMessage();
    }
}
