/*
 * Common fragment base that holds request subscriptions, routes request start, finish and error
 * callbacks to the owning BaseActivity's loading and error UI, and manages view-lifecycle
 * resources. onViewCreated stores the root view, binds ButterKnife fields, calls initViews and
 * optionally registers with EventBus. onDestroyView reverses this: it cancels everything in
 * SubscriptionManager, unregisters, unbinds and releases image resources. Subclasses supply
 * getLayoutId and may override restoreArguments, needEventBus and the request hooks. Page start
 * and end are reported to the analytics agent in onResume and onPause.
 */
package com.pelnodor.android.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.umeng.analytics.MobclickAgent;
import com.pelnodor.android.App;
import com.pelnodor.android.R;
import com.pelnodor.android.http.NetworkBehavior;
import com.pelnodor.android.subscriber.SubscriberHost;
import com.pelnodor.android.subscriber.SubscriptionManager;
import com.pelnodor.android.ui.BaseActivity;

import de.greenrobot.event.EventBus;

public abstract class BaseFragment extends Fragment implements SubscriberHost, NetworkBehavior {
    /**
     * Simple class name of the runtime subclass, used as the log tag.
     */
    protected final String tag = getClass().getSimpleName();

    /**
     * Collects subscriptions registered through addSubscription so that onDestroyView can cancel
     * them together.
     */
    SubscriptionManager subscriptions = new SubscriptionManager();

    private View rootView;

    /**
     * Logs only when isEventBusEnabled returns true, which in this class it never does, so a
     * subclass must override it to get lifecycle logs.
     */
    protected void logDebug(Object msg) {
        if (isEventBusEnabled())
            App.logWithTag(tag, msg);
    }

    public static boolean isTextEmpty(TextView textView) {
        return BaseActivity.isTextEmpty(textView);
    }

    public static String getTextValue(TextView textView) {
        return BaseActivity.getTrimmedText(textView);
    }

    /**
     * Unchecked cast to whatever type the caller assigns; rootView is only set in onViewCreated,
     * so this needs to run after that.
     */
    public <T extends View> T findView(int viewId) {
        return (T) rootView.findViewById(viewId);
    }

    protected View inflateView(LayoutInflater inflater, ViewGroup container, int resource) {
        return inflater.inflate(resource, container, false);
    }

    @Override
    public void addSubscription(rx.Subscription subscription) {
        subscriptions.addSubscription(subscription);
    }


    /**
     * Errors are delegated to the hosting BaseActivity; any other host gets a generic
     * unknown-error message.
     */
    @Override
    public void onError(Throwable throwable) {
        FragmentActivity activity = getActivity();
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).onError(throwable);
        } else
            App.showMessage(R.string.unknown_error);
    }

    @Override
    public void onComplete() {
        onRequestFinished();
    }

    @Override
    public void onRequestStart() {
        onRequestStarted();
    }

    public void handleError(Throwable throwable) {
        onError(throwable);
    }

    public void handleException(Throwable throwable) {
        onError(throwable);
    }

    public void handleApiException(Throwable throwable) {
        onError(throwable);
    }

    /**
     * The default reports that nothing was restored; overrides return true when the bundle
     * supplied their state.
     */
    protected boolean restoreArguments(Bundle bundle) {
        return false;
    }

    protected boolean needEventBus() {
        return false;
    }

    public void onRequestFinished() {
        dismissLoading();
    }

    public BaseActivity getBaseActivity() {
        return (BaseActivity) getActivity();
    }

    protected abstract int getLayoutId();

    public View getRootView() {
        return rootView;
    }

    protected boolean isEventBusEnabled() {
        return false;
    }

    public void initViews() {

    }

    /**
     * Outside a BaseActivity only a placeholder message is shown instead of a loading indicator.
     */
    public void showLoading() {
        FragmentActivity activity = getActivity();
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).showLoading();
        } else {
            App.showMessage("mock show loading");
        }
    }

    public void onRequestStarted() {
        showLoading();
    }

    public void dismissLoading() {
        FragmentActivity activity = getActivity();
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).hideLoading();
        } else {
            App.showMessage("mock dismiss loading");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        logDebug("onCreateView");

        // A non-positive layout id falls back to the platform's default view creation; inflateView
        // is the hook that BaseRefreshFragment overrides to wrap the layout.
        int layoutId = getLayoutId();
        return layoutId > 0 ? inflateView(inflater, container, layoutId) :
                super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        logDebug("onDestroyView");
        // Subscriptions are cancelled before unbinding, so no result arrives after the bound views
        // are cleared below.
        subscriptions.unsubscribe();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        ButterKnife.unbind(this);
        super.onDestroyView();
        // rootView still refers to the view captured in onViewCreated, because it is only
        // reassigned there.
        BaseActivity.releaseViewImageRes(rootView);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        logDebug("onHiddenChanged -> hidden[" + hidden + "]");
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onPause() {
        logDebug("onPause");
        super.onPause();
        MobclickAgent.onPageEnd(BaseFragment.this.getClass().getName());
    }

    @Override
    public void onResume() {
        logDebug("onResume");
        super.onResume();
        MobclickAgent.onPageStart(BaseFragment.this.getClass().getName());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        logDebug("onViewCreated");
        super.onViewCreated(view, savedInstanceState);
        rootView = view;
        rootView.setOnTouchListener(new NoTouchListener(this));


        // Binding happens before initViews so that bound fields are filled when subclasses set up
        // views; EventBus registration comes last.
        ButterKnife.bind(this, view);
        initViews();
        if (needEventBus()) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        logDebug("setUserVisibleHint -> isVisibleToUser[" + isVisibleToUser + "]");
        super.setUserVisibleHint(isVisibleToUser);
    }

}
