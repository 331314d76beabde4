/*
 * Runnable that finishes the host activity only when the fragment's inputEdit text is empty. Any
 * typed text leaves the screen open.
 */
package com.pelnodor.android.ui.fragment;

class MessageSenderExitCheckRunnable implements Runnable {
    final MessageSenderToolbarFragment fragment;

    MessageSenderExitCheckRunnable(MessageSenderToolbarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.inputEdit.getText().toString().isEmpty()) {
            fragment.getActivity().finish();
        }
    }
}
