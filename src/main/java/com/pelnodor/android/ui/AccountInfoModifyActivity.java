/*
 * Lets the signed-in user edit name and mobile number, confirmed by an SMS code. onCreate shows
 * the stored account at once, then asks the server for current data; submitting sends token,
 * mobile, name and code to the modify call. The SMS code button and its countdown come from the
 * superclass, which reaches the button through getSendCodeButton.
 */
package com.pelnodor.android.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.pelnodor.android.R;
import com.pelnodor.android.bean.Account;
import com.pelnodor.android.bean.BaseAccountInfo;
import com.pelnodor.android.bean.SmsCodeType;
import com.pelnodor.android.exception.ApiException;
import com.pelnodor.android.http.ApiService;
import com.pelnodor.android.http.ServiceFactory;
import com.pelnodor.android.data.AccountPrefs;
import com.pelnodor.android.subscriber.SchedulerTransformer;
import com.pelnodor.android.widget.view.SimpleTitleBar;

public class AccountInfoModifyActivity extends SendSmsCodeActivity
{
	@Bind(R.id.account_name_edit) EditText mNameEdit;
	@Bind(R.id.account_mobile_edit) EditText mMobileEdit;
	@Bind(R.id.sms_code_edit) EditText mCodeEdit;
	@Bind(R.id.send_sms_code_button) TextView mSendSmsCodeBtn;
	
	Account account;
	
	@OnClick(R.id.submit_account_info)
	public void onSubmitClick(View view)
	{
		// Mobile and code must be non-empty; each field's hint serves as the toast text, and the
		// short-circuit shows only the first missing field's hint. The name is not checked.
		if (checkEmptyAndToast(mMobileEdit, mMobileEdit.getHint()) || checkEmptyAndToast(mCodeEdit, mCodeEdit.getHint()))
			return;
		ServiceFactory.createService(ApiService.class)
			.modifyBaseInfo(account.getToken(), getTrimmedText(mMobileEdit), getTrimmedText(mNameEdit), getTrimmedText(mCodeEdit))
			.compose(new SchedulerTransformer())
			.subscribe(new AccountInfoModifySubscriber(this, this));
	}
	
	/**
	 * Requests a code for the trimmed mobile number, typed as an account-info change, only when
	 * the mobile field is filled.
	 */
	@Override void resetSendState()
	{
		if (!checkEmptyAndToast(mMobileEdit, mMobileEdit.getHint()))
			requestSmsCode(getTrimmedText(mMobileEdit), SmsCodeType.modifyAccountInfo);
	}
	
	/**
	 * Always fills the two edits; with save true it also copies token, name and mobile into the
	 * cached account and persists it through AccountPrefs.
	 */
	void populateInfo(BaseAccountInfo info, boolean save)
	{
		mNameEdit.setText(info.name);
		mMobileEdit.setText(info.mobile);
		if (save)
		{
			account.setToken(info.userToken);
			account.setRealName(info.name);
			account.setPhone(info.mobile);
			AccountPrefs.getInstance().saveAccount(account);
		}
	}
	
	void loadBaseInfo()
	{
		ServiceFactory.createService(ApiService.class)
			.getBaseInfo(account.getToken())
			.compose(new SchedulerTransformer())
			.subscribe(new AccountInfoSubscriber(this, this));
	}
	
	@Override protected void initTitleBar(SimpleTitleBar titleBar)
	{
		super.initTitleBar(titleBar);
		titleBar.setRightTextAndBackground(getString(R.string.account_info_modify_titlebar_btn), 0).setRightClickListener(new AccountInfoModifyClickListener(this));
	}
	
	@Override protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_account_detail);
		
		initCountdown();
		try
		{
			account = AccountPrefs.getInstance().getAccount();
			// Stored values are shown with save false, so nothing is rewritten before the server
			// answers.
			populateInfo(new BaseAccountInfo(account.getToken(), account.getRealName(), account.getPhone()), false);
			loadBaseInfo();
		}
		catch (ApiException e)
		{
			handleError(e);
			finish();
		}
	}
	
	@Override TextView getSendCodeButton()
	{
		return mSendSmsCodeBtn;
	}
}
