/*
 * Lets the user pick a contact and donate a coupon code to them. onCreate reads "code" and
 * "backCode" from the intent and shows CouponGiveFragment above CouponGiveToolBarFragment. It then
 * starts an asynchronous phone-contacts query through ContactsQueryHandler. A GiveCouponEvent on
 * EventBus sets userId. sendContactEvent posts contactName as an IMPORT ContactEvent and resets
 * userId to "". onActionDone donates the code to userId through ApiService, and
 * CouponGiveSubscriber handles the reply.
 */
package com.pelnodor.android.ui;

import android.content.AsyncQueryHandler;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.util.Log;
import android.widget.Button;

import com.pelnodor.android.App;
import com.pelnodor.android.R;
import com.pelnodor.android.data.AccountPrefs;
import com.pelnodor.android.event.ContactEvent;
import com.pelnodor.android.event.ContactSource;
import com.pelnodor.android.event.GiveCouponEvent;
import com.pelnodor.android.exception.ApiException;
import com.pelnodor.android.http.ApiService;
import com.pelnodor.android.http.ServiceFactory;
import com.pelnodor.android.ui.fragment.ActionView;
import com.pelnodor.android.ui.fragment.CouponGiveFragment;
import com.pelnodor.android.ui.fragment.CouponGiveToolBarFragment;
import com.pelnodor.android.widget.view.SimpleTitleBar;

import de.greenrobot.event.EventBus;

public class CouponGiveActivity extends BackableTitleBarActivity implements ActionView {
    private AsyncQueryHandler queryHandler;
    /**
     * The empty string means no contact is selected, and onActionDone tests for exactly that.
     */
    private String userId = "";
    String contactName = "";
    private Button button = null;
    String code = "";
    int backCode = 0;

    private void queryContacts(){
        Uri uri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;
        // The query covers one row per phone number, with these columns. AsyncQueryHandler hands
        // the cursor to ContactsQueryHandler's completion callback.
        String[] projection = {
                Phone._ID,
                Phone.DISPLAY_NAME,
                Phone.NUMBER,
                Phone.SORT_KEY_PRIMARY,
                Phone.CONTACT_ID,
                Phone.PHOTO_ID,
                Phone.LOOKUP_KEY
        };
        // Sorts by the primary sort key with localized collation, ascending. The query token is 0
        // and the cookie is null.
        queryHandler.startQuery(0, null, uri, projection, null, null, Phone.SORT_KEY_PRIMARY + " COLLATE LOCALIZED asc");
    }

    @Override
    protected void setupTitleBar(SimpleTitleBar titleBar) {
        super.setupTitleBar(titleBar);
        titleBar.setRightTextResource(R.string.send_office)
                .setRightClickListener(new CouponGiveClickListener(this));
    }

    protected void sendContactEvent(){
        EventBus.getDefault().post(new ContactEvent(ContactSource.IMPORT, contactName));
        userId = "";
    }

    @Override
    public void onActionDone() {
        Log.v("onsubmit", "yes");
        // A GiveCouponEvent must have set userId since the last sendContactEvent. Otherwise a
        // toast is shown and nothing is sent.
        if(userId.equals("")){
            toast(R.string.no_contact_selected);
            return;
        }else{
            Log.v("uid", userId);
        }

        String token;
        try{
            token = AccountPrefs.getInstance().getAccount().getToken();
        }catch(ApiException e){
            handleApiException(e);
            return;
        }
        // code is "" when the intent had no "code" extra. This is checked only after the token has
        // been read.
        if(code.equals("")){
            App.showToast("error!");
            return;
        }

        ApiService api = ServiceFactory.createService(ApiService.class);
        // Subscribes on the io scheduler and observes on the main thread directly, rather than
        // through SchedulerTransformer.
        api.donateCoupon(token, userId, code)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new CouponGiveSubscriber(this, this));
    }

    @Override
    public boolean showsBackButton() {
        return true;
    }

    @Override
    public boolean needsEventBus() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        code = intent.getStringExtra("code");
        // Turning null into "" lets the later code.equals check run without a null receiver.
        if (code == null) code = "";
        backCode = intent.getIntExtra("backCode", 0);

        setContentView(R.layout.activity_card_detail_webview);
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.bottom_bar, new CouponGiveToolBarFragment())
                .commit();
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.content_webview, new CouponGiveFragment())
                .commit();

        // The handler must exist before queryContacts, which calls startQuery on it.
        queryHandler = new ContactsQueryHandler(this, getContentResolver());
        queryContacts();
    }

    /**
     * Each event overwrites the previous selection. The event's coupon field holds the user id
     * that is sent in the donation.
     */
    public void onEvent(GiveCouponEvent event){
        userId = event.coupon;
    }
}
