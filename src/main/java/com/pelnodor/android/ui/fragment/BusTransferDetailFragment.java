/*
 * Reuses the bus line detail flow, including the URL parsing and the timed refresh, but requests a
 * transfer span built from the map's line, key1 and key2 values; links opened from the page are
 * ignored.
 */
package com.pelnodor.android.ui.fragment;

import com.pelnodor.android.http.ApiService;
import com.pelnodor.android.http.ServiceFactory;
import com.pelnodor.android.http.response.HtmlResponse;

import java.util.Map;

public class BusTransferDetailFragment extends BusLineDetailFragment {


    @Override
    rx.Observable<HtmlResponse> requestLine(Map<String, String> map) {
        return ServiceFactory.createService(ApiService.class)
                .getLineSpanDetail(map.get("line"), map.get("key1"), map.get("key2"));
    }

    @Override
    public void onOpenUrl(String url) {
        //do nothing here
    }
}
