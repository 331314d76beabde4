/*
 * Rx mapping step that turns a parsed API parameter map into the detail request observable by
 * delegating to the fragment's loadDetail. Its element type matches what
 * TravelPhoneNumberSubscriber handles.
 */
package com.pelnodor.android.ui.fragment;

import com.pelnodor.android.http.response.HtmlPhoneNumberResponse;

import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

class TravelPhoneRequestFunc implements Func1<Map<String, String>, Observable<HtmlPhoneNumberResponse>>
{
    final TravelDetailBaseFragment fragment;

    TravelPhoneRequestFunc(TravelDetailBaseFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public Observable<HtmlPhoneNumberResponse> call(Map<String, String> apiParams)
    {
        return requestPhoneNumber(apiParams);
    }

    public Observable<HtmlPhoneNumberResponse> requestPhoneNumber(Map<String, String> apiParams)
    {
        return fragment.loadDetail(apiParams);
    }
}
