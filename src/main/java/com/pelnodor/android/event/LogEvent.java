/*
 * Wraps a single log string in a public field set by the constructor.
 */
package com.pelnodor.android.event;

public class LogEvent {
    public String log;

    public LogEvent(String log) {
        this.log = log;
    }
}
