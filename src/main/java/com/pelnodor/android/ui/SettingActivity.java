/*
 * Settings screen whose rows open the about page, check for updates, mark the guide as launched,
 * clear the cache after confirmation, and log out. Clearing shows a loading dialog held in
 * loadingDialog. dismissLoading closes that dialog, and onDestroy calls it so the dialog does not
 * outlive the screen. Logging out clears the stored account and rebuilds the stack with the login
 * screen over the main screen.
 */
package com.pelnodor.android.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import butterknife.OnClick;

import com.pelnodor.android.R;
import com.pelnodor.android.data.AccountPrefs;
import com.pelnodor.android.router.ActivityNavigator;
import com.pelnodor.android.subscriber.SchedulerTransformer;
import com.pelnodor.android.ui.fragment.dialog.ConfirmCallback;
import com.pelnodor.android.ui.fragment.dialog.ConfirmDialog;
import com.pelnodor.android.ui.fragment.dialog.LoadingDialog;

import rx.Observable;

import java.util.concurrent.TimeUnit;

public class SettingActivity extends BackableTitleBarActivity implements ConfirmCallback {

  /**
   * Null whenever no loading dialog is held.
   */
  DialogFragment loadingDialog;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.setting_activity);
  }

  final void dismissLoading() {
    if (loadingDialog != null) {
      // The state-loss variant lets dismissal run even after the activity state is saved, as can
      // happen when called from onDestroy.
      loadingDialog.dismissAllowingStateLoss();
    }
    loadingDialog = null;
  }

  @Override
  protected void onDestroy() {
    dismissLoading();
    super.onDestroy();
  }

  @OnClick(R.id.setting_about)
  void aboutApp() {
    ActivityNavigator.start(this, AboutActivity.class);
  }

  @OnClick(R.id.setting_clear)
  void clearCache() {
    ConfirmDialog.showConfirm(getSupportFragmentManager(), getString(R.string.clear_cache_dialog_msg));
  }

  @Override
  public void onPositive(DialogFragment dialog) {
    // The confirm dialog is closed before the loading dialog opens.
    dialog.dismissAllowingStateLoss();
    // clear caches
    loadingDialog = LoadingDialog.showDialog(getSupportFragmentManager(), getString(R.string.clear_cache_loading));
    // The chain delivers one null value to SettingClearCacheSubscriber on the schedulers set by
    // SchedulerTransformer.
    Observable.timer(2, TimeUnit.SECONDS).just((Void) null)
        .compose(new SchedulerTransformer())
        .subscribe(new SettingClearCacheSubscriber(this, this));
  }

  @Override
  public void onNegative(DialogFragment dialog) {
    dialog.dismissAllowingStateLoss();
  }

  @OnClick(R.id.setting_update)
  void checkUpdate() {
    UpdateVersionDialogActivity.checkNewVersion(this, false);
  }

  @OnClick(R.id.setting_new)
  void newFeatures() {
    GuideActivity.markLaunched(this);
  }

  @OnClick(R.id.setting_logout)
  void logout() {
    // The account is cleared first. Then the main screen starts with CLEAR_TOP, which removes
    // activities above an existing instance, the login screen opens on top, and this screen
    // finishes.
    AccountPrefs.getInstance().clearAccount();

    // jump to main activity
    ActivityNavigator.start(this, MainActivity.class, Intent.FLAG_ACTIVITY_CLEAR_TOP);
    // then open login
    ActivityNavigator.start(this, LoginActivity.class);
    finish();
  }
}
