/*
 * Holds the latest publishing counters that the caller supplies through setStats, and renders them
 * as the tab-separated tail of StreamReporter's periodic "stream" line. Nothing is computed here:
 * setStats overwrites the fields in one call, and toString prints them in the same order as the
 * parameters.
 */
package com.qiniu.pili.droid.report.stats;

public final class PushStats {
    /**
     * Public, so callers can also change it directly between setStats calls.
     */
    public int bufferedCount;
    private long beginAt;
    private long endAt;
    private int videoSendFrames;
    private int videoDroppedFrames;
    private int audioSendFrames;
    private int audioDroppedFrames;
    private int videoFps;
    private int audioFps;
    private int frameRate;
    private long bitrate;
    private long totalSendBytes;
    private int gopTime;

    final StreamReporter owner;

    public PushStats(StreamReporter owner) {
        this.owner = owner;

        bufferedCount = 0;
        beginAt = 0;
        endAt = 0;
        videoSendFrames = 0;
        videoDroppedFrames = 0;
        audioSendFrames = 0;
        audioDroppedFrames = 0;
        videoFps = 0;
        audioFps = 0;
        frameRate = 0;
        bitrate = 0;
        totalSendBytes = 0;

    }

    /**
     * Replaces the values in one call with no partial update, and returns true in every case.
     */
    public boolean setStats(long beginAt, long endAt, int bufferedCount, int videoSendFrames, int videoDroppedFrames,
                            int audioSendFrames, int audioDroppedFrames, int videoFps, int audioFps, int frameRate, long bitrate, long totalSendBytes, int gopTime) {

        this.beginAt = beginAt;
        this.endAt = endAt;
        this.bufferedCount = bufferedCount;
        this.videoSendFrames = videoSendFrames;
        this.videoDroppedFrames = videoDroppedFrames;
        this.audioSendFrames = audioSendFrames;
        this.audioDroppedFrames = audioDroppedFrames;
        this.videoFps = videoFps;
        this.audioFps = audioFps;
        this.frameRate = videoFps;
        this.frameRate = frameRate;
        this.bitrate = bitrate;
        this.totalSendBytes = totalSendBytes;
        this.gopTime = gopTime;

        return true;
    }

    @Override
    public String toString() {
        // Each piece carries its own trailing tab, so only gopTime, appended last, ends the record
        // without one; there are thirteen fields in all.
        String begin = beginAt + "\t";
        String end = endAt + "\t";
        String buffer = bufferedCount + "\t";
        String videoFrames = videoSendFrames + "\t";
        String videoDropped = videoDroppedFrames + "\t";
        String audioFrames = audioSendFrames + "\t";
        String audiodDropped = audioDroppedFrames + "\t";
        String vfps = videoFps + "\t";
        String afps = audioFps + "\t";
        String frate = frameRate + "\t";
        String br = bitrate + "\t";
        String sendBytes = totalSendBytes + "\t";

        return begin + end + buffer + videoFrames + videoDropped + audioFrames + audiodDropped
                + vfps + afps + frate + br + sendBytes + gopTime;
    }
}
