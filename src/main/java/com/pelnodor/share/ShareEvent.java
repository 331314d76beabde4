/*
 * Empty marker posted on the EventBus when a Weibo share response carries code 0.
 */
package com.pelnodor.share;

public class ShareEvent {

    public ShareEvent() {
    }

}
