/*
 * Travel line detail page: it derives the line id from the url, passes it to the booking toolbar,
 * loads the HTML, and keeps the returned phone number for dialling.
 */
package com.pelnodor.android.ui.fragment;

import android.text.TextUtils;

import com.pelnodor.android.bean.PhoneNumber;
import com.pelnodor.android.http.ApiService;
import com.pelnodor.android.http.ServiceFactory;
import com.pelnodor.android.http.response.HtmlPhoneNumberResponse;
import com.pelnodor.android.router.ActivityNavigator;

import java.util.Map;

public class TravelLineDetailFragment extends TravelDetailBaseFragment {

    private String phoneNumber;

    @Override
    rx.Observable<HtmlPhoneNumberResponse> loadDetail(Map<String, String> params) {
        // Concatenation turns a missing "lineid" into the string "null" rather than null.
        String lineId = "" + params.get("lineid");
        // replaceAll takes a regex, so the dot matches any character; "12.html" becomes "12".
        lineId = lineId.replaceAll(".html", "");

        // The id is posted before the request so the booking toolbar has it even if the load
        // fails.
        TravelBookToolBarFragment.postTravelBookInit(lineId);

        return ServiceFactory.createService(ApiService.class).getTravelLineDetail(lineId);
    }

    @Override
    protected void showDetail(HtmlPhoneNumberResponse response) {
        super.showDetail(response);
        // Stored for callPhone; until a response arrives the field is null and callPhone does
        // nothing.
        this.phoneNumber = response.data.phone;
    }

    public void callPhone() {
        if (!TextUtils.isEmpty(phoneNumber)) {
            ActivityNavigator.dial(getActivity(), phoneNumber);
        }
    }
}
