/*
 * BaseEvent carrying a single visible flag, set at construction.
 */
package com.pelnodor.android.event;

public class IMToolbarChangeEvent extends BaseEvent {
    public boolean visible;

    public IMToolbarChangeEvent(boolean visible) {
        this.visible = visible;
    }
}
