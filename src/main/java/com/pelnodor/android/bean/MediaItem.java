/*
 * Describes one photo, audio or video attachment by a local path, a server-relative URL, a type
 * flag and a duration. getAbsoluteRemoteUrl joins the imagePath prefix to remoteUrl and passes the
 * result to ApiUrls.getWebUrl, and getReadableDuration formats duration through
 * DateUtils.formatDuration.
 */
package com.pelnodor.android.bean;

import com.pelnodor.android.http.ApiUrls;
import com.pelnodor.android.router.DateUtils;

public class MediaItem {
    /**
     * Type values are distinct powers of two (1, 2, 4, 8), and type holds whichever one a
     * constructor was given.
     */
    public static final int TYPE_NONE = 1;
    public static final int TYPE_PHOTO = 2;
    public static final int TYPE_AUDIO = 4;
    public static final int TYPE_VIDEO = 8;

    public String remoteUrl;
    /**
     * Defaults to empty, so getAbsoluteRemoteUrl adds no prefix unless a caller such as
     * SceneEntity sets one, e.g. "a/" plus "b.jpg" becomes getWebUrl("a/b.jpg").
     */
    public String imagePath = "";
    public String localPath;
    public int type;
    public long duration;

    public MediaItem(int type) {
        this.type = type;
    }

    public MediaItem(String localPath, String remoteUrl, int type) {
        this.localPath = localPath;
        this.remoteUrl = remoteUrl;
        this.type = type;
    }

    public MediaItem(String localPath, String remoteUrl, long duration, int type) {
        this.localPath = localPath;
        this.remoteUrl = remoteUrl;
        this.type = type;
        this.duration = duration;
    }

    public String getAbsoluteRemoteUrl() {
        return ApiUrls.getWebUrl(imagePath + remoteUrl);
    }

    public String getLocalPath() {
        return localPath;
    }

    public String getReadableDuration() {
        return DateUtils.formatDuration(duration);
    }

    public String getRemoteUrl() {
        return remoteUrl;
    }

    public int getType() {
        return type;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("MediaItem{");
        sb.append("localPath='").append(localPath).append('\'');
        sb.append(", remoteUrl='").append(remoteUrl).append('\'');
        sb.append(", type=").append(type);
        sb.append(", duration=").append(duration);
        sb.append('}');
        return sb.toString();
    }
}
