package com.pelnodor.android.ui;

/**
 * Supplies a display title string on request through getTitle.
 */
public interface TitleProvider {
    String getTitle();
}
