/*
 * Shows the pay-info web page in a FeePayInfoFragment and manages a right title-bar button driven
 * by ShowFeeTitleEvent. The event arrives both as a sticky event read at creation and live over
 * the event bus, since needsEventBus returns true. Tapping the button goes through
 * FeePayInfoClickListener. confirmDelete stores the id in pendingUserId before showing a
 * ConfirmDialog, and onPositive then sends removePayUser with that id, passing the result to
 * FeePaySubscriber. confirmDelete must therefore run before onPositive, or the request carries
 * whatever id was stored last, or null.
 */
package com.pelnodor.android.ui;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.View;

import com.pelnodor.android.R;
import com.pelnodor.android.event.ShowFeeTitleEvent;
import com.pelnodor.android.http.ApiService;
import com.pelnodor.android.http.ApiUrls;
import com.pelnodor.android.http.ServiceFactory;
import com.pelnodor.android.subscriber.SchedulerTransformer;
import com.pelnodor.android.ui.fragment.FeePayInfoFragment;
import com.pelnodor.android.ui.fragment.SimpleWebContentFragment;
import com.pelnodor.android.ui.fragment.dialog.ConfirmCallback;
import com.pelnodor.android.ui.fragment.dialog.ConfirmDialog;

import de.greenrobot.event.EventBus;

public class FeePayInfoActivity extends SimpleWebContentActivity implements
        ConfirmCallback {

    /**
     * Written by confirmDelete and read by onPositive; null until the first confirmation is
     * requested, and replaced by each later one.
     */
    private String pendingUserId;

    @Override
    protected SimpleWebContentFragment createFragment() {
        return new FeePayInfoFragment();
    }

    @Override
    public boolean hasBackButton() {
        return true;
    }

    private void addDeleteAction(String id) {
        getTitleBar().setRightTextAndBackground("删除账户", R.drawable.title_button_background_with_border)
                .setRightClickListener(new FeePayInfoClickListener(this, id));
    }

    final void loadPayInfoUrl() {
        // The fixed path, with fee_id 0 and type 0, is appended to the configured API base, and
        // the fragment opens the result as a web url.
        getContentFragment().onOpenUrl(
                ApiUrls.apiUrl + "/fee/index.php/Api/getPayInfo/fee_id/0/type/0.html");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ShowFeeTitleEvent event = EventBus.getDefault()
                .getStickyEvent(ShowFeeTitleEvent.class);
        if (event != null) {
            // Removing the sticky copy keeps a later instance from replaying the same title state;
            // the event is then handled exactly as if it had been posted live.
            EventBus.getDefault().removeStickyEvent(ShowFeeTitleEvent.class);
            onEvent(event);
        }
    }

    public void onEvent(ShowFeeTitleEvent event) {
        // visible true installs the button with event.title as the id handed to the click
        // listener; false goes to clearTitleAction.
        if (event.visible) {
            addDeleteAction(event.title);
        } else {
            clearTitleAction();
        }
    }

    private void clearTitleAction() {
        // Only the click listener is cleared; the button text and background set by
        // addDeleteAction are left as they were.
        getTitleBar().setRightClickListener((View.OnClickListener) null);
    }

    final void confirmDelete(String userId) {
        pendingUserId = userId;
        ConfirmDialog.showConfirm(getSupportFragmentManager(), "确认要删除吗?");
    }

    @Override
    public void onPositive(DialogFragment dialog) {
        dialog.dismiss();
        ServiceFactory.createService(ApiService.class).removePayUser(pendingUserId)
                .compose(new SchedulerTransformer())
                .subscribe(new FeePaySubscriber(this, this));
    }

    @Override
    public boolean needsEventBus() {
        return true;
    }

    @Override
    public void onNegative(DialogFragment dialog) {
        dialog.dismiss();
    }
}
