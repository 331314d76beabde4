/*
 * Car variant of the house booking dialog. It adds a serial id, read from the SERIAL_ID key of the
 * arguments or the saved state, and sends it to bookingCar along with the house id, name, phone
 * and token. newInstance builds the dialog through HouseBookingDialog.newInstanceOf and then adds
 * the serial id to the same arguments Bundle.
 */
package com.pelnodor.android.ui.fragment.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.pelnodor.android.subscriber.SchedulerTransformer;
import com.pelnodor.android.http.ApiUrls;
import com.pelnodor.android.http.PelnodorApi;
import com.pelnodor.android.http.ServiceFactory;
import com.pelnodor.android.ui.BaseActivity;

public class CarBookingDialog extends HouseBookingDialog implements View.OnClickListener {
    String serialId;

    @Override
    boolean restoreArguments(Bundle bundle) {
        // The serial id is read before the parent restores the title and house id. It is set even
        // when the parent returns false because TITLE is missing.
        if (bundle != null && bundle.containsKey("SERIAL_ID")) {
            this.serialId = bundle.getString("SERIAL_ID");
        }
        return super.restoreArguments(bundle);
    }

    @Override
    protected int getLayoutId() {
        // The parent passes this value to setTitle in onCreateDialog, so it chooses the dialog's
        // title.
        return 2131165248;
    }

    @Override
    void bindViews(View view) {
        super.bindViews(view);
        ((TextView) view.findViewById(2131624155)).setText(2131165249);
    }

    @Override
    void submitBooking(String realName, String phone) {
        // The token comes from the parent's bindViews, so it stays null if the account lookup
        // failed there. The reply goes to CarBookingSubscriber.
        ServiceFactory.createService(PelnodorApi.class).bookingCar(ApiUrls.getCommonParams(), this.serialId, getHouseId(), realName, phone, getToken()).compose(new SchedulerTransformer()).subscribe(new CarBookingSubscriber(this, (BaseActivity) getActivity()));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("SERIAL_ID", this.serialId);
    }

    public static CarBookingDialog newInstance(String title, String houseId, String serialId) {
        // newInstanceOf returns null when reflection fails, and in that case getArguments on the
        // next line throws NullPointerException.
        CarBookingDialog dialog = (CarBookingDialog) newInstanceOf(CarBookingDialog.class, title, houseId);
        Bundle args = dialog.getArguments();
        args.putString("SERIAL_ID", serialId);
        return dialog;
    }
}
