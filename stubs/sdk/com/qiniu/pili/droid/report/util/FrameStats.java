// Stand-in for the Qiniu Pili report utilities (com.qiniu.pili.droid.report.util.FrameStats): rendered-frame counters.
// Written from the app's callers; not the SDK's code.
package com.qiniu.pili.droid.report.util;

public class FrameStats {
    public int frameCount;
    public int fpsTotal;
    public int dropTotal;
}
