/*
 * Shows the web detail of one law-break record and lets the user delete it. The launch methods put
 * the id under "detail_id". onCreate reads it from the intent or saved state, finishes if neither
 * has it, and otherwise loads the detail through fetchDetail. The title bar gets a delete button
 * on the right, confirmDelete shows a dialog, and onPositive sends deleteItem. fetchDetail and
 * deleteItem are the hooks a subclass overrides to reach other endpoints.
 */
package com.pelnodor.android.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import rx.Observable;

import com.pelnodor.android.R;
import com.pelnodor.android.event.CityEvent;
import com.pelnodor.android.http.ApiService;
import com.pelnodor.android.http.ServiceFactory;
import com.pelnodor.android.http.response.HtmlResponse;
import com.pelnodor.android.http.response.SimpleResponse;
import com.pelnodor.android.router.ActivityNavigator;
import com.pelnodor.android.router.UrlParams;
import com.pelnodor.android.subscriber.SchedulerTransformer;
import com.pelnodor.android.ui.fragment.SimpleWebContentFragment;
import com.pelnodor.android.ui.fragment.dialog.ConfirmCallback;
import com.pelnodor.android.ui.fragment.dialog.ConfirmDialog;
import com.pelnodor.android.widget.view.SimpleTitleBar;

import de.greenrobot.event.EventBus;

public class LawBreakDetailActivity extends SimpleWebContentActivity implements ConfirmCallback {

    String detailId;

    public  static void launchDetail(Context context, Class<? extends LawBreakDetailActivity> cls, String detailId) {

        Bundle args = new Bundle();
        args.putString("detail_id", detailId);
        ActivityNavigator.startActivity(context, cls, args, Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    /**
     * Opens the detail for the "id" query parameter of the given string. An error from the
     * parameter lookup goes to LawBreakActivityFallback instead.
     */
    public static void launchById(Context context, String vehicleId) {
        UrlParams.queryParamObservable(vehicleId, "id")
                .subscribe(new LawBreakDetailOpener(context), new LawBreakActivityFallback(context));
    }

    public static void start(Context context, String detailId) {

        Bundle args = new Bundle();
        args.putString("detail_id", detailId);
        ActivityNavigator.startActivity(context, LawBreakDetailActivity.class, args, Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    /**
     * The content is posted as a sticky event before the fragment transaction, so it stays on the
     * bus for a reader that subscribes after the post.
     */
    final void showWebContent(String content) {
        EventBus.getDefault().postSticky(new CityEvent(content));
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, new SimpleWebContentFragment())
                .commit();
    }

    final void confirmDelete() {
        ConfirmDialog.showConfirm(getSupportFragmentManager(), getString(R.string.delete_vehicle));
    }

    @Override
    public void onPositive(DialogFragment dialog) {
        // The dialog is dismissed first. The delete then runs through SchedulerTransformer, and
        // its response goes to SimpleResponseSubscriber.
        dialog.dismiss();
        deleteItem(detailId)
                .compose(new SchedulerTransformer())
                .subscribe(new SimpleResponseSubscriber(this, this));
    }

    @Override
    protected void setupTitleBar(SimpleTitleBar titleBar) {
        super.setupTitleBar(titleBar);
        titleBar.setRightTextAndBackground(getString(R.string.delete), 0)
                .setRightClickListener(new LawBreakDetailClickListener(this));
    }

    @Override
    protected boolean handleExtras(Bundle savedInstanceState) {
        boolean checked = false;
        // The base class's result is ignored, and true comes back only when "detail_id" is
        // present.
        super.handleExtras(savedInstanceState);
        if(savedInstanceState != null && savedInstanceState.containsKey("detail_id")) {
            detailId = savedInstanceState.getString("detail_id");
            checked = true;
        }

        return checked;
    }

    Observable<HtmlResponse> fetchDetail(String detailId) {
        return ServiceFactory.createService(ApiService.class).getLawBreakDetail(detailId);
    }

    @Override
    public void onNegative(DialogFragment dialog) {
        dialog.dismiss();
    }

    Observable<SimpleResponse> deleteItem(String detailId) {
        return ServiceFactory.createService(ApiService.class).deleteVehicle(detailId);
    }

    @Override
    protected SimpleWebContentFragment createFragment() {
        return new SimpleWebContentFragment();
    }

    void loadDetail() {
        fetchDetail(detailId)
                .compose(new SchedulerTransformer())
                .subscribe(new LawBreakDetailHtmlSubscriber(this, this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // handleExtras runs only if the intent had nothing; with neither source the screen closes
        // without any request.
        if(!handleIntent(getIntent()) && !handleExtras(savedInstanceState)) {
            finish();
        } else {
            loadDetail();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Keeps the id so that a recreated screen passes the handleExtras check in onCreate.
        outState.putString("detail_id", detailId);
    }
}
