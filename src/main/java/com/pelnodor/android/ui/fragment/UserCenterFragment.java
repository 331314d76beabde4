/*
 * User centre page: it loads the member index HTML for the logged-in account and turns link clicks
 * into screens for profile, reservations, favourites, wallet, friends, feedback and avatar upload.
 * The page reloads on every onStart, on restored arguments and after a successful avatar upload.
 * Each load needs a token; without an account nothing is requested.
 */
package com.pelnodor.android.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.pelnodor.android.data.AccountPrefs;
import com.pelnodor.android.exception.ApiException;
import com.pelnodor.android.http.ApiService;
import com.pelnodor.android.http.ServiceFactory;
import com.pelnodor.android.ui.AccountInfoModifyActivity;
import com.pelnodor.android.ui.FavoriteActivity;
import com.pelnodor.android.ui.FeedbackActivity;
import com.pelnodor.android.ui.FriendsActivity;
import com.pelnodor.android.ui.MyReservActivity;
import com.pelnodor.android.ui.MyWalletActivity;
import com.pelnodor.android.ui.UploadAvatarPhotoActivity;
import com.pelnodor.android.router.ActivityNavigator;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UserCenterFragment extends BaseWebRefreshFragment {

    /**
     * Argument key checked by restoreArguments.
     */
    private static String URL_ARG = "url";
    private String url;

    /**
     * Subscribes on the IO scheduler and delivers on the main thread, so the subscriber can touch
     * views.
     */
    private void loadMemberIndex(String token) {
        ServiceFactory.createService(ApiService.class)
                .getMemberIndex(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new UserCenterHtmlSubscriber(this, this));
    }

    @Override
    protected boolean restoreArguments(Bundle arguments) {
        // A "url" argument is stored and triggers a load, which onStart will then repeat.
        if (arguments != null && arguments.containsKey(URL_ARG)) {
            url = arguments.getString(URL_ARG);
            onRefresh();
        }
        return super.restoreArguments(arguments);
    }

    @Override
    public void onOpenUrl(String url) {
        // A null url, or one with no slash, is ignored.
        if (url == null || url.lastIndexOf("/") == -1) {
            return;
        }
        // Checks run in order and the first substring match wins; for example a url containing
        // both "friend" and "feedback" opens FriendsActivity.
        if (url.contains("modifyInfo")) {
            startActivity(new Intent(getActivity(), AccountInfoModifyActivity.class));
        } else if (url.contains("reserv")) {
            startActivity(new Intent(getActivity(), MyReservActivity.class));
        } else if (url.contains("favorite")) {
            ActivityNavigator.launch(getActivity(), FavoriteActivity.class);
        } else if (url.contains("wallet")) {
            startActivity(new Intent(getActivity(), MyWalletActivity.class));
        } else if (url.contains("friend")) {
            startActivity(new Intent(getActivity(), FriendsActivity.class));
        } else if (url.contains("feedback")) {
            startActivity(new Intent(getActivity(), FeedbackActivity.class));
        } else if (url.contains("modifyAvator")) {
            // The result comes back with this request code to onActivityResult.
            startActivityForResult(new Intent(getActivity(), UploadAvatarPhotoActivity.class), 0x111);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result from the avatar screen reloads the page; cancelling leaves it
        // unchanged.
        if (requestCode == 0x111 && resultCode == Activity.RESULT_OK) {
            onRefresh();
        }
    }

    @Override
    public void onRefresh() {
        String token;
        try {
            // When no token can be read, the error is logged and no load is attempted.
            token = AccountPrefs.getInstance().getAccount().getToken();
        } catch (ApiException e) {
            logDebug(e);
            return;
        }
        loadMemberIndex(token);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reloads on every start, so returning from any opened screen refreshes the page.
        onRefresh();
    }
}
