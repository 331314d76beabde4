/*
 * Holds the latest playback counters that the caller supplies through setStats, and renders them
 * as the tab-separated tail of StreamReporter's periodic "play" line. No value is derived here;
 * the fields are overwritten together and printed in parameter order.
 */
package com.qiniu.pili.droid.report.stats;

public final class StreamStats {

    private long beginAt;
    private long endAt;
    private long gopTime;
    private int videoSendFrames;
    private int videoDroppedFrames;
    private int audioSendFrames;
    private int audioDroppedFrames;
    private int videoFps;
    private int audioFps;
    private int frameRate;
    private int bitrate;
    private long totalSendBytes;
    private long totalRecvBytes;

    final StreamReporter owner;
    public StreamStats(StreamReporter owner) {
        this.owner = owner;

        beginAt = 0;
        endAt = 0;
        gopTime = 0;
        videoSendFrames = 0;
        videoDroppedFrames = 0;
        audioSendFrames = 0;
        audioDroppedFrames = 0;
        videoFps = 0;
        audioFps = 0;
        frameRate = 0;
        bitrate = 0;
        totalSendBytes = 0;
        totalRecvBytes = 0;

    }
    /**
     * Replaces all thirteen values in one call and returns true in every case.
     */
    public boolean setStats(long beginAt, long endAt, long gopTime, int videoSendFrames, int videoDroppedFrames, int audioSendFrames, int audioDroppedFrames,
                             int videoFps, int audioFps, int frameRate, int bitrate, long totalSendBytes, long totalRecvBytes) {


        this.beginAt = beginAt;
        this.endAt = endAt;
        this.videoSendFrames = videoSendFrames;
        this.videoDroppedFrames = videoDroppedFrames;
        this.audioSendFrames = audioSendFrames;
        this.gopTime = gopTime;
        this.audioDroppedFrames = audioDroppedFrames;
        this.videoFps = videoFps;
        this.audioFps = audioFps;
        this.frameRate = frameRate;
        this.bitrate = bitrate;
        this.totalSendBytes = totalSendBytes;
        this.totalRecvBytes = totalRecvBytes;
        return true;
    }

    @Override
    public String toString() {
        // Thirteen fields, with gopTime third and totalRecvBytes last without a trailing tab.
        // PushStats puts bufferedCount third and gopTime last, so the two tails do not share a
        // column layout and only the event label tells them apart.
        String begin = beginAt + "\t";
        String end = endAt + "\t";
        String gop = gopTime + "\t";
        String videoFrames = videoSendFrames + "\t";
        String videoDropped = videoDroppedFrames + "\t";
        String audioFrames = audioSendFrames + "\t";
        String audiodDropped = audioDroppedFrames + "\t";
        String vfps = videoFps + "\t";
        String afps = audioFps + "\t";
        String frate = frameRate + "\t";
        String br = bitrate + "\t";
        String sendBytes = totalSendBytes + "\t";

        return begin + end + gop + videoFrames + videoDropped + audioFrames + audiodDropped
                + vfps + afps + frate + br + sendBytes + totalRecvBytes;
    }
}
