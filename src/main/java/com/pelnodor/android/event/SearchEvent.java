/*
 * BaseEvent storing the constructor's word argument in the keyword field.
 */
package com.pelnodor.android.event;

public class SearchEvent extends BaseEvent {
    public String keyword;

    public SearchEvent(String word) {
        this.keyword = word;
    }
}
