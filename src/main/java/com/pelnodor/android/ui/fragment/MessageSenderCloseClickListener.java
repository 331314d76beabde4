/*
 * Click listener that finishes the activity hosting the MessageSenderToolbarFragment, with no
 * check of typed input.
 */
package com.pelnodor.android.ui.fragment;

import android.view.View;

class MessageSenderCloseClickListener implements View.OnClickListener {
    final MessageSenderToolbarFragment fragment;

    MessageSenderCloseClickListener(MessageSenderToolbarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.getActivity().finish();
    }
}
