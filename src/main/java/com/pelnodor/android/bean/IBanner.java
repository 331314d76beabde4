/*
 * Read-only contract for a serializable banner: id, title, banner, link URL and a web-URL flag.
 */
package com.pelnodor.android.bean;

import java.io.Serializable;

public interface IBanner extends Serializable{
    String getId();

    String getTitle();

    String getBanner();

    String getLinkUrl();

    boolean isWebUrl();
}
