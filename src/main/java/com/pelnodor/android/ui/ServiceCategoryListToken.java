package com.pelnodor.android.ui;

import com.google.gson.reflect.TypeToken;
import com.pelnodor.android.bean.ServiceCategory;

import java.util.List;

/**
 * Gson type token that captures List<ServiceCategory> at runtime, so Gson can build that list from
 * a JSON array despite generic type erasure.
 */
class ServiceCategoryListToken extends TypeToken<List<ServiceCategory>>
{
	final ServicePublishActivity activity;

	ServiceCategoryListToken(ServicePublishActivity activity)
	{
		super();
		this.activity = activity;
	}
}
