/*
 * Deferred action that shows photos from the given list starting at the given index. The list is
 * held by reference, so entries added after construction are included when call runs.
 */
package com.pelnodor.android.ui.fragment;

import java.util.ArrayList;

final class ShowPhotosRunnable implements rx.functions.Action0 {
  final ReportPhotoDisplayFragment fragment;
  final ArrayList photoList;
  final int index;

  ShowPhotosRunnable(ReportPhotoDisplayFragment fragment, ArrayList photoList, int index) {
    this.fragment = fragment;
    this.photoList = photoList;
    this.index = index;
  }

  @Override public void call() {
    fragment.showPhotos(photoList, index);
  }
}
