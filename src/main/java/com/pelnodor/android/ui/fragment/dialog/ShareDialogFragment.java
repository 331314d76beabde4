/*
 * Bottom sheet dialog that lets the user share a page link to one of five targets, shown as icons
 * in a grid. share rewrites the link, packs title, message and link into a ShareEvent, posts it as
 * a sticky EventBus event and shows the fragment. onCreate takes that event and removes it.
 * Tapping an icon shows a nested LoadingDialog, schedules ShareDialogRunnable and calls
 * ShareHelper for the chosen target, and onStop closes the loading dialog again.
 */
package com.pelnodor.android.ui.fragment.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.okhttp.HttpUrl;
import com.pelnodor.android.App;
import com.pelnodor.android.R;
import com.pelnodor.android.event.ShareEvent;
import com.pelnodor.android.http.ApiUrls;
import com.pelnodor.share.ShareHelper;

import de.greenrobot.event.EventBus;

public class ShareDialogFragment extends BaseDialogFragment implements AdapterView.OnItemClickListener {
    private static final String TAG = ShareDialogFragment.class.getSimpleName();

    @Bind(R.id.share_grid)
    GridView mShareGrid;

    ShareAdapter adapter;
    ShareEvent shareInfo;
    DialogFragment loadingDialog;

    private void setupGrid() {
        adapter = new ShareAdapter(getActivity());
        // Item order matters, because onItemClick maps positions 0 to 4 to targets in this order.
        adapter.addItem(new ValueHolder(R.drawable.ic_wechat));
        adapter.addItem(new ValueHolder(R.drawable.ic_wechat_circle));
        adapter.addItem(new ValueHolder(R.drawable.ic_qq));
        adapter.addItem(new ValueHolder(R.drawable.ic_qzone));
        adapter.addItem(new ValueHolder(R.drawable.ic_weibo));

        mShareGrid.setAdapter(adapter);
        mShareGrid.setOnItemClickListener(this);
    }

    public static void share(Context context, String title, String msg, String url) {
        // Contexts that are not a FragmentActivity are ignored, and nothing is shown.
        if (context instanceof FragmentActivity) {
            FragmentManager manager = ((FragmentActivity) context).getSupportFragmentManager();
            share(manager, title, msg, url);
        }
    }

    public static void share(FragmentManager manager, String title, String msg, String url) {
        // Point the link at the share page and strip the user token from it
        String urlReplaced = url.replaceFirst("/(api|index|Api)/", "/Share/");
        // Relative paths get the API base prepended. For example, "/index/news/5?userToken=t"
        // becomes ApiUrls.apiUrl + "/Share/news/5?userToken=t", and the token parameter is then
        // removed.
        if (!urlReplaced.startsWith("http")) urlReplaced = ApiUrls.apiUrl + urlReplaced;

        urlReplaced = HttpUrl.parse(urlReplaced).newBuilder().removeAllQueryParameters("userToken").build().toString();

        // An empty message is replaced by the app name.
        ShareEvent shareInfo = new ShareEvent(title, TextUtils.isEmpty(msg) ? App.getApp().getString(R.string.app_name) : msg, urlReplaced);
        // Posted sticky so the event is still there when the new fragment's onCreate runs.
        EventBus.getDefault().postSticky(shareInfo);

        new ShareDialogFragment().show(manager, TAG);
    }

    final void dismissLoading() {
        if (loadingDialog != null) loadingDialog.dismissAllowingStateLoss();
        loadingDialog = null;
    }

    @OnClick(R.id.cancel)
    void onCancelBtnClick() {
        dismissAllowingStateLoss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Removing the sticky event right after reading it stops a later dialog from reusing this
        // share.
        shareInfo = EventBus.getDefault().getStickyEvent(ShareEvent.class);
        EventBus.getDefault().removeStickyEvent(ShareEvent.class);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.AppBaseTheme_Dialog_NoTitle);
        // Anchors the dialog to the bottom of the screen on a plain white background.
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0xFFFFFFFF));

        View dialogView = View.inflate(getActivity(), R.layout.dialog_share, null);
        ButterKnife.bind(this, dialogView);

        dialog.setContentView(dialogView);
        // Full screen width, with the height fitted to the content.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Runs after ButterKnife.bind, since setupGrid uses mShareGrid.
        setupGrid();
        return dialog;
    }

    @Override
    public void onDestroyView() {
        ButterKnife.unbind(this);
        // Also clears any ShareEvent posted while this dialog was showing.
        EventBus.getDefault().removeStickyEvent(ShareEvent.class);
        super.onDestroyView();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Closes the loading dialog from an earlier tap before showing a new one in the child
        // fragment manager.
        dismissLoading();
        loadingDialog = LoadingDialog.showDialog(getChildFragmentManager(), getString(R.string.share_loading));
        view.postDelayed(new ShareDialogRunnable(this), 2000L);

        String title = shareInfo.shareTitle;
        // With no content, the message is built from the title between a fixed prefix and suffix.
        String content = TextUtils.isEmpty(shareInfo.shareContent) ? "【一起镇江】" + title + " 快来点击哦 " : shareInfo.shareContent;
        String url = shareInfo.shareUrl;

        if (position == 0) {
            ShareHelper.shareWebpage(false, getActivity(), title, content, url, null);

        } else if (position == 1) {
            ShareHelper.shareWebpage(true, getActivity(), title, content, url, null);

        } else if (position == 2) {
            ShareHelper.shareToQq(getActivity(), title, content, null, url);

        } else if (position == 3) {
            ShareHelper.shareToQzone(getActivity(), title, content, null, url);

        } else {
            // This branch, taken for position 4 and above, puts the link inside the text and
            // passes no separate url.
            content = "【一起镇江】" + title + " 快来点击哦 " + url;
            ShareHelper.shareToWeiboSpaced(getActivity(), title, content, null, null);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // No pending event means there is nothing to share, for example after recreation without a
        // fresh share call, so the dialog closes.
        if (this.shareInfo == null) dismissAllowingStateLoss();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Leaving the screen always closes the loading dialog.
        dismissLoading();
    }
}
