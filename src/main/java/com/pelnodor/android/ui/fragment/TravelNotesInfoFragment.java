/*
 * Travel notes list page: it loads one fixed notes page and opens every clicked link in the note
 * detail screen.
 */
package com.pelnodor.android.ui.fragment;

import com.pelnodor.android.http.ApiService;
import com.pelnodor.android.http.ServiceFactory;
import com.pelnodor.android.http.response.HtmlResponse;
import com.pelnodor.android.ui.TravelNoteDetailActivity;

public class TravelNotesInfoFragment extends BaseCategoryInfoFragment {

    @Override
    rx.Observable<HtmlResponse> requestInfo(String categoryId) {
        // categoryId is not used; the same notes page is requested for every category.
        return ServiceFactory.createService(ApiService.class).getTravelNotesInfo();
    }

    @Override
    public void onOpenUrl(String url) {
        // Every url goes to the detail screen, with no check on its content.
        TravelNoteDetailActivity.start(getActivity(), url);
    }
}
