/*
 * Shows search results in a SearchResultFragment inside the shared web-content screen, and returns
 * false from isSearchable for this screen.
 */
package com.pelnodor.android.ui;

import com.pelnodor.android.ui.fragment.SearchResultFragment;
import com.pelnodor.android.ui.fragment.SimpleWebContentFragment;

public class SearchResultActivity extends SimpleWebContentActivity {

	@Override
	protected SimpleWebContentFragment createFragment() {
		return new SearchResultFragment();
	}

	@Override
	public boolean isSearchable() {
		return false;
	}
}
