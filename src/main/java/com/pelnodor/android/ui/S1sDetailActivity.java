/*
 * Shows one activity's detail as a tab bar fragment over a detail fragment, with the activity id
 * read from the sticky LogEvent posted by S1sActivity. The tab bar reports clicks through
 * S1sTabBarListener. The phone tab dials the number given to setPhone. The sign-up tab requests
 * the form with the account token, and openForm starts S1sFormActivity with request code 4625.
 * When no event is present, onCreate sets no content view.
 */
package com.pelnodor.android.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.pelnodor.android.App;
import com.pelnodor.android.R;
import com.pelnodor.android.bean.S1sForm;
import com.pelnodor.android.data.AccountPrefs;
import com.pelnodor.android.event.LogEvent;
import com.pelnodor.android.exception.ApiException;
import com.pelnodor.android.http.ApiService;
import com.pelnodor.android.http.ServiceFactory;
import com.pelnodor.android.router.ActivityNavigator;
import com.pelnodor.android.subscriber.SchedulerTransformer;
import com.pelnodor.android.ui.fragment.S1sTabBarListener;
import com.pelnodor.android.ui.fragment.S1sDetailFragment;
import com.pelnodor.android.ui.fragment.S1sTabBarFragment;
import com.pelnodor.android.widget.view.SimpleTitleBar;

import de.greenrobot.event.EventBus;

public class S1sDetailActivity extends BackableTitleBarActivity implements S1sTabBarListener {

    public static String ACTIVITY_ID_KEY = "activityId";
    private String activityId = null;
    /**
     * Starts as an empty string so the dial check works before setPhone is called.
     */
    private String phone = "";

    public void openForm(S1sForm s1sForm) {
        if (s1sForm != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("EXTRA_ACTIVITIES", s1sForm);
            ActivityNavigator.startForResult(this, S1sFormActivity.class, 4625, bundle);
        }
    }

    @Override
    protected void setupTitleBar(SimpleTitleBar titleBar) {
        super.setupTitleBar(titleBar);
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    @Override
    public void onPhoneTabClick() {
        // An empty number leaves the tap with no effect.
        if (!phone.equals("")) {
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
            // The dialer is started in a new task.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    @Override
    public void onSignUpTabClick() {
        String token = null;
        try {
            // Without an account the exception is handled and no form request is sent.
            token = AccountPrefs.getInstance().getAccount().getToken();
        } catch (ApiException e) {
            handleException(e);
            return;
        }
        ServiceFactory.createService(ApiService.class)
                .queryS1sActivityForm(activityId, token)
                .compose(new SchedulerTransformer())
                .subscribe(new S1sDetailFormSubscriber(this, this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The sticky event is read but not removed here.
        LogEvent event = EventBus.getDefault().getStickyEvent(LogEvent.class);

        if (event != null) {
            activityId = event.log;

            // An event with an empty id shows a toast and closes the screen before any layout is
            // set.
            if (TextUtils.isEmpty(activityId)) {
                App.showToast("活动查询失败");
                finish();
            } else {
                setContentView(R.layout.activity_s1s_detail);
                // The tab bar goes into tab_bar_container and the detail body into container.
                getSupportFragmentManager()
                        .beginTransaction()
                        .replace(R.id.tab_bar_container, new S1sTabBarFragment())
                        .commit();

                getSupportFragmentManager()
                        .beginTransaction()
                        .replace(R.id.container, new S1sDetailFragment())
                        .commit();
            }
        }
    }
}
