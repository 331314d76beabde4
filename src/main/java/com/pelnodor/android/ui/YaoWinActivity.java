package com.pelnodor.android.ui;

import android.os.Bundle;
import android.util.Log;
import android.widget.Button;

import com.pelnodor.android.R;
import com.pelnodor.android.event.TipEvent;
import com.pelnodor.android.ui.fragment.YaoPageView;
import com.pelnodor.android.ui.fragment.YaoWinFragment;
import com.pelnodor.android.router.ActivityNavigator;
import com.pelnodor.android.widget.view.SimpleTitleBar;

import de.greenrobot.event.EventBus;

/**
 * Hosts YaoWinFragment in winFrame. As a YaoPageView, its startShake opens Y1yShakeActivity with
 * the current activityId.
 */
public class YaoWinActivity extends BackableTitleBarActivity implements YaoPageView {

    public static String ACTIVITY_ID_KEY = "activityId";
    private String activityId = null;
    private Button submitButton = null;

    @Override
    protected void initTitleBar(SimpleTitleBar titleBar) {
        super.initTitleBar(titleBar);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // activityId comes from a returned TipEvent. If none is returned, it falls back to "1",
        // which is also wrapped in a new TipEvent.
        TipEvent tipEvent = EventBus.getDefault().getStickyEvent(TipEvent.class);
        if(tipEvent != null) {
            activityId = tipEvent.tip;
        } else {
            activityId = "1";
            EventBus.getDefault().postSticky(new TipEvent(activityId));
        }
        Log.v("activityId", String.valueOf(activityId));
        setContentView(R.layout.activity_yaowin);
        getSupportFragmentManager().beginTransaction().replace(R.id.winFrame, new YaoWinFragment()).commit();
    }

    @Override
    public void startShake() {
        Log.v("onsubmit", "yes");
        // The key here is "ACTIVITIES_ID", not ACTIVITY_ID_KEY.
        Bundle bundle = new Bundle();
        bundle.putString("ACTIVITIES_ID", activityId);
        ActivityNavigator.open(this, Y1yShakeActivity.class, bundle);
    }
}
