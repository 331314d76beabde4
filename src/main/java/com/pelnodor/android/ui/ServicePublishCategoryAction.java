package com.pelnodor.android.ui;

/**
 * Rx action that takes a list position and selects it in the activity's category spinner.
 */
class ServicePublishCategoryAction implements rx.functions.Action1
{
	final ServicePublishActivity activity;

	ServicePublishCategoryAction(ServicePublishActivity activity)
	{
		this.activity = activity;
	}

	public void selectCategory(Integer position)
	{
		// The Integer is unboxed for setSelection, so a null position throws NullPointerException.
		activity.mCategorySpinner.setSelection(position);
	}

	@Override
	public void call(Object o)
	{
		selectCategory((Integer) o);
	}
}
