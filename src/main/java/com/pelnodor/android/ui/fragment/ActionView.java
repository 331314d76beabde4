/*
 * Single callback that tells a view an action has finished.
 */
package com.pelnodor.android.ui.fragment;

public interface ActionView {
    void onActionDone();
}
