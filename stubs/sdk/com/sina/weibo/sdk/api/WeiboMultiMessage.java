// Stand-in for the Sina Weibo SDK (com.sina.weibo.sdk.api.WeiboMultiMessage): a = text, b = image, c = music;
// a(Bundle) writes the message into a Bundle, b(Bundle) reads it back.
// The SDK ships with shrunk member names; the stand-in keeps the names the app calls.
// Written from the app's callers; not the SDK's code.
package com.sina.weibo.sdk.api;

import android.os.Bundle;

public class WeiboMultiMessage {
    public TextObject a;
    public ImageObject b;
    public MusicObject c;

    public Bundle a(Bundle bundle) {
        bundle.putSerializable("_weibo_message_text", a);
        bundle.putSerializable("_weibo_message_image", b);
        bundle.putSerializable("_weibo_message_media", c);
        return bundle;
    }

    public WeiboMultiMessage b(Bundle bundle) {
        a = (TextObject) bundle.getSerializable("_weibo_message_text");
        b = (ImageObject) bundle.getSerializable("_weibo_message_image");
        c = (MusicObject) bundle.getSerializable("_weibo_message_media");
        return this;
    }
}
