/*
 * Builds the application-level prefix for app, network and system lines: event label, time,
 * session type, app name and user id.
 */
package com.qiniu.pili.droid.report.stats;

public final class SessionInfo {
    private String eventName;
    private String type;
    private long timestamp;

    final StreamReporter owner;

    public SessionInfo(StreamReporter owner) {
        this.owner = owner;
        // Stays "publish" until setType changes it.
        type = "publish";
    }

    private void updateTimestamp() {
        timestamp = System.currentTimeMillis();
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setEvent(String eventName, String eventVersion) {
        this.eventName = eventName + "." + eventVersion;
    }

    @Override
    public String toString() {
        // The timestamp is refreshed on every toString, so it records when the line is formatted.
        updateTimestamp();
        return StreamReporter.dashIfEmpty(eventName) + "\t" + timestamp + "\t" + StreamReporter.dashIfEmpty(type)
            + "\t" + StreamReporter.dashIfEmpty(this.owner.appName) + "\t" + StreamReporter.dashIfEmpty(this.owner.userId);
    }
}
