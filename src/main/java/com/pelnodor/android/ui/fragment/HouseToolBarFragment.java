/*
 * Toolbar with favourite, booking and comment buttons whose clicks go to the hosting context
 * through LoadingCallback. The generated binder fills mFavBtnContainer and routes clicks here, and
 * the container reaches the inherited favourite logic through getFavContainer. Every click handler
 * calls clickListener, which is set in onAttach and cleared in onDetach.
 */
package com.pelnodor.android.ui.fragment;

import android.content.Context;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.OnClick;

import com.pelnodor.android.R;
import com.pelnodor.android.event.FavEvent;

public class HouseToolBarFragment extends ToolBarFavFragment {
    @Bind(R.id.fav_btn_container)
    ViewGroup mFavBtnContainer;

    /**
     * Wraps the url and favourite value in a FavEvent for the inherited single-argument overload.
     */
    public static void postFavEvent(String url, String fav) {
        postFavEvent(new FavEvent(url, fav));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_house_info_toolbar;
    }

    @Override
    protected ViewGroup getFavContainer() {
        return mFavBtnContainer;
    }

    @OnClick(R.id.toolbar_comment)
    void onCommentBtnClick() {
        clickListener.onCommentClick();
    }

    @OnClick(R.id.toolbar_book)
    void onBookBtnClick() {
        clickListener.onBookingClick();
    }

    @OnClick(R.id.fav_btn_container)
    void onFavBtnClick() {
        // The favourite toggle runs first, then the host is told through onRetry.
        toggleFavWithToken();
        clickListener.onRetry();
    }

    LoadingCallback clickListener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement LoadingCallback fails attachment with
        // UnsupportedOperationException.
        boolean isImp = LoadingCallback.class.isInstance(context);
        if (!isImp) {
            throw new UnsupportedOperationException("Please implements OnHouseToolBarClickListener");
        }
        clickListener = (LoadingCallback) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        clickListener = null;
    }
}
