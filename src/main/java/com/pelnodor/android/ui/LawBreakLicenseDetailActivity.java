package com.pelnodor.android.ui;

import c.c_2;

import com.pelnodor.android.http.ApiService;
import com.pelnodor.android.http.ServiceFactory;
import com.pelnodor.android.http.response.HtmlResponse;
import com.pelnodor.android.http.response.SimpleResponse;

/**
 * License variant of the detail screen; only the fetch and delete endpoints differ.
 */
public class LawBreakLicenseDetailActivity extends LawBreakDetailActivity {

    @Override
    c_2<HtmlResponse> fetchDetail(String detailId) {
        return ServiceFactory.createService(ApiService.class).getLawBreakLicenseDetail(detailId);
    }

    @Override
    c_2<SimpleResponse> deleteItem(String detailId) {
        return ServiceFactory.createService(ApiService.class).deleteLicenseVehicle(detailId);
    }
}
