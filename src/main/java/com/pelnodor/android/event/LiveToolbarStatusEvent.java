/*
 * BaseEvent holding a visibility flag plus an optional status string; the one-argument constructor
 * leaves status null.
 */
package com.pelnodor.android.event;

/**
 * 显示或隐藏工具栏
 */
public class LiveToolbarStatusEvent extends BaseEvent {

    public boolean visible;
    public String status;

    public LiveToolbarStatusEvent(boolean visible) {
        this.visible = visible;
    }

    public LiveToolbarStatusEvent(boolean visible, String status) {
        this.visible = visible;
        this.status = status;
    }
}
