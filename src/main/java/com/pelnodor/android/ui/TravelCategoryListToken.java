/*
 * Gson type token that captures ArrayList<TravelCategory> at runtime, so Gson can build that list
 * from a JSON array.
 */
package com.pelnodor.android.ui;

import com.google.gson.reflect.TypeToken;
import com.pelnodor.android.bean.TravelCategory;

import java.util.ArrayList;

class TravelCategoryListToken extends TypeToken<ArrayList<TravelCategory>>
{
	final TravelActivity activity;

	TravelCategoryListToken(TravelActivity activity)
	{
		super();
		this.activity = activity;
	}
}
