/*
 * The no-argument constructor means hidden with a null title; passing a title sets visible to
 * true.
 */
package com.pelnodor.android.event;

public class ShowFeeTitleEvent {
    public boolean visible;
    public String title;

    public ShowFeeTitleEvent() {
        this.visible = false;
    }

    public ShowFeeTitleEvent(String title) {
        this.visible = true;
        this.title = title;
    }
}
