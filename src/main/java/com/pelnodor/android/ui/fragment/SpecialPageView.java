/*
 * Operations a special page exposes: reload, refresh, and showing or hiding its loading state.
 */
package com.pelnodor.android.ui.fragment;

public interface SpecialPageView
{
    void reload();

    void refreshData();

    void showLoading();

    void hideLoading();
}
