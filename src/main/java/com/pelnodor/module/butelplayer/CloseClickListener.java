/*
 * Click handler for the close button. It asks the owning fragment to close, which pops that
 * fragment's back-stack entry.
 */
package com.pelnodor.module.butelplayer;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
    final VideoPlayerFragment fragment;

    CloseClickListener(VideoPlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.closePlayer();
    }
}
