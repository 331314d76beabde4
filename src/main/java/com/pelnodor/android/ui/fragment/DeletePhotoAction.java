package com.pelnodor.android.ui.fragment;

import com.pelnodor.android.event.DeletePhotoEvent;

final class DeletePhotoAction implements rx.functions.Action0 {
  final ReportMediaDisplayFragment fragment;
  final DeletePhotoEvent event;

  DeletePhotoAction(ReportMediaDisplayFragment fragment, DeletePhotoEvent event) {
    this.fragment = fragment;
    this.event = event;
  }

  @Override public void call() {
    // Removes by index, as set earlier by DeletePhotoIndexAction; with no match the list stays as it is
    if (event.position == -1) {
      return;
    }
    fragment.mediaAdapter.getItems().remove(event.position);
    // The adapter is told after the removal so the grid redraws without the deleted item.
    fragment.mediaAdapter.notifyDataSetChanged();
  }
}
