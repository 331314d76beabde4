/*
 * Binds FeedbackActivity's adviceType radio group and mContentEdit text field from the source by
 * resource id, and findRequiredView throws if either is absent. unbind nulls both fields so the
 * activity no longer holds the views.
 */
package com.pelnodor.android.ui;

public class FeedbackActivity$$ViewBinder<T extends FeedbackActivity> implements
        butterknife.ButterKnife.ViewBinder<T> {

    @Override
    public void bind(butterknife.ButterKnife.Finder finder, T target, Object source) {
        target.adviceType = finder.castView(finder.findRequiredView(source, 2131624053,
                "field 'adviceType'"), 2131624053, "field 'adviceType'");
        target.mContentEdit = finder.castView(finder.findRequiredView(source, 2131624057,
                "field 'mContentEdit'"), 2131624057, "field 'mContentEdit'");
    }

    @Override
    public void unbind(T target) {
        target.adviceType = null;
        target.mContentEdit = null;
    }
}
