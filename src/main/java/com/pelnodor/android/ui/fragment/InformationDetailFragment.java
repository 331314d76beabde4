/*
 * Abstract detail page that fetches one information item by id for the module its subclass returns
 * and shows it in the refreshable web view. newInstance asks the module for the concrete fragment
 * and stores the id as an argument; restoreArguments reads it into infoId, which onRefresh sends
 * with the module name. Because needEventBus returns true, RefreshWebEvent posts reach onEvent,
 * which either loads a given url directly or fetches again from the server.
 */
package com.pelnodor.android.ui.fragment;

import android.os.Bundle;

import com.pelnodor.android.bean.InformationModule;
import com.pelnodor.android.event.RefreshWebEvent;
import com.pelnodor.android.http.ApiService;
import com.pelnodor.android.http.ServiceFactory;

public abstract class InformationDetailFragment extends BaseWebRefreshFragment implements InformationModule.Module {
    private static String ID_KEY = "id";

    public static InformationDetailFragment newInstance(InformationModule module, String id) {
        Bundle bundle = new Bundle();
        bundle.putString(ID_KEY, id);
        InformationDetailFragment fragment = module.getInfoDetailFragmentInstance();
        fragment.setArguments(bundle);
        return fragment;
    }

    private String infoId;

    @Override
    protected boolean restoreArguments(Bundle arguments) {
        super.restoreArguments(arguments);
        boolean reData = false;
        // Returns true only when the id key is present, whatever the base restoreArguments
        // returned; a null bundle leaves infoId unchanged.
        if (arguments != null) {
            reData = arguments.containsKey(ID_KEY);
            if (reData) {
                infoId = arguments.getString(ID_KEY);
            }
        }
        return reData;
    }

    /**
     * Links clicked inside the detail page do nothing.
     */
    @Override
    public void onOpenUrl(String url) {

    }

    @Override
    protected boolean needEventBus() {
        return true;
    }

    @Override
    void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        lazyLoad();
    }

    public void onEvent(RefreshWebEvent event) {
        // When refresh is true event.url goes straight into the web view; when false the detail is
        // requested again from the server.
        if (event.refresh) {
            mWebView.loadUrl(event.url);
        } else {
            onRefresh();
        }
    }

    @Override
    public void onRefresh() {
        ServiceFactory.createService(ApiService.class).
                getInfoDetail(getModule().name, infoId).
                subscribeOn(rx.schedulers.Schedulers.io()).
                observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).
                subscribe(new InformationDetailSubscriber(this, this));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored under the same key that restoreArguments reads.
        outState.putString(ID_KEY, infoId);
    }
}
