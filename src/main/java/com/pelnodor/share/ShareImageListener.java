/*
 * Connects an asynchronous ImageLoader thumbnail load back to the WeChat share. It holds the share
 * arguments captured in ShareHelper.loadThumbAndShare, and when loading ends it calls
 * ShareHelper.shareToWeixinFromListener. Success passes the loaded bitmap. Failure passes null,
 * which makes the send fall back to the bundled logo. Both handled outcomes continue the share
 * rather than dropping it.
 */
package com.pelnodor.share;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;

final class ShareImageListener extends SimpleImageLoadingListener {
    final boolean isQzone;
    final Context context;
    final WXMediaMessage.IMediaObject mediaObject;
    final String title;
    final String description;

    ShareImageListener(boolean isQzone, Context context, WXMediaMessage.IMediaObject mediaObject,
                       String title, String description) {
        this.isQzone = isQzone;
        this.context = context;
        this.mediaObject = mediaObject;
        this.title = title;
        this.description = description;
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        super.onLoadingComplete(imageUri, view, loadedImage);
        ShareHelper.shareToWeixinFromListener(isQzone, context, mediaObject, title, description, loadedImage);
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        super.onLoadingFailed(imageUri, view, failReason);
        ShareHelper.shareToWeixinFromListener(isQzone, context, mediaObject, title, description, null);
    }

}
