/*
 * Carries a title string and a content string, both set by the constructor.
 */
package com.pelnodor.android.event;

public class TitleContentEvent {
    public String title;
    public String content;

    public TitleContentEvent(String title, String content) {
        this.title = title;
        this.content = content;
    }
}
