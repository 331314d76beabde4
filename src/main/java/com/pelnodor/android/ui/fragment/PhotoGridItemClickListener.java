/*
 * Forwards a tap on a photo grid cell to ReportPhotoDisplayFragment.onPhotoGridItemClick. Only the
 * cell position is passed on; the view, the row id and the binder are not.
 */
package com.pelnodor.android.ui.fragment;

import android.view.View;
import android.widget.AdapterView;

final class PhotoGridItemClickListener implements AdapterView.OnItemClickListener {
  final ReportPhotoDisplayFragment$$ViewBinder binder;
  final ReportPhotoDisplayFragment fragment;

  PhotoGridItemClickListener(ReportPhotoDisplayFragment$$ViewBinder binder, ReportPhotoDisplayFragment target) {
    this.binder = binder;
    fragment = target;
  }

  @Override public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
    fragment.onPhotoGridItemClick(i);
  }
}
