package com.pelnodor.android.ui.fragment;

import com.pelnodor.android.bean.MediaItem;

final class MediaItemMatcher implements rx.functions.Func1 {
  final ReportMediaDisplayFragment fragment;
  final boolean useRemoteUrl;
  final String target;

  MediaItemMatcher(ReportMediaDisplayFragment fragment, boolean useRemoteUrl, String target) {
    this.fragment = fragment;
    this.useRemoteUrl = useRemoteUrl;
    this.target = target;
  }

  // Compares the target with either the remote URL or the local path of the item
  public Boolean matches(MediaItem item) {
    // target must be non-null or equals throws; an item whose chosen field is null never matches.
    return useRemoteUrl ? target.equals(item.getAbsoluteRemoteUrl()) : target.equals(item.getLocalPath());
  }

  @Override public Object call(Object o) {
    return matches((MediaItem) o);
  }
}
