/*
 * Static entry points that turn a title, summary, link and image into a share on QQ, Qzone, WeChat
 * or Weibo. QQ and Qzone calls both end in shareToTencent, which fills a parameter Bundle and
 * hands it to the Tencent SDK together with a QqShareListener. A WeChat webpage share first loads
 * a thumbnail through ImageLoader. ShareImageListener then calls shareToWeixin with the bitmap, or
 * with null on failure, so the send happens asynchronously. Weibo shares are packed into a
 * WeiboMultiMessage and handed to WeiboShareTempActivity, which handles authorization and sending.
 */
package com.pelnodor.share;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.pelnodor.android.R;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.utils.StorageUtils;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.MusicObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

public class ShareHelper {
    /**
     * Replaced with a fresh instance on every shareToTencent call.
     */
    private static Tencent tencent = null;

    /**
     * Builds an id from the current time in milliseconds. For example, type "webpage" at
     * millisecond 12345 gives "webpage12345", and a null type gives "12345". Two calls with the
     * same type in the same millisecond produce the same id.
     */
    public static String makeUniqueId(String type) {
        return (type == null ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis());
    }

    public static void postShareEvent() {
        EventBus.getDefault().post(new ShareEvent());
    }

    public static void shareToQq(Context context, String title, String summary, String targetImgUrl,
                                 String targetUrl) {
        ShareHelper.shareToQq(context, title, summary, targetImgUrl, targetUrl, null);
    }

    public static void shareToQq(Context context, String title, String summary, String targetImgUrl,
                                 String targetUrl, String audioUrl) {
        ShareHelper.shareToTencent(false, context, title, summary, targetImgUrl, targetUrl,
                                          audioUrl);
    }

    public static void shareToQzone(Context context, String title, String summary, String targetImgUrl,
                                    String targetUrl) {
        ShareHelper.shareToQzone(context, title, summary, targetImgUrl, targetUrl, null);
    }

    public static void shareToQzone(Context context, String title, String summary, String targetImgUrl,
                                    String targetUrl, String audioUrl) {
        ShareHelper.shareToTencent(true, context, title, summary, targetImgUrl, targetUrl, audioUrl);
    }

    /**
     * context is cast to Activity for the SDK call, so it must be one. ShareApp must already be
     * created, because its application context is used to create the Tencent instance.
     */
    public static void shareToTencent(boolean isToQZone, Context context, String title, String summary,
                                      String targetImgUrl, String targetUrl, String audioUrl) {
        tencent = Tencent.createInstance("YOUR_QQ_APP_ID", ShareApp.getInstance().getApplicationContext());

        final Bundle params = new Bundle();

        params.putInt("req_type", 1);
        params.putString("title", title);
        params.putString("summary", summary);
        params.putString("appName", context.getString(R.string.app_share_name));

        // An empty or null targetUrl is sent as an empty string rather than left out.
        params.putString("targetUrl", TextUtils.isEmpty(targetUrl) ? "" : targetUrl);

        // The bundled logo is written to the shared temp file on every call, and its path is
        // always the first imageUrl entry. When targetImgUrl is given, it becomes the second
        // entry.
        Uri logoImgURI = ShareHelper.saveTempImage(
                BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_logo));

        ArrayList<String> logoUrl = new ArrayList<>(1);
        logoUrl.add(logoImgURI.getPath());
        if (!TextUtils.isEmpty(targetImgUrl)) {
            logoUrl.add(targetImgUrl);
        }
        params.putStringArrayList("imageUrl", logoUrl);
        // Audio is attached only when audioUrl is non-empty and does not end in m3u8, so an HLS
        // playlist is skipped.
        if (!TextUtils.isEmpty(audioUrl)) {
            if (!audioUrl.endsWith("m3u8"))
                params.putString("audio_url", audioUrl);
        }

