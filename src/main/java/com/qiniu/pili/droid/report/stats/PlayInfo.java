/*
 * Holds the event label and stream connection details that begin every stream and play line
 * StreamReporter emits. setEvent and setDetails only store values, and toString joins them into a
 * tab-separated prefix.
 */
package com.qiniu.pili.droid.report.stats;

public final class PlayInfo {

    private String eventName;
    private String host;
    private String cdnIp;
    private String pushUrl;
    private String networkType;
    private String region;

    final StreamReporter owner;

    public PlayInfo(StreamReporter owner) {
        this.owner = owner;
    }

    public void setEvent(String name, String version) {
        // Joins the name and version with a dot, so ("stream_start", "v2") becomes
        // "stream_start.v2".
        eventName = name + "." + version;
    }

    public void setDetails(String pushUrl, String cdnIp, String networkType, String host, String region) {
        this.pushUrl = pushUrl;
        this.cdnIp = cdnIp;
        this.networkType = networkType;
        this.host = host;
        this.region = region;
    }

    @Override
    public String  toString() {
            // Eight fields; any detail not yet set prints as "-", and the last field is the
            // wall-clock time in milliseconds when the line is formatted, not when setDetails ran.
            return StreamReporter.dashIfEmpty(eventName) + "\t" + StreamReporter.dashIfEmpty(pushUrl) + "\t" + StreamReporter.dashIfEmpty(cdnIp)
                    + "\t" + StreamReporter.dashIfEmpty(host) + "\t" + StreamReporter.dashIfEmpty(region)
                    + "\t" + StreamReporter.dashIfEmpty(networkType) + "\t" + StreamReporter.dashIfEmpty(this.owner.appName)
                    + "\t" + Long.toString(System.currentTimeMillis());
    }
}
