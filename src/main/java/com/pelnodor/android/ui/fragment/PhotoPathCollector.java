/*
 * Subscriber that appends each emitted path string to a list supplied by the caller, so the
 * caller's list fills up as the stream emits.
 */
package com.pelnodor.android.ui.fragment;

import java.util.ArrayList;

import com.pelnodor.android.subscriber.RequestSubscriber;
import com.pelnodor.android.subscriber.SubscriptionHost;

final class PhotoPathCollector extends RequestSubscriber<String> {
  final ReportPhotoDisplayFragment fragment;
  final ArrayList photoList;

  PhotoPathCollector(ReportPhotoDisplayFragment fragment, SubscriptionHost host, ArrayList photoList) {
    super(host);
    this.fragment = fragment;
    this.photoList = photoList;
  }

  public void collectPath(String path) {
    // Paths are added in emission order, and duplicates are kept.
    photoList.add(path);
  }

  @Override public void call(String s) {
    collectPath(s);
  }
}
