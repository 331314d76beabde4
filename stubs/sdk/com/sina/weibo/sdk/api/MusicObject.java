// Stand-in for the Sina Weibo SDK (com.sina.weibo.sdk.api.MusicObject): a = action url, g = default text, i/j = data urls,
// k = duration, a(Bitmap) sets the thumbnail (kept as JPEG bytes).
// The SDK ships with shrunk member names; the stand-in keeps the names the app calls.
// Written from the app's callers; not the SDK's code.
package com.sina.weibo.sdk.api;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public class MusicObject extends BaseMediaObject {
    public String a;
    public String g;
    public String i;
    public String j;
    public int k;
    public byte[] thumbData;

    /** A null bitmap (e.g. a path that did not decode) leaves no thumbnail. */
    public void a(Bitmap bitmap) {
        if (bitmap == null) {
            thumbData = null;
            return;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 85, out);
        thumbData = out.toByteArray();
    }
}
