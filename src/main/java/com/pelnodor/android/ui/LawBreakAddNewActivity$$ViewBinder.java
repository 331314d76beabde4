/*
 * Binds the vehicle form's container, type spinner, four text fields and check box into
 * LawBreakAddNewActivity, and wires two click listeners that reach the submit and engine-tips
 * handlers. Each view is fetched with findRequiredView and then cast to its field type with
 * castView, so a missing view or a wrong type makes the bind fail. unbind clears the seven fields
 * but leaves the listeners on the views.
 */
package com.pelnodor.android.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class LawBreakAddNewActivity$$ViewBinder<T extends LawBreakAddNewActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, 2131624079, "field \'mContainers\'");
        target.mContainers = (ViewGroup) finder.castView(view, 2131624079, "field \'mContainers\'");
        view = (View) finder.findRequiredView(source, 2131624080, "field \'mVehicleTypeSpinner\'");
        target.mVehicleTypeSpinner = (Spinner) finder.castView(view, 2131624080, "field \'mVehicleTypeSpinner\'");
        view = (View) finder.findRequiredView(source, 2131624081, "field \'mVehicleNo\'");
        target.mVehicleNo = (EditText) finder.castView(view, 2131624081, "field \'mVehicleNo\'");
        view = (View) finder.findRequiredView(source, 2131624083, "field \'mEngineNo\'");
        target.mEngineNo = (EditText) finder.castView(view, 2131624083, "field \'mEngineNo\'");
        view = (View) finder.findRequiredView(source, 2131624084, "field \'mDriverLicense\'");
        target.mDriverLicense = (EditText) finder.castView(view, 2131624084, "field \'mDriverLicense\'");
        view = (View) finder.findRequiredView(source, 2131624085, "field \'mRecordNo\'");
        target.mRecordNo = (EditText) finder.castView(view, 2131624085, "field \'mRecordNo\'");
        view = (View) finder.findRequiredView(source, 2131624086, "field \'mAddVehicleCheck\'");
        target.mAddVehicleCheck = (CheckBox) finder.castView(view, 2131624086, "field \'mAddVehicleCheck\'");
        ((View) finder.findRequiredView(source, 2131624019, "method \'onSubmitBtnClick\'")).setOnClickListener(new LawBreakSubmitClickListener(this, target));
        ((View) finder.findRequiredView(source, 2131624082, "method \'onEngineNumberTips\'")).setOnClickListener(new LawBreakEngineTipsClickListener(this, target));
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields drops the activity's references to the views once they are no longer
        // bound.
        target.mContainers = null;
        target.mVehicleTypeSpinner = null;
        target.mVehicleNo = null;
        target.mEngineNo = null;
        target.mDriverLicense = null;
        target.mRecordNo = null;
        target.mAddVehicleCheck = null;
    }
}
