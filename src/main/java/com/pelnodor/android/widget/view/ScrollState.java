/*
 * Three scroll phases: idle, scrolling driven by the finger, and fling after release.
 */
package com.pelnodor.android.widget.view;

public enum ScrollState {
    SCROLL_STATE_IDLE,
    SCROLL_STATE_TOUCH_SCROLL,
    SCROLL_STATE_FLING
}
