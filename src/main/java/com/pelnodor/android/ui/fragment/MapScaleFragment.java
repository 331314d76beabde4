/*
 * Zoomable web page that requests detail data for getDetail links and passes every other link to
 * base handling.
 */
package com.pelnodor.android.ui.fragment;

import android.os.Bundle;
import android.webkit.WebSettings;

import com.pelnodor.android.http.ApiService;
import com.pelnodor.android.http.ServiceFactory;
import com.pelnodor.android.subscriber.SchedulerTransformer;

public class MapScaleFragment extends SimpleWebContentFragment {
    @Override
    void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        WebSettings settings = getWebView().getSettings();
        // Both pinch-zoom support and WebView's built-in zoom controls are enabled after the base
        // setup.
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
    }

    @Override
    public void onOpenUrl(String url) {
        if (url.contains("getDetail")) {
            // The clicked url is handed to the subscriber together with the response.
            ServiceFactory.createService(ApiService.class).
                    getMapDetail(url).
                    compose(new SchedulerTransformer()).
                    subscribe(new MapScaleDetailSubscriber(this, this, url));
        } else {
            super.onOpenUrl(url);
        }
    }
}
