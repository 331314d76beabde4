/*
 * Abstract list page that requests the information for one InfoTab of its module and shows it in
 * the refreshable web view. newInstance takes the concrete fragment from the module and stores the
 * tab as a parcelable argument, and onSaveInstanceState keeps it under the same key. Clicked links
 * either go through their type query parameter or open InformationDetailActivity, and a non-empty
 * page turns pull-to-refresh off.
 */
package com.pelnodor.android.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;

import com.pelnodor.android.bean.InfoTab;
import com.pelnodor.android.bean.InformationModule;
import com.pelnodor.android.http.ApiService;
import com.pelnodor.android.http.ServiceFactory;
import com.pelnodor.android.ui.InformationDetailActivity;
import com.pelnodor.android.util.UrlUtils;

public abstract class InformationFragment extends BaseWebRefreshFragment implements InformationModule.Module {
    public static InformationFragment newInstance(InformationModule module, InfoTab infoTab) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("data", infoTab);
        InformationFragment fragment = module.getInfoPageFragmentInstance();
        fragment.setArguments(bundle);
        return fragment;
    }

    InfoTab infoTab;

    @Override
    protected boolean restoreArguments(Bundle arguments) {
        boolean reData = false;
        // The tab is read only when the base restore succeeds; otherwise false is returned and
        // infoTab keeps its value.
        if (super.restoreArguments(arguments)) {
            reData = arguments.containsKey("data");
            if (reData) {
                infoTab = arguments.getParcelable("data");
            }
        }
        return reData;
    }

    @Override
    void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The saved state is read only after the arguments yielded a tab, so a tab kept by
        // onSaveInstanceState can replace the argument one.
        if (restoreArguments(getArguments())) {
            restoreArguments(savedInstanceState);
        }
    }

    @Override
    public void onOpenUrl(String url) {
        // Any url containing the text type, even inside a longer word, takes the query-parameter
        // path; the rest open the detail screen for this module.
        if (url.contains("type")) {
            UrlUtils.queryParamObservable(url, "type").
                    subscribe(new InformationIdAction(this));
        } else {
            InformationDetailActivity.load(getActivity(), getModule(), url);
        }
    }

    @Override
    public void loadHtml(String html) {
        super.loadHtml(html);
        // Once real content loads, pull-to-refresh is turned off; null or empty html leaves it on.
        if (!TextUtils.isEmpty(html)) {
            disableRefresh();
        }
    }

    @Override
    public boolean shouldInterceptUrl(String url) {
        // getDetail urls are never intercepted here; all others follow the base rule.
        return url.contains("getDetail") ? false : super.shouldInterceptUrl(url);
    }

    @Override
    public void onRefresh() {
        ServiceFactory.createService(ApiService.class).
                getInfo(getModule().name, infoTab.id).
                subscribeOn(rx.schedulers.Schedulers.io()).
                observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).
                subscribe(new InformationSubscriber(this, this));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("data", infoTab);
    }
}
