/*
 * BaseEvent bundling a title, a url string and a SplashAction; the single constructor assigns all
 * three as given, with no null checks.
 */
package com.pelnodor.android.event;

import com.pelnodor.android.bean.SplashAction;

public class NewsPushMessageEvent extends BaseEvent {
    public String title;
    public String url;
    public SplashAction action;

    public NewsPushMessageEvent(String title, String url, SplashAction action) {
        this.title = title;
        this.url = url;
        this.action = action;
    }
}
