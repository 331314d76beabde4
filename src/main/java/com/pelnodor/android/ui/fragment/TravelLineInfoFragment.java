/*
 * Travel line list page: it fetches category HTML by id and routes links by their "api" query
 * value, either reloading another category or opening the line detail screen.
 */
package com.pelnodor.android.ui.fragment;

import com.pelnodor.android.http.ApiService;
import com.pelnodor.android.http.ServiceFactory;
import com.pelnodor.android.http.response.HtmlResponse;
import com.pelnodor.android.ui.TravelLineDetailActivity;
import com.pelnodor.android.router.UrlParams;

import java.util.Map;

public class TravelLineInfoFragment extends BaseCategoryInfoFragment {

    @Override
    rx.Observable<HtmlResponse> requestInfo(String categoryId) {
        return ServiceFactory.createService(ApiService.class).getTravelLineInfo(categoryId);
    }

    @Override
    public void onOpenUrl(String url) {
        // The query map is delivered on the main thread because the action may reload views or
        // start an activity.
        UrlParams.queryMapObservable(url).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new TravelLineInfoMapAction(this, url));
    }

    /**
     * Only "getLineList" and "getLineById" lead anywhere; other or missing "api" values are
     * ignored.
     */
    void handleApiResult(String url, Map<String, String> paramsMap) {
        String api = paramsMap.get("api");
        if ("getLineList".equals(api)) {
            reloadCategory(paramsMap.get("category"));
        }
        else if ("getLineById".equals(api)) {
            // The full url is passed on so the detail page can parse its own query.
            TravelLineDetailActivity.start(getActivity(), url);
        }
    }
}
