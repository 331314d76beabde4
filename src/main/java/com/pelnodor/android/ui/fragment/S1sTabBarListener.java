package com.pelnodor.android.ui.fragment;

/**
 * Implemented by screens whose tab bar has a phone tab and a sign-up tab.
 */
public interface S1sTabBarListener {
    void onPhoneTabClick();
    void onSignUpTabClick();
}
