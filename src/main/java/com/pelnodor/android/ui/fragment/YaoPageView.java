package com.pelnodor.android.ui.fragment;

/**
 * Page contract for the shake campaign screens: the submit button starts the shake screen.
 */
public interface YaoPageView
{
    void startShake();
}
