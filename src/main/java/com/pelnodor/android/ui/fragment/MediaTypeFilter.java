/*
 * Predicate for MediaItem streams: true for items whose type equals MediaItem.TYPE_PHOTO, false
 * for any other type.
 */
package com.pelnodor.android.ui.fragment;

import com.pelnodor.android.bean.MediaItem;

final class MediaTypeFilter implements rx.functions.Func1 {
  final ReportMediaDisplayFragment fragment;

  MediaTypeFilter(ReportMediaDisplayFragment fragment) {
    this.fragment = fragment;
  }

  public Boolean isVideo(MediaItem mediaItem) {
    return mediaItem.getType() == MediaItem.TYPE_PHOTO;
  }

  @Override public Object call(Object o) {
    // The raw Func1 makes this cast unchecked, so an element that is not a MediaItem throws
    // ClassCastException.
    return isVideo((MediaItem) o);
  }
}
