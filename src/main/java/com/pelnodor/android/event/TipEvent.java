/*
 * Wraps one tip string in a public field set by the constructor.
 */
package com.pelnodor.android.event;

/**
 * tip信息
 */
public class TipEvent {
    public String tip;

    public TipEvent(String tip) {
        this.tip = tip;
        
    }
}
