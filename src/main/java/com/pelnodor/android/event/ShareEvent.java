/*
 * Carries share data in one of two forms: the one-argument constructor fills only share, and the
 * three-argument one fills title, content and url, leaving the rest null.
 */
package com.pelnodor.android.event;

public class ShareEvent {
    public String share;

    public String shareTitle;
    public String shareContent;
    public String shareUrl;

    public ShareEvent(String share) {
        this.share = share;
    }

    public ShareEvent(String shareTitle, String shareContent, String shareUrl) {
        this.shareTitle = shareTitle;
        this.shareContent = shareContent;
        this.shareUrl = shareUrl;
    }
}
