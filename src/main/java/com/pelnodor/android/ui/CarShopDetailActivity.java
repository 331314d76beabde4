/*
 * Shows a shop goods page in a web content fragment with a CarShopToolBar at the bottom, and
 * handles calling the shop and exchanging the goods. startShopDetail posts the goods id as a
 * sticky DataEvent before it launches the activity. onCreate reads the id back and onDestroy
 * removes it, so the id travels outside the intent. onResult stores a URL that onCall later opens.
 * onExchange sends the account token and goods id to the exchange endpoint, and
 * CarShopDetailSubscriber handles the reply.
 */
package com.pelnodor.android.ui;

import android.content.Context;
import android.os.Bundle;

import com.pelnodor.android.R;
import com.pelnodor.android.data.AccountPrefs;
import com.pelnodor.android.event.DataEvent;
import com.pelnodor.android.exception.ApiException;
import com.pelnodor.android.http.ServiceFactory;
import com.pelnodor.android.http.PelnodorApi;
import com.pelnodor.android.router.ActivityNavigator;
import com.pelnodor.android.subscriber.SchedulerTransformer;
import com.pelnodor.android.ui.fragment.CarShopDetailFragment;
import com.pelnodor.android.ui.fragment.CarShopToolBar;
import com.pelnodor.android.ui.fragment.LoadingView;
import com.pelnodor.android.ui.fragment.SimpleWebContentFragment;
import com.pelnodor.android.ui.fragment.StringCallback;

import de.greenrobot.event.EventBus;

public class CarShopDetailActivity extends SimpleWebContentActivity implements LoadingView, StringCallback {
    private String goodsId;
    private String shopUrl;

    public static void startShopDetail(Context context, String detailUrl, String goodsId){
        // The event is posted before the launch so it already exists when onCreate reads it.
        // EventBus keeps only the latest sticky event of each class, so a newer goods id replaces
        // an older one.
        EventBus.getDefault().postSticky(new DataEvent(goodsId));
        launch(context, CarShopDetailActivity.class, detailUrl);
    }

    @Override
    public void onResult(String result) {
        // Stores the result for onCall. Until this runs, shopUrl is null and onCall passes null to
        // openUrl.
        shopUrl = result;
    }

    @Override
    protected SimpleWebContentFragment createFragment() {
        return new CarShopDetailFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_card_detail_webview;
    }

    @Override
    public void onCall() {
        ActivityNavigator.openUrl(this, shopUrl);
    }

    @Override
    public void onExchange() {
        String token;
        try{
            // If reading the account token throws ApiException, the exception goes to
            // handleApiException and no exchange request is made.
            token = AccountPrefs.getInstance().getAccount().getToken();
        }catch(ApiException e){
            handleApiException(e);
            return;
        }

        PelnodorApi pelnodorApi = ServiceFactory.createService(PelnodorApi.class);
        pelnodorApi.exchangeShopGoodsById(token, goodsId)
                .compose(new SchedulerTransformer())
                .subscribe(new CarShopDetailSubscriber(this, this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DataEvent dataEvent = EventBus.getDefault().getStickyEvent(DataEvent.class);
        // Without a sticky DataEvent, goodsId stays null, and onExchange then sends null as the
        // goods id.
        if(dataEvent !=null){
            goodsId = dataEvent.data;
        }

        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.bottom_bar, new CarShopToolBar())
                .commit();
    }

    @Override
    protected void onDestroy() {
        // Clears the sticky goods id so it does not outlive this screen. Only startShopDetail
        // posts a new one.
        EventBus.getDefault().removeStickyEvent(DataEvent.class);
        super.onDestroy();
    }
}
