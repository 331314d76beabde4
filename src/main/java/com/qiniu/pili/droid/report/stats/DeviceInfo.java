/*
 * Gathers device, OS, carrier, resource and frame figures and renders them as one tab-separated
 * record for StreamReporter's system report. Each toString call collects every value again through
 * DeviceUtils, using the context and session id that the owning StreamReporter holds statically,
 * so StreamReporter.init must have run first.
 */
package com.qiniu.pili.droid.report.stats;

import com.qiniu.pili.droid.report.util.DeviceUtils;
import com.qiniu.pili.droid.report.util.FrameStats;
import com.qiniu.pili.droid.report.util.ResourceUsage;

public final class DeviceInfo {
    private String deviceModel;
    private String osVersion;
    private String platform;
    private String carrier;
    private float cpuUsage;
    private float memoryUsage;
    private float averageFps;
    private float dropRate;

    final StreamReporter owner;

    public DeviceInfo(StreamReporter owner) {
        this.owner = owner;
    }

    private void collectInfo() {
        deviceModel = DeviceUtils.getDeviceModel();
        platform = "Android";
        osVersion = DeviceUtils.getOsVersion();
        carrier = DeviceUtils.getCarrier(this.owner.context);
        ResourceUsage ru = DeviceUtils.getResourceUsage();
        FrameStats fs = DeviceUtils.getFrameStats(this.owner.context);

        // Divides by 100 before formatting, so a reading of 45 is emitted as "0.45" by the %.2f
        // format below.
        cpuUsage = ru.cpuUsage / 100.0F;
        memoryUsage = ru.memoryUsage / 100.0F;
        // With zero frames the two averages keep their earlier values (0.00 on a fresh instance)
        // instead of dividing by zero; with frames, an fpsTotal of 900 over 30 frames gives 30.00.
        if(fs.frameCount != 0) {
            averageFps = (float)fs.fpsTotal / fs.frameCount;
            dropRate = (float)fs.dropTotal / fs.frameCount;
        }

    }

    @Override
    public String toString() {
        collectInfo();
        // Nine fields in order: model, platform, OS version, carrier, CPU, memory, FPS, drop rate,
        // session id.
        return StreamReporter.dashIfEmpty(deviceModel) + "\t" + StreamReporter.dashIfEmpty(platform) + "\t" + StreamReporter.dashIfEmpty(osVersion) + "\t"
                + StreamReporter.dashIfEmpty(carrier) + "\t" + StreamReporter.dashIfEmpty(String.format("%.2f", cpuUsage)) + "\t" + StreamReporter.dashIfEmpty(String.format("%.2f", memoryUsage)) + "\t"
                + StreamReporter.dashIfEmpty(String.format("%.2f", averageFps)) + "\t" + StreamReporter.dashIfEmpty(String.format("%.2f", dropRate)) + "\t"
                + StreamReporter.dashIfEmpty(this.owner.sessionId);
    }
}
