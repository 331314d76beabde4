/*
 * Opens a car detail page from a routed URL and passes its three identifiers to the new activity
 * through a sticky EventBus event rather than the intent. startFromUrl reads serialId, dealerId
 * and dealerName from the URL, joins them into one "#"-separated tag with packIds and hands that
 * tag to startDetail. onCreate then calls loadEventIds, which splits the sticky tag back into the
 * three fields. The comment and booking callbacks read those fields, so the fields are set only
 * after onCreate has run with a sticky TagEvent present.
 */
package com.pelnodor.android.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.squareup.okhttp.HttpUrl;
import com.pelnodor.android.bean.CommentType;
import com.pelnodor.android.event.TagEvent;
import com.pelnodor.android.router.UrlParams;
import com.pelnodor.android.ui.fragment.CarDetailFragment;
import com.pelnodor.android.ui.fragment.HouseToolBarFragment;
import com.pelnodor.android.ui.fragment.dialog.CarBookingDialog;

import de.greenrobot.event.EventBus;

import java.util.Map;

public class CarDetailActivity extends CardDetailActivity {
    String serialId;
    String dealerId;
    String dealerName;

    /**
     * Joins the ids with "#", so ("12", "7", "Main St") becomes "12#7#Main St". splitIds reverses
     * this by position, so the values must not contain "#" if they are to come back in the right
     * fields.
     */
    public static String packIds(String serialId, String dealerId, String dealerName){
        return serialId + "#" + dealerId +"#" +dealerName;
    }

    public static void startFromUrl(Context context, String url){
        HttpUrl router = HttpUrl.parse(url);
        if (router == null) return;
        String serialId = router.queryParameter("serialId");
        String dealerId = router.queryParameter("dealerId");
        String dealerName = router.queryParameter("dealerName");
        // If HttpUrl leaves any of the three values empty, UrlParams.parseQueryMap runs instead.
        // Its map then replaces all three values, not only the missing ones.
        if(TextUtils.isEmpty(serialId) || TextUtils.isEmpty(dealerId) || TextUtils.isEmpty(dealerName)){
            Map<String, String> urlParams = UrlParams.parseQueryMap(url);
            if(urlParams == null){
                return;
            }
            serialId = urlParams.get("serialId");
            dealerId = urlParams.get("dealerId");
            dealerName = urlParams.get("dealerName");
        }
        // Nothing is started unless all three values are non-empty, so a URL that lacks any one of
        // them opens no page.
        if(!TextUtils.isEmpty(serialId) && !TextUtils.isEmpty(dealerId) && !TextUtils.isEmpty(dealerName))
            startDetail(context, CarDetailActivity.class, packIds(serialId, dealerId, dealerName));
    }

    public static String[] splitIds(String eventString){
        return eventString.split("#");
    }

    /**
     * Reads the tag that startDetail posted as a sticky event. With no TagEvent, the fields stay
     * null and no favourite event is posted. The tag must split into at least three parts for
     * indexes 0 to 2.
     */
    private void loadEventIds(){
        TagEvent tagEvent = EventBus.getDefault().getStickyEvent(TagEvent.class);
        if(tagEvent != null){
            String[] idArray = splitIds(tagEvent.tag);
            serialId = idArray[0];
            dealerId = idArray[1];
            dealerName = idArray[2];
        }else{
            return;
        }

        // Posts the "carCard" favourite event keyed by serialId, and only once the ids have been
        // loaded.
        HouseToolBarFragment.postFavEvent("carCard", serialId);
    }

    @Override
    public Fragment createContentFragment() {
        return new CarDetailFragment();
    }


    @Override
    public void onRetry() {

    }

    @Override
    public void onCommentClick() {
        CardCommentActivity.startComment(this, CommentType.carCard, serialId);
    }

    @Override
    public void onBookingClick() {
        CarBookingDialog.newInstance(dealerName, dealerId, serialId).show(getSupportFragmentManager(), "CarBookingDialog");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Loads the ids after super.onCreate has queued the content and toolbar fragments, so the
        // fields are filled within the same onCreate.
        loadEventIds();
    }
}
