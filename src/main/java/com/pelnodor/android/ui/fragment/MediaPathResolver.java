/*
 * Stream mapping step that reduces a MediaItem to the single path string used to show it.
 */
package com.pelnodor.android.ui.fragment;

import android.text.TextUtils;

import com.pelnodor.android.bean.MediaItem;

final class MediaPathResolver implements rx.functions.Func1 {
  final ReportMediaDisplayFragment fragment;

  MediaPathResolver(ReportMediaDisplayFragment fragment) {
    this.fragment = fragment;
  }

  // Prefers the local path and falls back to the remote URL
  public String resolvePath(MediaItem mediaItem) {
    // TextUtils.isEmpty treats null and "" alike, so a local path that is either one selects the
    // remote URL; for example, local "" and a set remote URL gives the remote URL.
    return !TextUtils.isEmpty(mediaItem.getLocalPath()) ? mediaItem.getLocalPath() : mediaItem.getAbsoluteRemoteUrl();
  }

  @Override public Object call(Object o) {
    return resolvePath((MediaItem) o);
  }
}
