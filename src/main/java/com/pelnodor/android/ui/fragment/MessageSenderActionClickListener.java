/*
 * Click listener that calls the MessageSenderToolbarFragment's openPhotoPicker, ignoring the
 * clicked view.
 */
package com.pelnodor.android.ui.fragment;

import android.view.View;

class MessageSenderActionClickListener implements View.OnClickListener {
    final MessageSenderToolbarFragment fragment;

    MessageSenderActionClickListener(MessageSenderToolbarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.openPhotoPicker();
    }
}
