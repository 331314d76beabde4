package com.pelnodor.android.ui.fragment;

/**
 * Toolbar callbacks of a card detail screen: comment, book, and favourite.
 */
public interface LoadingCallback {
    void onCommentClick();

    void onBookingClick();

    void onRetry();
}
