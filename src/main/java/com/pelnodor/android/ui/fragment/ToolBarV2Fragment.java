/*
 * Toolbar variant that sends its status and toggle calls to the V2 endpoints, keeping the button
 * wiring of ToolBarFragment.
 */
package com.pelnodor.android.ui.fragment;

import com.pelnodor.android.event.FavEvent;
import com.pelnodor.android.http.ApiService;
import com.pelnodor.android.http.ServiceFactory;
import com.pelnodor.android.subscriber.SchedulerTransformer;
import com.pelnodor.android.router.ViewGroupUtils;

public class ToolBarV2Fragment extends ToolBarFragment {

    /**
     * Sets the type and refer id that the V2 status and toggle requests use.
     */
    public static void setTarget(String type, String id) {
        postFavEvent(new FavEvent(type, id));
    }

    @Override
    void loadFavStatus(String favId, String favType, String token) {
        ServiceFactory.createService(ApiService.class)
                .getFavStatusV2(favId, favType, token)
                .compose(new SchedulerTransformer())
                .subscribe(new ToolBarV2StatusSubscriber(this, this));
    }

    @Override
    void toggleFav(final String token, final String favId, final String favType) {
        // The current mark is read before the request, and the same value goes to both the request
        // function and the subscriber, so the two see one consistent starting state.
        boolean selected = ViewGroupUtils.isFirstChildSelected(getFavContainer());
        rx.Observable.just(selected)
                .flatMap(new ToolBarV2FavRequestFunc(this, favId, favType, token))
                .compose(new SchedulerTransformer())
                .subscribe(new ToolBarV2ToggleSubscriber(this, this, selected));
    }
}
