package com.pelnodor.android.ui;

import android.view.View;

import com.pelnodor.android.event.NewsPushMessageEvent;

/**
 * Tap on the news banner: routes the event's action through the popup, then dismisses the popup.
 */
class NewsPushClickListener implements View.OnClickListener {
    final NewsPushPopup popup;
    final NewsPushMessageEvent event;

    NewsPushClickListener(NewsPushPopup newsPushPopup, NewsPushMessageEvent newsPushMessageEvent) {
        this.popup = newsPushPopup;
        this.event = newsPushMessageEvent;
    }

    @Override
    public void onClick(View view) {
        this.popup.handleSplashAction(this.event.action);
        this.popup.dismissPopup();
    }
}
