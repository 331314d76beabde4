/*
 * Displays a single Coupon and lets the user redeem it. startCoupon passes the coupon as a
 * Parcelable "COUPON" extra in a new task. onCreate reads it from the intent or from saved state,
 * finishes if neither has it, and otherwise finds the text views and fills them. useCoupon sends
 * the token and the coupon's scan type, coupon id and activity id to ApiService, and
 * CouponSubscriber handles the reply. onGiveSuccess shows a toast and closes the screen.
 */
package com.pelnodor.android.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.pelnodor.android.App;
import com.pelnodor.android.R;
import com.pelnodor.android.bean.Coupon;
import com.pelnodor.android.data.AccountPrefs;
import com.pelnodor.android.exception.ApiException;
import com.pelnodor.android.http.ApiService;
import com.pelnodor.android.http.ServiceFactory;
import com.pelnodor.android.subscriber.SchedulerTransformer;

public class CouponActivity extends BackableTitleBarActivity {

    private Coupon coupon;
    private TextView prizeNameView;
    private TextView prizeTypeView;
    private TextView shopNameView;
    private TextView validDateView;

    public static void startCoupon(Context context, Coupon coupon){
        Intent intent = new Intent(context, CouponActivity.class)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra("COUPON", coupon);
        context.startActivity(intent);
    }

    private void showCoupon(Coupon coupon){
        this.coupon = coupon;

        prizeNameView.setText(getString(R.string.prize_name_with_label, coupon.getPrizeName()));
        prizeTypeView.setText(getString(R.string.prize_category_with_label,
                getResources().getStringArray(R.array.coupon_category)[coupon.getPrizeType()]));
        shopNameView.setText(getString(R.string.recipient_with_label, coupon.getShopName()));
        validDateView.setText(getString(R.string.valid_date_with_label, coupon.getValidDate()));
    }

    private boolean hasCouponExtra(Intent intent){
        // readCoupon sets the coupon field as a side effect. A null intent returns false.
        return intent != null && readCoupon(intent.getExtras());
    }

    /**
     * Also serves saved state. A null bundle or a missing key returns false and leaves coupon
     * unchanged.
     */
    private boolean readCoupon(Bundle extras){
        if(extras != null && extras.containsKey("COUPON")){
            coupon = extras.getParcelable("COUPON");
            return true;
        }
        return false;
    }


    private void initViews(){
        prizeNameView = (TextView)findViewById(R.id.coupon_family);
        prizeTypeView = (TextView)findViewById(R.id.prize_type);
        shopNameView = (TextView)findViewById(R.id.shop_name);
        validDateView = (TextView)findViewById(R.id.valid_date);

        findViewById(R.id.button_wrapper2)
                .setOnClickListener(new CouponClickListener(this));
    }

    final void onGiveSuccess(){
        App.showToast("发放成功");
        finish();
    }

    /**
     * If reading the token fails, the error is handled and no request is made. coupon is non-null
     * here, because onCreate finishes before the views are wired when it is missing.
     */
    final void useCoupon(){
        String token;
        try{
            token = AccountPrefs.getInstance().getAccount().getToken();
        }catch(ApiException e){
            handleApiException(e);
            return;
        }

        ApiService api = ServiceFactory.createService(ApiService.class);
        api.useCoupon(token, coupon.getScanType(), coupon.getCouponId(), coupon.getActivityId())
                .compose(new SchedulerTransformer())
                .subscribe(new CouponSubscriber(this, this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon);
        // The empty branches only set the order of the sources: the intent first, then saved
        // state.
        if(hasCouponExtra(getIntent())){

        }else if(readCoupon(savedInstanceState)){

        }

        if(coupon == null){
            finish();
        }else{
            // The views must be found before showCoupon, because showCoupon writes into them.
            initViews();
            showCoupon(coupon);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saving the coupon lets a recreated activity restore it through readCoupon.
        outState.putParcelable("COUPON", coupon);
    }
}
