/*
 * Lists the signed-in user's own scenes, requested with the account token through
 * SchedulerTransformer and shown by SceneMineSubscriber. Links that carry "spot_id" open the edit
 * screen when they also contain "spotModify", and the scene detail otherwise. The host is cast to
 * MessageListener on attach and released on detach, and every resume refreshes.
 */
package com.pelnodor.android.ui.fragment;

import android.content.Context;
import android.text.TextUtils;

import com.pelnodor.android.data.AccountPrefs;
import com.pelnodor.android.exception.ApiException;
import com.pelnodor.android.http.ApiService;
import com.pelnodor.android.http.ServiceFactory;
import com.pelnodor.android.router.UrlParams;
import com.pelnodor.android.subscriber.SchedulerTransformer;
import com.pelnodor.android.ui.SceneDetailActivity;
import com.pelnodor.android.ui.SceneMineEditActivity;

public class SceneMineFragment extends BaseWebRefreshFragment {
    MessageListener listener;

    @Override public void onOpenUrl(String url) {
        // Links without "spot_id", and empty ones, are ignored.
        if (!TextUtils.isEmpty(url) && url.contains("spot_id")) {
            if (url.contains("spotModify")) {
                // Only the spot_id value taken from the url goes to the edit screen, while the
                // detail screen gets the whole url.
                String spotId = UrlParams.getValueAfterKey(url, "spot_id");
                SceneMineEditActivity.start(getActivity(), spotId);
            } else {
                SceneDetailActivity.openScene(getActivity(), url);
            }
        }
    }

    @Override public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement MessageListener fails here with ClassCastException.
        listener = (MessageListener) context;
    }

    @Override public void onDetach() {
        listener = null;
        super.onDetach();
    }

    /**
     * A failed token read goes to onError, and no request is sent.
     */
    @Override public void onRefresh() {
        String token;
        try {
            token = AccountPrefs.getInstance().getAccount().getToken();
        } catch (ApiException e) {
            onError(e);
            return;
        }

        ApiService service = ServiceFactory.createService(ApiService.class);

        service.getMineScene(token).compose(new SchedulerTransformer())
                .subscribe(new SceneMineSubscriber(this, this));
    }

    @Override public void onResume() {
        super.onResume();
        onRefresh();
    }
}
