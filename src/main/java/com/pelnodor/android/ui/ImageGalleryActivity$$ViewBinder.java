/*
 * Binds the gallery screen's view pager into ImageGalleryActivity.mViewPager through ButterKnife's
 * Finder and clears it on unbind. findRequiredView makes the bind fail if that view is absent from
 * the source.
 */
package com.pelnodor.android.ui;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class ImageGalleryActivity$$ViewBinder<T extends ImageGalleryActivity> implements ViewBinder<T> {

    @Override
    public void bind(final Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, 2131624077, "field \'mViewPager\'");
        target.mViewPager = (ViewPager) finder.castView(view, 2131624077, "field \'mViewPager\'");
    }

    @Override
    public void unbind(T target) {
        target.mViewPager = null;
    }
}
