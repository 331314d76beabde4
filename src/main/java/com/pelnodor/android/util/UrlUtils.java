package com.pelnodor.android.util;

import com.pelnodor.android.router.UrlParams;

/**
 * The url helpers of UrlParams under the name util callers use.
 */
public class UrlUtils extends UrlParams {
}
