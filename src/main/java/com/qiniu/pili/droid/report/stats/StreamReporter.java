/*
 * Central entry point for playback and publishing telemetry. Each report method sets an event
 * label on the shared PlayInfo or SessionInfo, then builds one tab-separated, newline-terminated
 * line from that object's toString plus event fields taken from arguments or Intent extras. The
 * line goes to EventInfo for upload and, for stream and play events, also to the matching stream
 * or play buffer. Session id, app name, user id and context are static, so every instance shares
 * them, as do the info objects that read them.
 */
package com.qiniu.pili.droid.report.stats;

import android.content.Context;
import android.content.Intent;
import com.qiniu.pili.droid.report.util.DeviceUtils;

public final class StreamReporter {

    /**
     * Static, so setSessionId on any instance changes the value that every DeviceInfo record
     * shows.
     */
    static String sessionId = null;
    static String appName = null;
    static String userId = null;
    static Context context;

    private StreamStats playStats;
    private PushStats pushStats;
    private EventInfo streamInfo;
    private SessionInfo appInfo;
    private PlayInfo playInfo;
    private DeviceInfo deviceInfo;

    public StreamReporter() {
        streamInfo = new EventInfo();
        appInfo = new SessionInfo(this);
        playInfo = new PlayInfo(this);
        deviceInfo = new DeviceInfo(this);
    }

    /**
     * Stores the application context rather than the one passed in and looks up the app name once;
     * DeviceInfo, the network report and EventInfo all use what this sets.
     */
    public void init(Context context) {
        this.context = context.getApplicationContext();
        streamInfo.init(this.context);
        appName = DeviceUtils.getAppName(this.context);
    }

    /**
     * Returns "-" only for null or ""; a blank string such as " " passes through unchanged. This
     * keeps every tab-separated column non-empty.
     */
    static String dashIfEmpty(String s) {
        if(s == null || "".equals(s)) {
            return "-";
        } else {
            return s;
        }
    }

    private void uploadLine(String line) {
        streamInfo.report(line);
    }

    private void appendStreamBuffer(String line) {
        streamInfo.appendStream(line);
    }

    private void appendPlayBuffer(String line) {
        streamInfo.appendPlay(line);
    }

    /**
     * Reuses appInfo, so the "network.v2" label stays set until the next SessionInfo event
     * replaces it.
     */
    private void reportNetworkInfo() {
        appInfo.setEvent("network", "v2");
        String ntype = DeviceUtils.getNetworkType(context);
        String localip = DeviceUtils.getIpAddress();
        String isp = DeviceUtils.getOperator();
        uploadLine(appInfo.toString() + "\t" + StreamReporter.dashIfEmpty(ntype) + "\t" + StreamReporter.dashIfEmpty(localip) + "\t" + StreamReporter.dashIfEmpty(isp) + "\n");
    }

    private void reportSystemInfo() {
        appInfo.setEvent("system", "v2");
        uploadLine(appInfo.toString() + "\t" + deviceInfo.toString() + "\n");
    }

    public void clearBuffer() {
        streamInfo.clear();
    }

    /**
     * Stream events are added to the stream buffer first and then uploaded, so the same line
     * reaches both.
     */
    public void reportStreamError(int code, int exceptionId, String exceptionBrief) {
        playInfo.setEvent("stream_error", "v2");
        String line = playInfo.toString() + "\t" + code + "\t" + exceptionId + "\t" + dashIfEmpty(exceptionBrief) + "\n";
        appendStreamBuffer(line);

        uploadLine(line);
    }

    /**
     * Missing numeric extras appear as -1 and missing encoder names as "-"; an Intent carrying
     * only videoFps 30 yields "...\t-\t-\t30\t-1\t-1".
     */
    public void reportStreamStart(Intent intent) {
        String videoEncoderMode = intent.getStringExtra("videoEncoderType");
        String audioEncoderMode = intent.getStringExtra("audioEncoderType");
        int videoFps = intent.getIntExtra("videoFps", -1);
        int audioFps = intent.getIntExtra("audioFps", -1);
        long gopTime = intent.getLongExtra("gopTime", -1);
        playInfo.setEvent("stream_start", "v2");
        String line = playInfo.toString()
                + "\t" + dashIfEmpty(videoEncoderMode) + "\t" + StreamReporter.dashIfEmpty(audioEncoderMode)
                + "\t" + videoFps + "\t" + audioFps + "\t" + gopTime + "\n";
        appendStreamBuffer(line);

        uploadLine(line);
    }

    public void reportStreamEnd(Intent intent) {
        // Times default to 0 while counters default to -1, so a missing time and a missing count
        // look different in the output.
        long beginAt = intent.getLongExtra("beginAt", 0);
        long endAt = intent.getLongExtra("endAt", 0);
        long gopTime = intent.getLongExtra("gopTime", -1);
        int videoSendFrames = intent.getIntExtra("videoSendFrames", -1);
        int videoDroppedFrames = intent.getIntExtra("videoDroppedFrames", -1);
        int audioSendFrames = intent.getIntExtra("audioSendFrames", -1);
        int audioDroppedFrames = intent.getIntExtra("audioDroppedFrames", -1);
        long totalSendBytes = intent.getLongExtra("totalSendBytes", -1);
        playInfo.setEvent("stream_end", "v2");
        String line = playInfo.toString() + "\t" + beginAt + "\t" + endAt + "\t" + gopTime + "\t" + videoSendFrames + "\t"
                + videoDroppedFrames + "\t" + audioSendFrames + "\t" + audioDroppedFrames + "\t" + totalSendBytes + "\n";
        appendStreamBuffer(line);

        uploadLine(line);
    }

