/*
 * Stream mapping step that turns each server-side photo path into a displayable URL by delegating
 * to the fragment's toImageUrl.
 */
package com.pelnodor.android.ui.fragment;

final class PhotoPathMapper implements rx.functions.Func1 {
  final ReportPhotoDisplayFragment fragment;

  PhotoPathMapper(ReportPhotoDisplayFragment fragment) {
    this.fragment = fragment;
  }

  public String mapPath(String serverPath) {
    return fragment.toImageUrl(serverPath);
  }

  @Override public Object call(Object o) {
    return mapPath((String) o);
  }
}
