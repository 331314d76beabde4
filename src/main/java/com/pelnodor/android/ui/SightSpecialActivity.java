/*
 * Shows a sight special page in a web detail fragment, for a special id passed in the start
 * bundle. onCreate reads the id from the intent or saved state and builds the fragment from it.
 * The page title arrives later through a PageTitleChangedEvent and becomes the title used when
 * sharing. Sharing sends a URL built from ApiUrls.apiUrl and the id.
 */
package com.pelnodor.android.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.pelnodor.android.R;
import com.pelnodor.android.event.PageTitleChangedEvent;
import com.pelnodor.android.http.ApiUrls;
import com.pelnodor.android.router.ActivityNavigator;
import com.pelnodor.android.ui.fragment.SightSpecialDetailFragment;
import com.pelnodor.android.ui.fragment.SimpleWebDetailFragment;
import com.pelnodor.android.ui.fragment.dialog.ShareDialogFragment;
import com.pelnodor.android.widget.view.SimpleTitleBar;

/**
 * 景点专题页面
 */
public class SightSpecialActivity extends BackableTitleBarActivity {

    private static String ID_KEY = "id";

    private String specialId;
    private String title;

    public static void start(Context context, final String specialId) {
        Bundle bundle = new Bundle(1);
        bundle.putString(ID_KEY, specialId);
        // FLAG_ACTIVITY_NEW_TASK lets this be started from a non-activity Context.
        ActivityNavigator.start(context, SightSpecialActivity.class, bundle, Intent.FLAG_ACTIVITY_NEW_TASK);

    }

    private String buildUrl(String src) {
        // For example, id "12" gives apiUrl followed by "sight/index.php/index/special/id/12".
        // This URL is used only for the share link.
        return ApiUrls.apiUrl + "sight/index.php/index/special/id/"+src;
    }
    @Override
    protected void setupTitleBar(SimpleTitleBar titleBar) {
        super.setupTitleBar(titleBar);
        // The right button shares the page through SightSpecialClickListener.
        titleBar.setRightImage(R.mipmap.ic_share, 0)
                .setRightClickListener(new SightSpecialClickListener(this));
    }

    @Override
    protected boolean handleExtras(Bundle arguments) {
        // parse arguments
        super.handleExtras(arguments);
        // Returns true only when the id key is present; the parent's result is not used.
        boolean result = false;
        if (arguments != null) {
            if (arguments.containsKey(ID_KEY)) {
                specialId = arguments.getString(ID_KEY);
                result = true;
            }
        }
        return result;
    }
    @Override
    public boolean hasBackButton() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sight_special);
        // restore args
        if (!handleIntent(getIntent())) {
            // Saved state is consulted only when the intent yields no id; onSaveInstanceState
            // stores the id under the same key.
            handleExtras(savedInstanceState);
        }
        // The fragment is built after the restore step, so it receives the id.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, SimpleWebDetailFragment.newInstance(SightSpecialDetailFragment.class, specialId))
                .commit();
    }

    @Override
    public boolean needsEventBus() {
        // Needed for onEvent to receive PageTitleChangedEvent.
        return true;
    }

    public void onEvent(PageTitleChangedEvent event) {
        // Stored for share and passed to onLoadingStart.
        title = event.title;
        onLoadingStart(event.title);
    }
    final void share() {
        // title is null until the first PageTitleChangedEvent arrives.
        ShareDialogFragment.share(getSupportFragmentManager(),title,null, buildUrl(specialId));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(ID_KEY, specialId);
    }
}
