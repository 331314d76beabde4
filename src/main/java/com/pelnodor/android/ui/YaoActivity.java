/*
 * Entry screen of the shake feature. It takes the activity id from a sticky TipEvent and lays out
 * a tab bar and the main Yao fragment. Through the YaoPageView callback startShake, it opens
 * Y1yShakeActivity with that id under ACTIVITIES_ID, the key the shake screen reads.
 */
package com.pelnodor.android.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Button;

import com.pelnodor.android.App;
import com.pelnodor.android.R;
import com.pelnodor.android.event.TipEvent;
import com.pelnodor.android.router.ActivityNavigator;
import com.pelnodor.android.ui.fragment.YaoFragment;
import com.pelnodor.android.ui.fragment.YaoPageView;
import com.pelnodor.android.ui.fragment.YaoTabBarFragment;
import com.pelnodor.android.widget.view.SimpleTitleBar;

import de.greenrobot.event.EventBus;

public class YaoActivity extends BackableTitleBarActivity implements YaoPageView{

    private String activityId = null;
    private Button submitButton = null;
    public static String ACTIVITY_ID_KEY = "activityId";
    @Override
    protected void setupTitleBar(SimpleTitleBar titleBar) {
        super.setupTitleBar(titleBar);
    }
    @Override
    public void startShake() {
        Log.v("onsubmit", "yes");
        Bundle arguments = new Bundle();
        arguments.putString("ACTIVITIES_ID", activityId);
        ActivityNavigator.open(this, Y1yShakeActivity.class, arguments);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TipEvent event = EventBus.getDefault().getStickyEvent(TipEvent.class);
        if (event != null) {
            // A sticky TipEvent is returned even if it was posted before this screen existed, so
            // an id set by an earlier screen is picked up here.
            activityId = event.tip;
        }else {
            // With no sticky TipEvent the id falls back to "100" and is posted as sticky, so later
            // screens that read TipEvent see the same id.
            activityId = "100";
            EventBus.getDefault().postSticky(new TipEvent(activityId));
        }
        // This branch is reached only when a TipEvent carried an empty or null tip, since the
        // fallback id is never empty.
        if (TextUtils.isEmpty(activityId)) {
            App.showMessage("活动查询失败");
            finish();
        } else {
            setContentView(R.layout.yao_layout);
            YaoTabBarFragment yaoTabBarFragment = new YaoTabBarFragment();
            // Two separate transactions fill the two containers: the tab bar in fragment_container
            // and the page body in center_body.
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, yaoTabBarFragment).commit();
            YaoFragment fragment = new YaoFragment();
            getSupportFragmentManager().beginTransaction().replace(R.id.center_body, fragment).commit();
        }

    }

}
