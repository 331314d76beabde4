/*
 * App update record; isForceUpdate is true only when mustdownFlg equals "1" ignoring case, and
 * null gives false.
 */
package com.pelnodor.android.bean;

import java.io.Serializable;

public class VersionInfo implements Serializable {
    public String version; // app version
    public String downUrl;
    public String updateTime;
    public String notes;
    public String mustdownFlg;

    public boolean isForceUpdate() {
        return "1".equalsIgnoreCase(mustdownFlg);
    }

}
