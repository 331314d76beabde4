/*
 * Rebuilds ReportPhotoDisplayFragment.AddIndicator objects for Android parceling. Both framework
 * overrides only delegate to the two named helpers.
 */
package com.pelnodor.android.ui.fragment;

import android.os.Parcel;
import android.os.Parcelable;

final class AddIndicatorCreator implements Parcelable.Creator<ReportPhotoDisplayFragment.AddIndicator> {
  /**
   * Reads an indicator through its Parcel constructor, which has to read fields in the same order
   * they were written.
   */
  public ReportPhotoDisplayFragment.AddIndicator createIndicator(Parcel parcel) {
    return new ReportPhotoDisplayFragment.AddIndicator(parcel);
  }

  /**
   * Returns an array of nulls of the requested size, which the framework then fills.
   */
  public ReportPhotoDisplayFragment.AddIndicator[] newIndicatorArray(int size) {
    return new ReportPhotoDisplayFragment.AddIndicator[size];
  }

  @Override public ReportPhotoDisplayFragment.AddIndicator createFromParcel(Parcel parcel) {
    return createIndicator(parcel);
  }

  @Override public ReportPhotoDisplayFragment.AddIndicator[] newArray(int size) {
    return newIndicatorArray(size);
  }
}
