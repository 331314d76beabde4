/*
 * Reuses the detail screen for a license record, reached through launchDetail with this class.
 * Only the fetch and delete endpoints change, so launching, confirmation and saved-state handling
 * stay those of LawBreakDetailActivity.
 */
package com.pelnodor.android.ui;

import rx.Observable;

import com.pelnodor.android.http.ApiService;
import com.pelnodor.android.http.ServiceFactory;
import com.pelnodor.android.http.response.HtmlResponse;
import com.pelnodor.android.http.response.SimpleResponse;

public class LawBreakLicenseDetailActivity extends LawBreakDetailActivity {

    @Override
    Observable<HtmlResponse> fetchDetail(String detailId) {
        return ServiceFactory.createService(ApiService.class).getLawBreakLicenseDetail(detailId);
    }

    @Override
    Observable<SimpleResponse> deleteItem(String detailId) {
        return ServiceFactory.createService(ApiService.class).deleteLicenseVehicle(detailId);
    }
}
