/*
 * Holds the lazily initialised singleton that ReportBuffer.getInstance returns.
 */
package com.qiniu.pili.droid.report.stats;

class ReportBufferHolder {
    public static final ReportBuffer instance = new ReportBuffer();
}
