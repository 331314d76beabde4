/*
 * Runnable that, when run, calls disableRefresh on the fragment given at construction and does
 * nothing else.
 */
package com.pelnodor.android.ui.fragment;

class BaseWebRefreshRunnable implements Runnable {

    final BaseWebRefreshFragment fragment;

    BaseWebRefreshRunnable(BaseWebRefreshFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.disableRefresh();
    }
}
