/*
 * Stores the constructor's text argument in the toast field.
 */
package com.pelnodor.android.event;

/**
 * toast信息
 */
public class ToastEvent {
    public String toast;

    public ToastEvent(String text) {
        this.toast = text;
    }
}
