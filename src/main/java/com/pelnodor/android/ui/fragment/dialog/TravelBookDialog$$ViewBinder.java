/*
 * Binds TravelBookDialog's name, phone and email fields from the travel_name, phone and mail ids,
 * and wires the save view to a TravelBookSubmitListener. Each lookup is required, so a layout
 * missing one of these ids throws during bind.
 */
package com.pelnodor.android.ui.fragment.dialog;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.pelnodor.android.R;

public class TravelBookDialog$$ViewBinder<T extends com.pelnodor.android.ui.fragment.dialog.TravelBookDialog> implements ViewBinder<T> {
    @Override
    public void bind(final Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.travel_name, "field 'mNameEdit'");
        target.mNameEdit = finder.castView(view, R.id.travel_name, "field 'mNameEdit'");
        view = finder.findRequiredView(source, R.id.phone, "field 'mPhoneEdit'");
        target.mPhoneEdit = finder.castView(view, R.id.phone, "field 'mPhoneEdit'");
        view = finder.findRequiredView(source, R.id.mail, "field 'mEmailEdit'");
        target.mEmailEdit = finder.castView(view, R.id.mail, "field 'mEmailEdit'");
        view = finder.findRequiredView(source, R.id.save, "method 'onSubmitBtnClick'");
        view.setOnClickListener(new TravelBookSubmitListener(this, target));
    }

    @Override
    public void unbind(T target) {
        // Unbinding clears the three fields but leaves the save view's click listener in place.
        target.mNameEdit = null;
        target.mPhoneEdit = null;
        target.mEmailEdit = null;
    }
}
