/*
 * Base for a scrolling banner of hot messages of type T: subclasses supply the request and the
 * click action. The banner starts hidden, takes its list from the arguments or saved state, and
 * otherwise requests one after a delay. An empty result hides it and removes the fragment itself.
 * Scrolling follows onStart and onStop, and a tapped item is found from its view tag.
 */
package com.pelnodor.android.ui.fragment;

import android.os.Bundle;
import android.view.View;

import com.pelnodor.android.R;
import com.pelnodor.android.bean.HotMessage;
import com.pelnodor.android.subscriber.SchedulerTransformer;
import com.pelnodor.android.widget.view.MarqueeView;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public abstract class HotMessageBannerFragment<T extends HotMessage> extends BaseFragment implements View.OnClickListener {

    MarqueeView marqueeView;
    /**
     * Null until restored or loaded; null is what triggers the first request.
     */
    ArrayList<T> messages;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Hidden until setMessages has a non-empty list, so no empty banner flashes.
        getRootView().setVisibility(View.GONE);
        marqueeView = (MarqueeView) findView(R.id.marqueeView);
        // Arguments win: saved state is only read when the arguments hold no messages.
        boolean exist = readState(getArguments());
        if (!exist) {
            readState(savedInstanceState);
        }
        if (messages == null) {
            loadMessages();
        }
    }

    // requests the messages after a short delay
    private void loadMessages() {
        // Waits two seconds, then BannerMessagesFunc supplies the request that
        // BannerListSubscriber receives; the Func1 cast is raw.
        rx.Observable.timer(2L, TimeUnit.SECONDS)
                .flatMap((rx.functions.Func1) new BannerMessagesFunc(this))
                .compose(new SchedulerTransformer())
                .subscribe(new BannerListSubscriber(this, this));
    }

    protected abstract rx.Observable<ArrayList<T>> requestMessages();

    /**
     * Null or empty hides the banner, which also removes this fragment; otherwise the adapter is
     * rebuilt and scrolling starts.
     */
    public void setMessages(ArrayList<T> list) {
        messages = list;
        if (messages == null || messages.isEmpty()) {
            updateVisibility(View.GONE);
        } else {
            updateVisibility(View.VISIBLE);
            showMessages();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_hot_message_banner;
    }

    public void hideBanner() {
        updateVisibility(View.GONE);
    }

    public void showMessages() {
        marqueeView.setAdapter(new HotMessageBannerAdapter(this, getActivity(), messages));
        marqueeView.startScroll();
    }

    @Override
    public void onClick(View v) {
        if (messages != null && !messages.isEmpty()) {
            // The tag is an item position that may exceed the list size, so it is wrapped: tag 7
            // with 3 messages selects index 1.
            T message = messages.get(((Integer) v.getTag()) % messages.size());
            onMessageClicked(message);
        }
    }

    protected abstract void onMessageClicked(T message);

    protected boolean readState(Bundle savedInstanceState) {
        if (savedInstanceState != null && savedInstanceState.containsKey("HOT_MESSAGE_DATA")) {
            // Unchecked cast: whatever was stored under the key is taken as the list.
            messages = (ArrayList<T>) savedInstanceState.getSerializable("HOT_MESSAGE_DATA");
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the list even when it is null.
        outState.putSerializable("HOT_MESSAGE_DATA", messages);
    }

    @Override
    public void onStart() {
        super.onStart();
        marqueeView.startScroll();
    }

    @Override
    public void onStop() {
        super.onStop();
        marqueeView.stopScroll();
    }

    private void updateVisibility(int visibility) {
        if (View.GONE == visibility) {
            getRootView().setVisibility(View.GONE);
            try {
                // Removes the fragment without regard to saved state, and any exception, such as
                // from a detached fragment with no activity, is ignored.
                getActivity().getSupportFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            } catch (Exception e) {
            }
        } else {
            getRootView().setVisibility(View.VISIBLE);
        }
    }
}