        QqShareListener shareListener = new QqShareListener(context);
        // Both branches use the same params and listener; only the SDK method called differs.
        if (isToQZone) {
            tencent.shareToQzone((Activity) context, params, shareListener);
        } else {
            params.putInt("req_type", 1);
            tencent.shareToQQ((Activity) context, params, shareListener);
        }
    }

    /**
     * Package-visible bridge that lets ShareImageListener reach the private shareToWeixin.
     */
    static void shareToWeixinFromListener(boolean isQzone, Context context, WXMediaMessage.IMediaObject object,
                                          String title, String description, Bitmap thumb) {
        ShareHelper.shareToWeixin(isQzone, context, object, title, description, thumb);
    }

    /**
     * isQzone picks the WeChat scene: the timeline when true, a chat session when false.
     */
    private static void shareToWeixin(final boolean isQzone, final Context context,
                                      final WXMediaMessage.IMediaObject object, final String title,
                                      final String description, Bitmap thumb) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
        api.registerApp("YOUR_WECHAT_APP_ID");
        // If WeChat is not installed or its API check fails, nothing is sent and the user only
        // sees a string-resource toast.
        if (api.isWXAppInstalled() && api.isWXAppSupportAPI()) {
            WXMediaMessage msg = new WXMediaMessage(object);
            msg.title = title;
            msg.description = description;

            // A missing or failed thumbnail falls back to the bundled logo, so every message sent
            // here has a thumb image.
            if (thumb == null) {
                thumb = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_logo);
            }
            msg.setThumbImage(thumb);
            thumb.recycle();

            SendMessageToWX.Req req = new SendMessageToWX.Req();
            // Each request gets a time-based transaction id with the webpage prefix, whatever the
            // type of the media object.
            req.transaction = ShareHelper.makeUniqueId("webpage");
            req.scene = isQzone ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
            req.message = msg;
            api.sendReq(req);
        } else {
            ShareApp.showMessage(context.getString(R.string.info_need_lastest_wx));
        }
    }

    /**
     * Wraps targetUrl as a WeChat webpage object. The actual send happens later, once the
     * thumbnail from targetImgUrl has loaded or failed.
     */
    public static void shareWebpage(boolean isQzone, Context context, String title, String description,
                                    String targetUrl, String targetImgUrl) {
        ShareHelper.loadThumbAndShare(isQzone, context, new WXWebpageObject(targetUrl), title,
                                             description, targetImgUrl);
    }

    public static Uri saveTempImage(Bitmap bitmap) {
        // Every call overwrites the same tempImg.png in the directory from StorageUtils.getCacheDirectory.
        File file = new File(StorageUtils.getCacheDirectory(ShareApp.getInstance()) + "/tempImg.png");
        // Any exception while writing is printed and swallowed; the file Uri is returned either
        // way.
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Uri.fromFile(file);
    }

    private static void loadThumbAndShare(boolean isQzone, Context context, WXMediaMessage.IMediaObject object,
                                          String title, String description, String thumbUrl) {
        // Requests the image at a target size of 120 by 120. The listener receives either the
        // loaded bitmap or the failure, and carries the share data on to shareToWeixin.
        ImageLoader.getInstance().loadImage(thumbUrl, new ImageSize(120, 120),
                                new ShareImageListener(isQzone, context, object, title, description));
    }

    /**
     * Always builds a text part. It adds an image part when imgUrl is non-empty, and a music part
     * when streamUrl is non-empty and does not end in m3u8. It then launches
     * WeiboShareTempActivity with the assembled message.
     */
    public static void shareToWeibo(Context context, String title, String summary,
                                    String targetUrl, String imgUrl, String streamUrl, String audioUrl) {
        WeiboMultiMessage share = new WeiboMultiMessage();
        TextObject textObject = new TextObject();
        textObject.a = "";
        textObject.g = summary;
        textObject.d = title;
        textObject.e = summary;
        share.a = textObject;

        if (!TextUtils.isEmpty(imgUrl)) {
            ImageObject imageObject = new ImageObject();
            imageObject.h = imgUrl;
            imageObject.d = title;
            imageObject.e = summary;
            // With a null type, makeUniqueId gives just the current millisecond count as text.
            imageObject.c = ShareHelper.makeUniqueId(null);
            share.b = imageObject;
        }
        // HLS streams are not shared as music
        if (!TextUtils.isEmpty(streamUrl)) {
            if (!streamUrl.endsWith("m3u8")) {
                MusicObject musicObject = new MusicObject();
                share.c = musicObject;

                musicObject.g = summary;
                musicObject.d = title;
                musicObject.e = summary;
                // A missing audioUrl becomes an empty string, and streamUrl fills both i and j.
                musicObject.a = TextUtils.isEmpty(audioUrl) ? "" : audioUrl;
                musicObject.i = streamUrl;
                musicObject.j = streamUrl;
                musicObject.k = 10;

                musicObject.c = ShareHelper.makeUniqueId(null);
                // decodeFile reads imgUrl as a local file path.
                musicObject.a(BitmapFactory.decodeFile(imgUrl));
            }
        }
        WeiboShareTempActivity.launch(context, share);
    }

    /**
     * Same as shareToWeibo with no stream or audio, except that one space is appended to summary,
     * so "Hi" becomes "Hi ".
     */
    public static void shareToWeiboSpaced(Context context, String title, String summary,
                                          String targetUrl, String imgUrl) {
        shareToWeibo(context, title, summary + " ", targetUrl, imgUrl, null, null);
    }

}
