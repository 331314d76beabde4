/*
 * Shows the stored search history in a list and turns a tapped row into a search. On view creation
 * it attaches an adapter and loads the history from SearchHistoryStore asynchronously, and an
 * AddSearchHistoryEvent triggers the same load again. Tapping a row posts a SearchEvent that
 * carries that row's item. deleteHistoryItem removes an entry through the store, and each
 * asynchronous call is registered through addSubscription.
 */
package com.pelnodor.android.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.OnItemClick;

import com.pelnodor.android.R;
import com.pelnodor.android.data.SearchHistoryStore;
import com.pelnodor.android.event.AddSearchHistoryEvent;
import com.pelnodor.android.event.SearchEvent;

import de.greenrobot.event.EventBus;

public class SearchHistoryListFragment extends BaseFragment {
  @Bind(android.R.id.list) ListView mHistoryList;
  HistoryAdapter historyAdapter;
  /**
   * Handed to the adapter when the adapter is built, so one listener instance serves every row.
   */
  View.OnClickListener clickListener = new HistoryDeleteClickListener(this);

  private void loadHistory() {
    addSubscription(SearchHistoryStore.loadHistoryAsync()
        .subscribe(new SearchHistoryPersister(this)));
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // The list shows the view with android.R.id.empty while the adapter holds no rows.
    mHistoryList.setEmptyView(view.findViewById(android.R.id.empty));

    // The adapter must exist before loadHistory runs and before any row click or delete, because
    // those read historyAdapter.
    historyAdapter = new HistoryAdapter(getActivity(), clickListener);
    mHistoryList.setAdapter(historyAdapter);

    loadHistory();
  }

  void deleteHistoryItem(int pos) {
    // The position is resolved to an item at call time, so it must still index the adapter's
    // current contents.
    addSubscription(SearchHistoryStore.removeHistoryAsync(historyAdapter.getItem(pos))
        .subscribe(new SearchHistorySaver(this)));
  }

  @OnItemClick(android.R.id.list) void onHistoryItemClick(int pos) {
    // For a tap on row 2, the SearchEvent carries historyAdapter.getItem(2).
    EventBus.getDefault().post(new SearchEvent(historyAdapter.getItem(pos)));
  }

  public void onEvent(AddSearchHistoryEvent event) {
    // Reloads the whole history rather than inserting only the new entry.
    loadHistory();
  }

  @Override protected int getLayoutId() {
    return R.layout.layout_search_history;
  }

  @Override protected boolean needEventBus() {
    return true;
  }
}
