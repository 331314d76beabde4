/*
 * Turns the current favourite flag of a v2 toolbar into the API request that flips it, sending the
 * id, type and extra captured at construction. Each call builds its service through ServiceFactory
 * and returns the request as an observable for the caller's Rx chain.
 */
package com.pelnodor.android.ui.fragment;

import com.pelnodor.android.http.ApiService;
import com.pelnodor.android.http.ServiceFactory;
import com.pelnodor.android.http.response.SimpleResponse;

import rx.Observable;
import rx.functions.Func1;

class ToolBarV2FavRequestFunc implements Func1<Boolean, Observable<SimpleResponse>>
{
    final ToolBarV2Fragment fragment;
    final String favId;
    final String favType;
    final String favExtra;

    ToolBarV2FavRequestFunc(ToolBarV2Fragment fragment, String favId, String favType, String favExtra)
    {
        this.fragment = fragment;
        this.favId = favId;
        this.favType = favType;
        this.favExtra = favExtra;
    }

    @Override
    public Observable<SimpleResponse> call(Boolean wasFav)
    {
        return requestFavToggle(wasFav);
    }

    // Removes the favourite when it is already set, otherwise adds it.
    public Observable<SimpleResponse> requestFavToggle(Boolean wasFav)
    {
        // wasFav is unboxed by the conditional, so a null flag throws NullPointerException. true
        // calls remoteFavV2 and false calls addFavV2.
        return wasFav ? ServiceFactory.createService(ApiService.class)
                                      .remoteFavV2(favId, favType, favExtra)
                      : ServiceFactory.createService(ApiService.class)
                                      .addFavV2(favId, favType, favExtra);
    }
}
