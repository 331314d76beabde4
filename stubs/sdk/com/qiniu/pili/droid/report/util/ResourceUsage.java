// Stand-in for the Qiniu Pili report utilities (com.qiniu.pili.droid.report.util.ResourceUsage): CPU and memory use in percent.
// Written from the app's callers; not the SDK's code.
package com.qiniu.pili.droid.report.util;

public class ResourceUsage {
    public int cpuUsage;
    public int memoryUsage;
}
