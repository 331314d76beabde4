/*
 * List adapter for search-history strings. Each row shows its text and a delete button, and every
 * button shares the click listener given at construction.
 */
package com.pelnodor.android.ui.fragment;

import android.content.Context;
import android.view.View;

import com.pelnodor.android.R;
import com.pelnodor.android.widget.BaseListAdapter;

final class HistoryAdapter extends BaseListAdapter<String> {
  View.OnClickListener clickListener;

  public HistoryAdapter(Context context, View.OnClickListener clickListener) {
    super(context, R.layout.item_search_history);
    this.clickListener = clickListener;
  }

  @Override protected void bindItem(int position, String data) {
    setTextAt(R.id.tv_history, (CharSequence) data);
    View btnDelete = findViewById(R.id.btn_delete_history);
    // The row position travels as a view tag so the shared listener can tell which entry was hit;
    // it is set on every bind, so it matches the position last bound.
    btnDelete.setTag(R.id.tag_delete_history, position);
    btnDelete.setOnClickListener(clickListener);
  }
}
