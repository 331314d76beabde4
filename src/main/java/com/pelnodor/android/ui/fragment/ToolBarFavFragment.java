/*
 * Base for toolbar fragments that show and toggle a favourite mark. A sticky FavEvent supplies the
 * item id and type, which are kept in fields and first used to fetch the current status; a later
 * toggle reuses them. Both requests pass through SchedulerTransformer and report to subscribers
 * that hold this fragment. The mark itself is the selected state of the first child of
 * getFavContainer().
 */
package com.pelnodor.android.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.pelnodor.android.data.AccountPrefs;
import com.pelnodor.android.event.FavEvent;
import com.pelnodor.android.exception.ApiException;
import com.pelnodor.android.http.ApiService;
import com.pelnodor.android.http.ServiceFactory;
import com.pelnodor.android.subscriber.SchedulerTransformer;
import com.pelnodor.android.router.ViewGroupUtils;

import de.greenrobot.event.EventBus;

public abstract class ToolBarFavFragment extends BaseFragment {

    /**
     * Set only by onEvent. Both stay null until a FavEvent arrives, and toggleFavWithToken sends
     * whatever values are held at that moment.
     */
    private String favId;
    private String favType;

    /**
     * Posted sticky so that a toolbar registering after the post still receives the event; a newer
     * post replaces the held FavEvent.
     */
    protected static void postFavEvent(FavEvent event) {
        EventBus.getDefault().postSticky(event);
    }

    abstract protected ViewGroup getFavContainer();

    /**
     * Package-private so ToolBarV2Fragment can swap in its own status endpoint. Note the parameter
     * order, id first and token last, which differs from toggleFav.
     */
    void loadFavStatus(String favId, String favType, String token) {
        ServiceFactory.createService(ApiService.class)
                .getFavStatus(favId, favType, token)
                .compose(new SchedulerTransformer())
                .subscribe(new ToolBarFavStateSubscriber(this, this));
    }

    void resetFavState() {
        setFavSelected(false);
    }

    public void setFavSelected(boolean selected) {
        ViewGroupUtils.setFirstChildSelected(getFavContainer(), selected);
    }

    /**
     * Token comes first here, unlike loadFavStatus; callers and overrides must keep this order.
     */
    void toggleFav(String token, String favId, String favType) {
        ServiceFactory.createService(ApiService.class)
                .toggleFav(favId, favType, token)
                .compose(new SchedulerTransformer())
                .subscribe(new ToolBarFavResultSubscriber(this, this));
    }

    /**
     * When no account token can be read, ApiException is only logged and no toggle request is
     * sent.
     */
    protected void toggleFavWithToken() {
        String token;
        try {
            token = AccountPrefs.getInstance().getAccount().getToken();
        } catch (ApiException e) {
            logDebug(e);
            return;
        }
        toggleFav(token, favId, favType);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A toolbar recreated with its screen reads the event again.
        if (getActivity().isFinishing()) {
            EventBus.getDefault().removeStickyEvent(FavEvent.class);
        }
    }

    @SuppressWarnings("unused")
    public void onEvent(FavEvent event) {
        favId = event.id;
        favType = event.type;

        String token;
        try {
            token = AccountPrefs.getInstance().getAccount().getToken();
        } catch (ApiException e) {
            return;
        }
        loadFavStatus(favId, favType, token);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // registerSticky hands over the latest sticky FavEvent at once, so the status load starts
        // as soon as the view exists.
        EventBus.getDefault().registerSticky(this);
    }

}
