/*
 * Wraps one bookId string in a public field set by the constructor.
 */
package com.pelnodor.android.event;

public class TravelBookInitEvent {
    public String bookId;

    public TravelBookInitEvent(String bookId) {
        this.bookId = bookId;
    }
}
