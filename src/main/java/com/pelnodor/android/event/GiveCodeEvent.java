/*
 * Wraps one code string in a public field set by the constructor.
 */
package com.pelnodor.android.event;

public class GiveCodeEvent {
    public String code;

    public GiveCodeEvent(String code) {
        this.code = code;
    }
}
