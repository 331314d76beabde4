/*
 * Predicate for MediaItem streams that is true only for items whose type equals 2 and false for
 * any other type.
 */
package com.pelnodor.android.ui.fragment;

import com.pelnodor.android.bean.MediaItem;

final class VideoTypeFilter implements rx.functions.Func1 {
  final ReportMediaDisplayFragment fragment;

  VideoTypeFilter(ReportMediaDisplayFragment fragment) {
    this.fragment = fragment;
  }

  public Boolean isVideo(MediaItem item) {
    return item.getType() == 2;
  }

  @Override public Object call(Object o) {
    return isVideo((MediaItem) o);
  }
}
