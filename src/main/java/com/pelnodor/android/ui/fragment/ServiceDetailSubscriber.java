/*
 * Handles the service detail response. On success it broadcasts the phone number from the response
 * data as a PhoneNumberEvent on the default EventBus and then loads the HTML into
 * ServiceDetailFragment. On failure it shows the message.
 */
package com.pelnodor.android.ui.fragment;

import com.pelnodor.android.App;
import com.pelnodor.android.subscriber.NetworkSubscriber;
import com.pelnodor.android.subscriber.SubscriptionHost;
import com.pelnodor.android.bean.PhoneNumber;
import com.pelnodor.android.event.PhoneNumberEvent;
import com.pelnodor.android.http.response.HtmlPhoneNumberResponse;

import de.greenrobot.event.EventBus;

final class ServiceDetailSubscriber extends NetworkSubscriber<HtmlPhoneNumberResponse> {
  final ServiceDetailFragment fragment;

  ServiceDetailSubscriber(ServiceDetailFragment fragment, SubscriptionHost host) {
    super(host);
    this.fragment = fragment;
  }

  public void handlePhoneResponse(HtmlPhoneNumberResponse response) {
    if (response.isSuccess()) {
      // A plain post, not sticky, made before the page loads, so only subscribers registered at
      // this moment receive the number.
      EventBus.getDefault().post(new PhoneNumberEvent(response.data.phone));
      fragment.loadHtml(response.html);
    } else {
      App.showMessage(response.message);
    }
  }

  @Override public void onNext(HtmlPhoneNumberResponse response) {
    handlePhoneResponse(response);
  }
}
