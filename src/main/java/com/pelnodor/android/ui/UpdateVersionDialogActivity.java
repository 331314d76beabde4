/*
 * Dialog-style activity that shows the release notes of a VersionInfo and opens its download URL
 * on confirm. checkNewVersion asks the server using the app type and installed version name. start
 * passes the VersionInfo in a Bundle under "version_data"; handleExtras reads it back, and
 * onSaveInstanceState writes it again. For a forced update, Back and outside touches are swallowed
 * so the dialog cannot be dismissed that way.
 */
package com.pelnodor.android.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelnodor.android.App;
import com.pelnodor.android.R;
import com.pelnodor.android.bean.VersionInfo;
import com.pelnodor.android.http.ApiUrls;
import com.pelnodor.android.http.ServiceFactory;
import com.pelnodor.android.http.PelnodorApi;
import com.pelnodor.android.router.ActivityNavigator;
import com.pelnodor.android.router.InstallInfo;
import com.pelnodor.android.subscriber.SchedulerTransformer;

public class UpdateVersionDialogActivity extends BaseActivity {
    private VersionInfo versionInfo;

    @Bind(R.id.desc)
    TextView mDesc;

    public static void start(Context context, VersionInfo versionInfo) {
        Bundle args = new Bundle(1);
        args.putSerializable("version_data", versionInfo);
        ActivityNavigator.start(context, UpdateVersionDialogActivity.class, args);
    }

    public static void openDownloadUrl(Context context, String downloadUrl) {
        ActivityNavigator.openUrl(context, downloadUrl);
    }

    public static void checkNewVersion(BaseActivity activity,
                                        boolean hideWhenLatest) {
        // hideWhenLatest and the activity are only passed on to UpdateVersionCheckSubscriber,
        // which handles the reply.
        ServiceFactory.createService(PelnodorApi.class)
                .checkNewVersion(ApiUrls.getAppType(), InstallInfo.getVersionName(activity))
                .compose(new SchedulerTransformer())
                .subscribe(new UpdateVersionCheckSubscriber(activity, hideWhenLatest, activity));
    }

    /**
     * 判断触摸位置是否在（可见）窗口之外
     */
    private boolean isTouchOutside(Activity activity, MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();
        int slop = ViewConfiguration.get(activity).getScaledWindowTouchSlop();
        View decorView = activity.getWindow().getDecorView();
        // The decor bounds are widened by the window touch slop. With slop 16 and width 720, x =
        // -20 and x = 737 count as outside, while x = -10 and x = 730 do not.
        return (x < -slop) || (y < -slop)
                || (x > (decorView.getWidth() + slop))
                || (y > (decorView.getHeight() + slop));
    }

    @Override
    protected boolean handleExtras(Bundle extras) {
        boolean handled = true;
        if (extras != null) {
            // An extras bundle counts as handled only when the key is present; any other bundle,
            // or null, is left to super.
            if (extras.containsKey("version_data")) {
                versionInfo = (VersionInfo) extras.getSerializable("version_data");
            } else {
                handled = super.handleExtras(extras);
            }
        } else {
            handled = super.handleExtras(extras);
        }
        return handled;
    }

    @OnClick(R.id.confirm)
    public void confirmBtnClick() {
        // The dialog stays open after the URL is opened.
        openDownloadUrl(App.getApp(), versionInfo.downUrl);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_version_update);
        ButterKnife.bind(this);

        // This stops before versionInfo is read when neither the launch intent nor the saved state
        // is handled.
        if (!handleIntent(getIntent())
                && !handleExtras(savedInstanceState)) {
            finish();
            return;
        }

        // This lets mDesc scroll notes that are longer than its height.
        mDesc.setMovementMethod(new ScrollingMovementMethod());
        mDesc.setText(versionInfo.notes);

        if (versionInfo.isForceUpdate()) {
            // From API 11 the platform blocks outside-touch dismissal; below that, onTouchEvent
            // does it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                setFinishOnTouchOutside(false);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Views are unbound before super.onDestroy runs.
        ButterKnife.unbind(this);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back is consumed for forced updates, so the dialog cannot be closed with it.
            if (versionInfo.isForceUpdate()) {
                return true;
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onSaveInstanceState(Bundle outstate) {
        super.onSaveInstanceState(outstate);
        // The data is stored so a recreated activity passes the same VersionInfo to handleExtras.
        outstate.putSerializable("version_data", versionInfo);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Below API 11 only, a forced update's ACTION_DOWN outside the window is consumed.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            if (versionInfo.isForceUpdate()) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (isTouchOutside(this, event)) {
                        return true;
                    }
                }
            }
        }

        return super.onTouchEvent(event);
    }
}
