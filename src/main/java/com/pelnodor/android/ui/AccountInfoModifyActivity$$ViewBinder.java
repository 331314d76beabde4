/*
 * Wires AccountInfoModifyActivity to its layout: bind finds each required view by id, casts it to
 * the field's type and stores it, then hooks the submit button's click to a listener built from
 * the binder and target. unbind nulls the four view fields so the activity stops holding them.
 */
package com.pelnodor.android.ui;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.pelnodor.android.R;

public class AccountInfoModifyActivity$$ViewBinder<T extends AccountInfoModifyActivity> implements ViewBinder<T>
{
	@Override public void bind(final Finder finder, final T target, Object source)
	{
		View view;
		view = finder.findRequiredView(source, R.id.account_name_edit, "field 'mNameEdit'");
		target.mNameEdit = finder.castView(view, R.id.account_name_edit, "field 'mNameEdit'");
		view = finder.findRequiredView(source, R.id.account_mobile_edit, "field 'mMobileEdit'");
		target.mMobileEdit = finder.castView(view, R.id.account_mobile_edit, "field 'mMobileEdit'");
		view = finder.findRequiredView(source, R.id.sms_code_edit, "field 'mCodeEdit'");
		target.mCodeEdit = finder.castView(view, R.id.sms_code_edit, "field 'mCodeEdit'");
		view = finder.findRequiredView(source, R.id.send_sms_code_button, "field 'mSendSmsCodeBtn'");
		target.mSendSmsCodeBtn = finder.castView(view, R.id.send_sms_code_button, "field 'mSendSmsCodeBtn'");
		// The submit view is looked up only to receive a click listener; it has no field, so
		// unbind has nothing to clear for it.
		view = finder.findRequiredView(source, R.id.submit_account_info, "method 'onSubmitClick'");
		view.setOnClickListener(new AccountInfoSubmitListener(this, target));
	}
	
	@Override public void unbind(T target)
	{
		target.mNameEdit = null;
		target.mMobileEdit = null;
		target.mCodeEdit = null;
		target.mSendSmsCodeBtn = null;
	}
	
}
