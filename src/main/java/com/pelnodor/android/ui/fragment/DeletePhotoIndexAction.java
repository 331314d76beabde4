/*
 * First step of a photo deletion: records the given MediaItem's adapter index in the
 * DeletePhotoEvent shared with DeletePhotoAction, which then removes that index.
 */
package com.pelnodor.android.ui.fragment;

import com.pelnodor.android.bean.MediaItem;
import com.pelnodor.android.event.DeletePhotoEvent;

final class DeletePhotoIndexAction implements rx.functions.Action1<MediaItem> {
  final ReportMediaDisplayFragment fragment;
  final DeletePhotoEvent event;

  DeletePhotoIndexAction(ReportMediaDisplayFragment fragment, DeletePhotoEvent event) {
    this.fragment = fragment;
    this.event = event;
  }

  public void updateDeleteIndex(MediaItem item) {
    // indexOf uses equals and returns the first match, or -1 when the item is absent, and -1 makes
    // the removal step do nothing.
    event.position = fragment.mediaAdapter.getItems().indexOf(item);
  }

  @Override public void call(MediaItem item) {
    updateDeleteIndex(item);
  }
}
