/*
 * Shows the page from getLawBreakIndex in the web view and routes its links, by substring, to
 * query, add and detail activities. The query and add screens start for a result with request code
 * 257, and any of them returning RESULT_OK reloads the page. The add screens first need the
 * account lookup to pass, and a sticky CacheClearEvent present at onStart also reloads.
 * Pull-to-refresh is disabled, so loads come from lazyLoad and these reloads.
 */
package com.pelnodor.android.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.pelnodor.android.event.CacheClearEvent;
import com.pelnodor.android.exception.ApiException;
import com.pelnodor.android.http.ApiService;
import com.pelnodor.android.http.ServiceFactory;
import com.pelnodor.android.data.AccountPrefs;
import com.pelnodor.android.subscriber.SchedulerTransformer;
import com.pelnodor.android.ui.LawBreakAddNewActivity;
import com.pelnodor.android.ui.LawBreakAddNewLicenseActivity;
import com.pelnodor.android.ui.LawBreakDetailActivity;
import com.pelnodor.android.ui.LawBreakLicenseDetailActivity;
import com.pelnodor.android.ui.LawBreakQueryTempActivity;
import com.pelnodor.android.ui.LawBreakQueryTempByLicenseActivity;
import com.pelnodor.android.util.UrlUtils;

import de.greenrobot.event.EventBus;

public class LawBreakFragment extends BaseWebRefreshFragment {
    @Override
    void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        disableRefresh();
        lazyLoad();
    }

    private void openDetail(String url, boolean isLicense) {
        // License entries open LawBreakLicenseDetailActivity through launchDetail; the rest use
        // start with just the id.
        if (isLicense) {
            LawBreakDetailActivity.launchDetail(getActivity(), LawBreakLicenseDetailActivity.class, url);
        } else {
            LawBreakDetailActivity.start(getActivity(), url);
        }
    }

    private void openAddVehicle() {
        try {
            // The account is fetched only to see whether ApiException is raised; its value is
            // unused, and on the exception handleException runs and no screen opens.
            AccountPrefs.getInstance().getAccount();
        } catch (ApiException e) {
            handleException(e);
            return;
        }
        Intent intent = new Intent(getActivity(), LawBreakAddNewActivity.class);
        startActivityForResult(intent, 257);
    }

    /**
     * Same account check as openAddVehicle, but it opens the license add screen.
     */
    private void openAddLicense() {
        try {
            AccountPrefs.getInstance().getAccount();
        } catch (ApiException e) {
            handleException(e);
            return;
        }
        Intent intent = new Intent(getActivity(), LawBreakAddNewLicenseActivity.class);
        startActivityForResult(intent, 257);
    }

    private void openQueryCar() {
        startActivityForResult(new Intent(getActivity(), LawBreakQueryTempActivity.class), 257);
    }

    private void openQueryLicense() {
        startActivityForResult(new Intent(getActivity(), LawBreakQueryTempByLicenseActivity.class), 257);
    }

    @Override
    public void onOpenUrl(String url) {
        // Checks run in this order and the first match wins; urls matching none are ignored.
        if (url.contains("queryCarInfo")) {
            openQueryCar();
        } else if (url.contains("queryUserInfo")) {
            openQueryLicense();
        } else if (url.contains("addCarInfo")) {
            openAddVehicle();
        } else if (url.contains("addUserInfo")) {
            openAddLicense();
        } else if (url.contains("getList") || url.contains("getJiazhaoList")) {
            // For list urls the id value is taken from the url, and getJiazhaoList marks it as a
            // license detail, while getList alone gives the other detail screen.
            String id = UrlUtils.getValueAfterKey(url, "id");
            openDetail(id, url.contains("getJiazhaoList"));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All four launches share 257, so a successful return from any of them reloads; cancelled
        // results change nothing.
        if (requestCode == 257 && resultCode == Activity.RESULT_OK) {
            onRefresh();
        }
    }

    @Override
    public void onRefresh() {
        ServiceFactory.createService(ApiService.class).
                getLawBreakIndex().
                compose(new SchedulerTransformer()).
                subscribe(new LawBreakSubscriber(this, this));
    }

    @Override
    public void onStart() {
        super.onStart();
        // The sticky event is read but not removed here, so each onStart reloads while it stays
        // posted.
        CacheClearEvent cacheClearEvent = EventBus.getDefault().getStickyEvent(CacheClearEvent.class);
        if (cacheClearEvent != null) {
            onRefresh();
        }
    }
}
