/*
 * The tool bar on a service page, with favourite, call and share buttons. The service identity
 * arrives as a sticky FavEvent, which postFavEvent posts and which is received once the fragment
 * registers in onViewCreated. That event also fetches the favourite state when a user is signed
 * in. A PhoneNumberEvent supplies the number for the call button. Each button reports to the host
 * activity, which must implement SightPageView, and share and favourite also send a request
 * through ApiService.
 */
package com.pelnodor.android.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.OnClick;

import com.pelnodor.android.R;
import com.pelnodor.android.data.AccountPrefs;
import com.pelnodor.android.event.FavEvent;
import com.pelnodor.android.event.PhoneNumberEvent;
import com.pelnodor.android.exception.ApiException;
import com.pelnodor.android.http.ApiService;
import com.pelnodor.android.http.ServiceFactory;
import com.pelnodor.android.subscriber.EmptySubscriber;
import com.pelnodor.android.subscriber.SchedulerTransformer;
import com.pelnodor.android.router.ActivityNavigator;
import com.pelnodor.android.router.ViewGroupUtils;

import de.greenrobot.event.EventBus;

public class ServiceToolBarFragment extends BaseFragment {
  /**
   * Holds the favourite button; setFavVisible marks its first child.
   */
  @Bind(R.id.fav_btn_container) ViewGroup mFavBtnContainer;
  /**
   * Set only by a PhoneNumberEvent; while it is empty, the call button dials nothing.
   */
  private String phoneNumber;
  /**
   * All three stay null until a FavEvent arrives, so requests sent before then carry null values.
   */
  private String serviceId, serviceName, serviceType;
  SightPageView callback;

  public static void postFavEvent(String serviceId, String serviceName, String serviceType) {
    // Posted as sticky, so a tool bar that registers later still receives the latest event.
    EventBus.getDefault().postSticky(new FavEvent(serviceId, serviceName, serviceType));
  }

  @Override protected int getLayoutId() {
    return R.layout.layout_service_tool_bar;
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // registerSticky delivers any FavEvent or PhoneNumberEvent already posted as sticky, so
    // postFavEvent may run before this fragment's view exists.
    EventBus.getDefault().registerSticky(this);
  }

  @OnClick(R.id.share_btn) void onShareBtnClick() {
    String token;
    try {
      token = AccountPrefs.getInstance().getAccount().getToken();
    } catch (ApiException e) {
      // sharing is counted without a login as well
      token = null;
    }
    ServiceFactory.createService(ApiService.class)
        .shareIncrement(serviceId, serviceName, serviceType, token)
        .compose(new SchedulerTransformer())
        .subscribe(new EmptySubscriber(this));
    // onShareClick is called right after subscribing, not from the request's result.
    callback.onShareClick();
  }

  @OnClick(R.id.fav_btn_container) void onFavBtnClick(View v) {
    String token;
    try {
      token = AccountPrefs.getInstance().getAccount().getToken();
    } catch (ApiException e) {
      logDebug(e);
      // Without a token nothing happens: neither the host nor the server is told.
      return;
    }
    // The host hears of the click before the toggle request is sent.
    callback.onFavClick();
    ServiceFactory.createService(ApiService.class)
        .toggleFav(serviceId, serviceName, serviceType, token)
        .compose(new SchedulerTransformer())
        .subscribe(new ServiceToolBarFavSubscriber(this, this));
  }

  @OnClick(R.id.call_btn) void onCallBtnClick() {
    if (!TextUtils.isEmpty(phoneNumber)) {
      ActivityNavigator.callPhone(getActivity(), phoneNumber);
    }
    // refreshData is called even when no phone number is known.
    callback.refreshData();
  }

  public void setFavVisible(boolean visible) {
    // Passes the flag to ViewGroupUtils for the container's first child.
    ViewGroupUtils.setFirstChildSelected(mFavBtnContainer, visible);
  }

  @Override public void onAttach(Activity activity) {
    super.onAttach(activity);
    // An activity that is not a SightPageView makes attaching throw.
    if (SightPageView.class.isInstance(activity)) {
      callback = (SightPageView) activity;
    } else {
      throw new UnsupportedOperationException("Please implements OnServiceToolBarClickListener");
    }
  }

  @Override public void onDetach() {
    super.onDetach();
    callback = null;
  }

  public void onEvent(FavEvent event) {
    // The sticky copy is removed, so the same event is not delivered again on a later
    // registration.
    EventBus.getDefault().removeStickyEvent(event);
    // The ids are stored before the token check, so share and favourite have them even without a
    // login.
    serviceId = event.serviceId;
    serviceName = event.serviceName;
    serviceType = event.serviceType;
    String token;
    try {
      token = AccountPrefs.getInstance().getAccount().getToken();
    } catch (ApiException e) {
      // Signed-out users get no request for the favourite state.
      return;
    }
    ServiceFactory.createService(ApiService.class)
        .getFavStatus(serviceId, serviceName, serviceType, token)
        .compose(new SchedulerTransformer())
        .subscribe(new ServiceToolBarStateSubscriber(this, this));
  }

  public void onEvent(PhoneNumberEvent event) {
    // A later event replaces the stored number.
    phoneNumber = event.phone;
  }
}
