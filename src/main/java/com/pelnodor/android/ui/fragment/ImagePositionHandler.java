/*
 * Receives the full list of image paths and opens the fragment's photo viewer at the position of
 * the path chosen when this handler was built.
 */
package com.pelnodor.android.ui.fragment;

import java.util.ArrayList;
import java.util.List;

final class ImagePositionHandler implements rx.functions.Action1<List<String>> {
  final ReportMediaDisplayFragment fragment;
  final String selectedPath;

  ImagePositionHandler(ReportMediaDisplayFragment fragment, String selectedPath) {
    this.fragment = fragment;
    this.selectedPath = selectedPath;
  }

  public void handleImageList(List<String> imageList) {
    // The list is copied into a new ArrayList; if selectedPath is not in it, indexOf gives -1 and
    // that is passed on as the start index.
    fragment.openPhotoViewer(new ArrayList<>(imageList), imageList.indexOf(selectedPath));
  }

  @Override public void call(List<String> strings) {
    handleImageList(strings);
  }
}
