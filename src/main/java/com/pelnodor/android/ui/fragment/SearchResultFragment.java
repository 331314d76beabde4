/*
 * Uses FavoriteDetailFragment's behaviour unchanged under its own class name.
 */
package com.pelnodor.android.ui.fragment;

public class SearchResultFragment extends FavoriteDetailFragment {
}
