/*
 * Shows a housing card detail in a HouseDetailFragment. The detail is loaded from the "index"
 * query parameter of the sticky TagEvent's tag and handed to HouseCardSubscriber. Comment and
 * booking both use houseId, and booking also uses the current title text. The sticky event is read
 * but not removed here, so it stays available to later readers.
 */
package com.pelnodor.android.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.pelnodor.android.bean.CommentType;
import com.pelnodor.android.event.TagEvent;
import com.pelnodor.android.ui.fragment.HouseDetailFragment;
import com.pelnodor.android.ui.fragment.dialog.HouseBookingDialog;
import com.pelnodor.android.router.UrlParams;

import de.greenrobot.event.EventBus;

public class HouseDetailActivity extends CardDetailActivity {

    /**
     * Not assigned in this class; other code in the package can set it, and until then comment and
     * booking pass null.
     */
    String houseId;
    private void loadHouseDetail() {
        TagEvent event = EventBus
                .getDefault().getStickyEvent(TagEvent.class);
        // Without a pending TagEvent no detail request is made.
        if (event != null) {
            UrlParams.queryParamObservable(event.tag, "index").subscribe(new HouseCardSubscriber(this, this));
        }
    }

    @Override
    public Fragment createContentFragment() {
        return new HouseDetailFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadHouseDetail();
    }

    @Override
    public void onRetry() {
    }

    @Override
    public void onCommentClick() {
        CardCommentActivity.startComment(this, CommentType.houseCard, houseId);
    }

    @Override
    public void onBookingClick() {
        // The dialog receives the title text currently shown in the title bar together with
        // houseId.
        HouseBookingDialog.newInstanceWithHouse(
                getTitleBar().getTitleView().getText().toString(), houseId)
                .show(getSupportFragmentManager(), "HouseBookingDialog");
    }
}
