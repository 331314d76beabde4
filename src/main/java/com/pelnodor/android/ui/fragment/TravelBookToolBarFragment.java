/*
 * Toolbar for a travel booking page. The book id arrives through a sticky TravelBookInitEvent and
 * is used by the book and share buttons. The call and share actions, and the refresh after
 * booking, go to the host activity through TravelPageView. Registration in onViewCreated picks up
 * an id posted before this view existed.
 */
package com.pelnodor.android.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.pelnodor.android.R;
import com.pelnodor.android.data.AccountPrefs;
import com.pelnodor.android.event.TravelBookInitEvent;
import com.pelnodor.android.exception.ApiException;
import com.pelnodor.android.http.ApiService;
import com.pelnodor.android.http.ServiceFactory;
import com.pelnodor.android.subscriber.EmptySubscriber;
import com.pelnodor.android.subscriber.SchedulerTransformer;
import com.pelnodor.android.ui.TravelLineDetailActivity;
import com.pelnodor.android.ui.fragment.dialog.TravelBookDialog;

import de.greenrobot.event.EventBus;

public class TravelBookToolBarFragment extends BaseFragment {

    /**
     * Valid only between onAttach and onDetach.
     */
    TravelPageView listener;

    /**
     * Null until a TravelBookInitEvent is delivered; clicks before that pass null on.
     */
    private String bookId;

    /**
     * Sticky, so a toolbar created after the detail request starts still gets the id.
     */
    public static void postTravelBookInit(String bookId) {
        EventBus.getDefault().postSticky(new TravelBookInitEvent(bookId));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_page_toolbar_travel_book;
    }

    /**
     * Returns "line" only when hosted by TravelLineDetailActivity, otherwise null, and the null is
     * passed to shareIncrement unchanged.
     */
    public String getSourceType() {
        String type = null;
        if (getActivity() instanceof TravelLineDetailActivity) {
            type = "line";
        }
        return type;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement TravelPageView or attaching fails.
        if (!TravelPageView.class.isInstance(context)) {
            throw new UnsupportedOperationException(
                    "Please implements OnToolBarClickListener");
        }
        this.listener = (TravelPageView) context;
    }

    @OnClick(R.id.btn_book)
    void onBookBtnClick() {
        // Booking needs an account. Without a token the failure is logged and neither the dialog
        // nor the refresh happens.
        String token;
        try {
            token = AccountPrefs.getInstance().getAccount().getToken();
        } catch (ApiException e) {
            logDebug(e);
            return;
        }
        TravelBookDialog.show(getActivity().getSupportFragmentManager())
                .setLineInfo(bookId, token);
        // Runs right after the dialog is shown, without waiting for the dialog's result.
        listener.refreshData();
    }

    @OnClick(R.id.btn_call)
    void onCallBtnClick() {
        listener.callPhone();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @SuppressWarnings("unused")
    public void onEvent(TravelBookInitEvent event) {
        // The sticky event is removed as soon as it is read, so each posted id is consumed once
        // and a later toolbar does not reuse it.
        EventBus.getDefault().removeStickyEvent(event);
        this.bookId = event.bookId;
    }

    @OnClick(R.id.btn_share)
    void onShareBtnClick() {
        // Unlike booking, a missing token does not stop sharing; the count request is sent with a
        // null token.
        String token = null;
        try {
            token = AccountPrefs.getInstance().getAccount().getToken();
        } catch (ApiException ignored) {
        }

        ServiceFactory.createService(ApiService.class)
                .shareIncrement("travel", bookId, getSourceType(), token)
                .compose(new SchedulerTransformer())
                .subscribe(new EmptySubscriber(this));

        // Called straight after subscribing, so the share action does not wait for or depend on
        // the count request.
        listener.share();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // registerSticky delivers a TravelBookInitEvent that was posted before this view existed.
        EventBus.getDefault().registerSticky(this);
    }
}
