/*
 * Toolbar with favourite, comment and share buttons whose clicks are forwarded to the hosting
 * activity through FavToolBarView. It supplies the favourite container to the base class and the
 * static postFavByUrl helper.
 */
package com.pelnodor.android.ui.fragment;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.OnClick;

import com.pelnodor.android.R;
import com.pelnodor.android.event.FavEvent;

public class ToolBarFragment extends ToolBarFavFragment {

    @Bind(R.id.btn_fav)
    ViewGroup mFavBtnContainer;

    /**
     * Valid only between onAttach and onDetach; a click outside that span would meet a null
     * listener.
     */
    FavToolBarView listener;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_page_toolbar;
    }

    @Override
    protected ViewGroup getFavContainer() {
        return mFavBtnContainer;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement FavToolBarView, otherwise attaching fails at once.
        if (!FavToolBarView.class.isInstance(context)) {
            throw new UnsupportedOperationException(
                    "Please implements OnToolBarClickListener");
        }
        this.listener = (FavToolBarView) context;
    }

    @OnClick(R.id.btn_comment)
    void onCommentBtnClick() {
        listener.openComments();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @OnClick(R.id.btn_fav)
    void onFavBtnClick(View v) {
        // When the host reports the item as already favourited, the click does nothing, so this
        // button can only add a favourite, never remove one.
        if (listener.isFavorited()) {
            return;
        }
        toggleFavWithToken();
    }

    @OnClick(R.id.btn_share)
    void onShareBtnClick() {
        // The share button calls the host's refreshData, not a share method.
        listener.refreshData();
    }

    /**
     * String.replace removes every literal ".html", so "abc.html" becomes "abc". A null or empty
     * url posts nothing.
     */
    public static void postFavByUrl(String title, String url) {
        if (!TextUtils.isEmpty(url)) {
            String type = url.replace(".html", "");
            postFavEvent(new FavEvent(title, type));
        }
    }
}
