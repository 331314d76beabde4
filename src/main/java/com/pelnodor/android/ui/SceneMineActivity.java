/*
 * Hosts a SceneMineFragment in the container and shows an empty-state view from a ViewStub when
 * the fragment reports an empty message through onMessage. The stub is inflated at most once, and
 * the inflated flag records that. On inflation its tip_message view gets a click listener that
 * holds this activity.
 */
package com.pelnodor.android.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;

import com.pelnodor.android.R;
import com.pelnodor.android.router.ActivityNavigator;
import com.pelnodor.android.ui.fragment.MessageListener;
import com.pelnodor.android.ui.fragment.SceneMineFragment;

public class SceneMineActivity extends BackableTitleBarActivity implements
		ViewStub.OnInflateListener, MessageListener {

	ViewStub emptyViewStub;
	/**
	 * Guards against a second ViewStub.inflate, which throws once the stub has been replaced in
	 * its parent.
	 */
	boolean inflated = false;

	final void openReport() {
		ActivityNavigator.navigate(this, SceneMineReportActivity.class);
	}

	@Override
	public void onMessage(String message) {
		if (TextUtils.isEmpty(message)) {
			if (!inflated) {
				emptyViewStub.inflate();
				inflated = true;
			}
		} else {
			if (inflated) {
				// After inflation, ViewStub.setVisibility acts on the inflated layout, so this
				// hides the empty view.
				emptyViewStub.setVisibility(View.GONE);
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_scene_mine);
		emptyViewStub = (ViewStub) findViewById(R.id.stub_empty);
		emptyViewStub.setOnInflateListener(this);
		// On recreation the fragment manager restores the existing fragment, so a new one is added
		// only on first creation.
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction()
					.replace(R.id.container, new SceneMineFragment()).commit();
		}
	}

	@Override
	public void onInflate(ViewStub stub, View inflated) {
		inflated.findViewById(R.id.tip_message).setOnClickListener(
				new SceneMineClickListener(SceneMineActivity.this));
	}
}
