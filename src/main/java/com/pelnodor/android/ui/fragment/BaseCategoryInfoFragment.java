/*
 * Base for category pages whose HTML comes from a subclass request keyed by a category id. The id
 * is read from arguments or saved state and saved again with the instance state. Each refresh
 * passes the id to requestInfo, runs the request through SchedulerTransformer and hands the result
 * to CategoryInfoSubscriber.
 */
package com.pelnodor.android.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.pelnodor.android.http.response.HtmlResponse;
import com.pelnodor.android.subscriber.SchedulerTransformer;

public abstract class BaseCategoryInfoFragment extends BaseWebRefreshFragment {

	private String categoryId;


	@Override
	protected boolean restoreArguments(Bundle bundle) {
		if (bundle != null) {
			if (bundle.containsKey("category_id")) {
				categoryId = bundle.getString("category_id");
			}
		}
		return super.restoreArguments(bundle);
	}

	void setCategoryId(String categoryId) {
		this.categoryId = categoryId;
	}

	/**
	 * Replaces the id and refetches at once, so callers need not call onRefresh themselves.
	 */
	void reloadCategory(String categoryId) {
		setCategoryId(categoryId);
		onRefresh();
	}


	abstract rx.Observable<HtmlResponse> requestInfo(String categoryId);


	@Override
	public void onRefresh() {
		requestInfo(categoryId)
				.compose(new SchedulerTransformer<HtmlResponse>())
				.subscribe(new CategoryInfoSubscriber(this, this));

	}

	@Override
	public void onSaveInstanceState(Bundle bundle) {
		super.onSaveInstanceState(bundle);
		bundle.putString("category_id", categoryId);
	}

	/**
	 * Builds the subclass by reflection, so it needs a public no-argument constructor; on either
	 * reflection failure the stack trace is printed and null is returned.
	 */
	public static Fragment createWithCategory(Class<? extends BaseCategoryInfoFragment> clazz
			, String categoryId) {
		Bundle bundle = new Bundle();
		bundle.putString("category_id", categoryId);
		Fragment fragment = null;
		try {
			fragment = clazz.newInstance();
			fragment.setArguments(bundle);
		} catch (java.lang.InstantiationException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}
		return fragment;
	}
}
