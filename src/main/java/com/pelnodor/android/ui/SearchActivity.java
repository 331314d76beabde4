/*
 * Searches for a keyword that arrives through onEvent as a SearchEvent; needsEventBus returns true
 * for this screen. search stores the keyword in the history, posts AddSearchHistoryEvent and
 * requests results, which go to SearchResultSubscriber. openSearchResult opens
 * SearchResultActivity with a keyword.
 */
package com.pelnodor.android.ui;

import android.os.Bundle;

import butterknife.Bind;

import com.pelnodor.android.R;
import com.pelnodor.android.subscriber.SchedulerTransformer;
import com.pelnodor.android.data.SearchHistoryStore;
import com.pelnodor.android.event.AddSearchHistoryEvent;
import com.pelnodor.android.event.SearchEvent;
import com.pelnodor.android.http.ApiService;
import com.pelnodor.android.http.ServiceFactory;
import com.pelnodor.android.widget.view.SearchBar;

public class SearchActivity extends BackableTitleBarActivity {

	@Bind(R.id.title_bar)
	SearchBar mSearchBar;

	@Override
	public boolean isSearchable() {
		return true;
	}

	@Override
	public boolean needsEventBus() {
		return true;
	}

	final void openSearchResult(String keyword) {
		SimpleWebContentActivity.launch(this, SearchResultActivity.class,
				keyword);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search);
		// Input changes from the search bar go to SearchInputListener, which holds this activity.
		mSearchBar.setOnSearchBarStateChnagedListener(new SearchInputListener(
				SearchActivity.this));
	}

	public void onEvent(SearchEvent event) {
		search(event.keyword);
	}

	public void search(String keyword) {
		// The keyword is written to the history by subscribing addHistoryAction to it, and
		// addSubscription keeps that subscription with this activity. The AddSearchHistoryEvent
		// posted next tells other listeners that the history changed.
		addSubscription(rx.Observable.just(keyword)
				.subscribe(SearchHistoryStore.addHistoryAction()));
		de.greenrobot.event.EventBus.getDefault().post(new AddSearchHistoryEvent());
		ServiceFactory.createService(ApiService.class)
				.getSearchResult(keyword)
				.compose(new SchedulerTransformer())
				.subscribe(new SearchResultSubscriber(this, this));
	}
}