    public void reportPlayStart(Intent intent) {
        long fisrtVideoTime = intent.getLongExtra("firstVideoTime", 0);
        long fisrtAudioTime = intent.getLongExtra("firstAudioTime", 0);
        long gopTime = intent.getLongExtra("gopTime", -1);
        String videoDecoderMode = intent.getStringExtra("videoDecoderType");
        String audioDecoderMode = intent.getStringExtra("audioDecoderType");
        playInfo.setEvent("play_start", "v1");
        String line = playInfo.toString() + "\t" + fisrtVideoTime
                + "\t" + fisrtAudioTime + "\t" + gopTime + "\t" + StreamReporter.dashIfEmpty(videoDecoderMode) + "\t" + StreamReporter.dashIfEmpty(audioDecoderMode) + "\n";
        // Play events go to the play buffer instead of the stream buffer, and are then uploaded.
        appendPlayBuffer(line);

        uploadLine(line);
    }

    public void reportPlayError(int code, int exceptionId, String exceptionBrief) {
        playInfo.setEvent("play_error", "v1");
        String line = playInfo.toString() + "\t" + code + "\t" + exceptionId + "\t" + dashIfEmpty(exceptionBrief) + "\n";
        appendPlayBuffer(line);

        uploadLine(line);
    }

    public void reportPlayEnd(Intent intent) {
        long beginAt = intent.getLongExtra("beginAt", 0);
        long endAt = intent.getLongExtra("endAt", 0);
        long bufferingCount = intent.getLongExtra("bufferingTotalCount", -1);
        long totalBufferingTime = intent.getLongExtra("bufferingTotalTimes", -1);
        long totalRecvBytes = intent.getLongExtra("totalRecvBytes", -1);
        int bufferedDuration = intent.getIntExtra("endBufferingTime", -1);
        long gopTime = intent.getLongExtra("gopTime", -1);
        playInfo.setEvent("play_end", "v1");
        String line = playInfo.toString() + "\t" + beginAt + "\t" + endAt + "\t" + bufferingCount + "\t"
                + totalBufferingTime + "\t" + totalRecvBytes + "\t" + bufferedDuration + "\t" + gopTime +"\n";
        appendPlayBuffer(line);

        uploadLine(line);
    }



    /**
     * Created on first request and reused afterwards, so every call on one reporter shares one
     * StreamStats.
     */
    public StreamStats getPlayStats() {
        if(playStats == null) {
            playStats = new StreamStats(this);
        }
        return playStats;
    }

    public PushStats getPushStats() {
        if(pushStats == null) {
            pushStats = new PushStats(this);
        }
        return pushStats;
    }

    public PlayInfo getPlayInfo() {
        return  playInfo;
    }

    public SessionInfo getAppInfo() {
        return appInfo;
    }



    public void setSessionId(String sessionid) {
        this.sessionId = sessionid;
    }
    public void setUserId(String userid) {
        this.userId = userid;
    }


    /**
     * Emits two lines in order: the launch event, then a system line carrying the full DeviceInfo
     * record.
     */
    public void reportAppLaunch() {
        appInfo.setEvent("app_launch", "v2");
        uploadLine(appInfo.toString() + "\n");
        reportSystemInfo();
    }

    /**
     * Pause, resume and the connection events below are only uploaded; they never reach the stream
     * or play buffers.
     */
    public void reportAppPause() {
        appInfo.setEvent("android_app_pause", "v2");
        uploadLine(appInfo.toString() + "\n");
    }

    public void reportAppResume() {
        appInfo.setEvent("android_app_resume", "v2");
        uploadLine(appInfo.toString() + "\n");
    }

    public void reportStreamConnecting() {
        playInfo.setEvent("stream_connecting", "v4");
        uploadLine(playInfo.toString() + "\n");
    }

    public void reportStreamConnected() {
        playInfo.setEvent("stream_connected", "v4");
        uploadLine(playInfo.toString() + "\n");
    }

    public void reportStreamRecvMetadata() {
        playInfo.setEvent("stream_recv_metadata", "v2");
        uploadLine(playInfo.toString() + "\n");
    }

    public void reportStreamDisconnecting() {
        playInfo.setEvent("stream_disconnecting", "v2");
        uploadLine(playInfo.toString() + "\n");
    }

    public void reportStreamDisconnected() {
        playInfo.setEvent("stream_disconnected", "v2");
        uploadLine(playInfo.toString() + "\n");
    }

    public void reportStreamSendMetadata() {
        playInfo.setEvent("stream_send_metadata", "v2");
        uploadLine(playInfo.toString() + "\n");
    }

    public void reportNetwork() {
        reportNetworkInfo();
    }

    public void reportSystem() {
        reportSystemInfo();
    }

    /**
     * The line is only buffered, not uploaded. pushStats exists only after getPushStats has been
     * called, so that call must come before this method.
     */
    public void reportStream() {
        playInfo.setEvent("stream", "v2");
        appendStreamBuffer(playInfo.toString() + "\t" + pushStats.toString() + "\n");
    }

    /**
     * Same as reportStream but for playback, using playStats, which getPlayStats creates.
     */
    public void reportPlay() {
        playInfo.setEvent("play", "v1");
        appendPlayBuffer(playInfo.toString() + "\t" + playStats.toString() + "\n");
    }
}
