package com.qiniu.pili.droid.report.stats;

import android.content.Context;

/**
 * Where StreamReporter's lines go. Reported lines wait in ReportBuffer for sending; stream and play
 * lines are also kept here per session kind until clear().
 */
final class EventInfo {
    private Context context;
    private final StringBuilder streamLines = new StringBuilder();
    private final StringBuilder playLines = new StringBuilder();

    void init(Context context) {
        this.context = context;
    }

    void report(String line) {
        ReportBuffer.getInstance().append(line);
    }

    void appendStream(String line) {
        streamLines.append(line);
    }

    void appendPlay(String line) {
        playLines.append(line);
    }

    void clear() {
        ReportBuffer.getInstance().clear();
        streamLines.setLength(0);
        playLines.setLength(0);
    }
}
