package com.pelnodor.android.ui;

/**
 * Callback passed to routeSplashAction; run does nothing after routing.
 */
class EmptySplashCallback implements Runnable {
    final NewsPushPopup popup;

    EmptySplashCallback(NewsPushPopup newsPushPopup) {
        this.popup = newsPushPopup;
    }

    @Override
    public void run() {
    }
}
