// Stand-in for the Sina Weibo SDK: the common part of a shared object (c = id, d = title, e = description).
// The SDK ships with shrunk member names; the stand-in keeps the names the app calls.
// Written from the app's callers; not the SDK's code.
package com.sina.weibo.sdk.api;

import java.io.Serializable;

public abstract class BaseMediaObject implements Serializable {
    public String c;
    public String d;
    public String e;
}
