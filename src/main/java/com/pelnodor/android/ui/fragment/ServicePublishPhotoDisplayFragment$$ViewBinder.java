/*
 * Extends the report photo binder for the service publish photo fragment. After the parent's
 * bindings it routes grid item taps to onPhotoGridItemClick, and unbinding is left to the parent.
 */
package com.pelnodor.android.ui.fragment;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife.Finder;

import com.pelnodor.android.R;

public class ServicePublishPhotoDisplayFragment$$ViewBinder<T extends ServicePublishPhotoDisplayFragment> extends ReportPhotoDisplayFragment$$ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    // Runs first, so the parent's fields and listeners are bound before this binder adds its own.
    super.bind(finder, target, source);

    View view;
    // An AdapterView holds only one item click listener, so if the parent set one on
    // R.id.grid_view, this one replaces it.
    view = finder.findRequiredView(source, R.id.grid_view, "method 'onPhotoGridItemClick'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override public void onItemClick(
          AdapterView<?> p0,
          View p1,
          int p2,
          long p3
        ) {
          // Only the tapped position reaches the fragment.
          target.onPhotoGridItemClick(p2);
        }
      });
  }

  @Override public void unbind(T target) {
    super.unbind(target);
  }
}
