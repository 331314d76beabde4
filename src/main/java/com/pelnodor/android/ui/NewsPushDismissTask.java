package com.pelnodor.android.ui;

/**
 * Posted with a 5000 ms delay to hide the news banner.
 */
class NewsPushDismissTask implements Runnable {
    final NewsPushPopup popup;

    NewsPushDismissTask(NewsPushPopup newsPushPopup) {
        this.popup = newsPushPopup;
    }

    @Override
    public void run() {
        this.popup.dismissPopup();
    }
}
