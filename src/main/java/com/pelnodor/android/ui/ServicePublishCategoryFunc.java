package com.pelnodor.android.ui;

import android.text.TextUtils;

import com.pelnodor.android.bean.ServiceCategory;

import java.util.List;

/**
 * Rx predicate over list positions. It is true only when the activity has a non-empty categoryId
 * equal to the id of the category at that position in the stored list.
 */
class ServicePublishCategoryFunc implements rx.functions.Func1
{
	final ServicePublishActivity activity;
	final List<ServiceCategory> categories;

	ServicePublishCategoryFunc(ServicePublishActivity activity, List<ServiceCategory> categories)
	{
		this.activity = activity;
		this.categories = categories;
	}

	public Boolean isCategorySelected(Integer position)
	{
		// The emptiness check comes first, so an unset id matches no position. get(position)
		// throws for a position outside the list.
		return !TextUtils.isEmpty(activity.categoryId)
				&& activity.categoryId.equals(categories.get(position).id);
	}

	@Override
	public Object call(Object o)
	{
		return isCategorySelected((Integer) o);
	}
}
