/*
 * Subscriber for an avatar upload. On success it shows a fixed message, sets RESULT_OK and
 * finishes the activity. A null response shows another fixed message. A failed response shows the
 * server's message. On error, ApiException goes to NetworkSubscriber's handling, and any other
 * throwable shows the same fixed message as a null response and resets the upload.
 */
package com.pelnodor.android.ui;

import android.app.Activity;
import android.util.Log;

import com.pelnodor.android.App;
import com.pelnodor.android.exception.ApiException;
import com.pelnodor.android.subscriber.NetworkSubscriber;
import com.pelnodor.android.subscriber.SubscriptionHost;
import com.pelnodor.android.http.response.SimpleResponse;

class UploadAvatarSubscriber extends NetworkSubscriber
{
	final UploadAvatarPhotoActivity activity;

	UploadAvatarSubscriber(UploadAvatarPhotoActivity activity, SubscriptionHost host)
	{
		super(host);
		this.activity = activity;
	}

	@Override
	public void onError(Throwable e)
	{
		// Every error is logged at debug level before it is handled.
		Log.d("###", "onError", e);
		// Only ApiException uses the base error handling. Other throwables show a fixed message
		// and call resetUpload instead.
		if (e instanceof ApiException)
		{
			super.onError(e);
		}
		else
		{
			App.showMessage(Integer.valueOf(2131165668));
			activity.resetUpload();
		}
	}

	public void handleResult(SimpleResponse response)
	{
		// A null reply shows the same fixed message as a non-API error but does not call
		// resetUpload.
		if (response == null)
		{
			App.showMessage(Integer.valueOf(2131165668));
		}
		else if (response.isSuccess())
		{
			App.showMessage(Integer.valueOf(2131165669));
			// RESULT_OK is set before finish, so the calling screen receives it.
			activity.setResult(Activity.RESULT_OK);
			activity.finish();
		}
		else
		{
			App.showMessage(response.message);
		}
	}

	@Override
	public void onNext(Object t)
	{
		handleResult((SimpleResponse) t);
	}
}
