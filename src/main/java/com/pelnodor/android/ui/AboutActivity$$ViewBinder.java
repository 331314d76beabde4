/*
 * Binds the about screen's version text view into AboutActivity: bind looks the view up by id and
 * assigns it to mAppNameVersion, and unbind clears that field again.
 */
package com.pelnodor.android.ui;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.pelnodor.android.R;

public class AboutActivity$$ViewBinder<T extends AboutActivity> implements ViewBinder<T>
{
	@Override public void bind(final Finder finder, final T target, Object source)
	{
		View view;
		view = finder.findRequiredView(source, R.id.about_app_name_version, "field 'mAppNameVersion'");
		target.mAppNameVersion = finder.castView(view, R.id.about_app_name_version, "field 'mAppNameVersion'");
	}
	
	@Override public void unbind(T target)
	{
		target.mAppNameVersion = null;
	}
}
