package com.pelnodor.android.ui.fragment;

import com.pelnodor.android.http.ApiService;
import com.pelnodor.android.http.ServiceFactory;
import com.pelnodor.android.subscriber.SchedulerTransformer;
import com.pelnodor.android.router.ViewGroupUtils;

/**
 * Same toolbar, but the status and toggle requests use the V2 endpoints.
 */
public class ToolBarV2Fragment extends ToolBarFragment {

    @Override
    void loadFavStatus(String favId, String favType, String token) {
        ServiceFactory.createService(ApiService.class)
                .getFavStatusV2(favId, favType, token)
                .a(new SchedulerTransformer())
                .b(new ToolBarV2StatusSubscriber(this, this));
    }

    @Override
    void toggleFav(final String token, final String favId, final String favType) {
        // The selected state is read from the view at click time and given to the subscriber, so
        // the result is judged against the state before the toggle.
        boolean selected = ViewGroupUtils.isFirstChildSelected(getFavContainer());
        c.c_2.a(selected)
                .c(new ToolBarV2FavRequestFunc(this, favId, favType, token))
                .a(new SchedulerTransformer())
                .b(new ToolBarV2ToggleSubscriber(this, this, selected));
    }
}
