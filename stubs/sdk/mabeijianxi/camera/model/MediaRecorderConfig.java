// Stand-in for the mabeijianxi recorder's MediaRecorderConfig (mabeijianxi.camera.model): the recording
// settings the app builds (the builder keeps the library's spelling "Buidler"). Written from the app's
// callers; not the library's code.
package mabeijianxi.camera.model;

import java.io.Serializable;

public class MediaRecorderConfig implements Serializable {
    public final boolean doH264Compress;
    public final int smallVideoWidth;
    public final int smallVideoHeight;
    public final int recordTimeMax;
    public final int recordTimeMin;
    public final int maxFrameRate;
    public final int minFrameRate;
    public final int captureThumbnailsTime;

    private MediaRecorderConfig(Buidler b) {
        doH264Compress = b.doH264Compress;
        smallVideoWidth = b.smallVideoWidth;
        smallVideoHeight = b.smallVideoHeight;
        recordTimeMax = b.recordTimeMax;
        recordTimeMin = b.recordTimeMin;
        maxFrameRate = b.maxFrameRate;
        minFrameRate = b.minFrameRate;
        captureThumbnailsTime = b.captureThumbnailsTime;
    }

    public static class Buidler {
        private boolean doH264Compress;
        private int smallVideoWidth = 480;
        private int smallVideoHeight = 360;
        private int recordTimeMax = 10000;
        private int recordTimeMin = 1500;
        private int maxFrameRate = 20;
        private int minFrameRate = 8;
        private int captureThumbnailsTime = 1;

        public Buidler doH264Compress(boolean value) {
            doH264Compress = value;
            return this;
        }

        public Buidler smallVideoWidth(int value) {
            smallVideoWidth = value;
            return this;
        }

        public Buidler smallVideoHeight(int value) {
            smallVideoHeight = value;
            return this;
        }

        public Buidler recordTimeMax(int value) {
            recordTimeMax = value;
            return this;
        }

        public Buidler recordTimeMin(int value) {
            recordTimeMin = value;
            return this;
        }

        public Buidler maxFrameRate(int value) {
            maxFrameRate = value;
            return this;
        }

        public Buidler minFrameRate(int value) {
            minFrameRate = value;
            return this;
        }

        public Buidler captureThumbnailsTime(int value) {
            captureThumbnailsTime = value;
            return this;
        }

        public MediaRecorderConfig build() {
            return new MediaRecorderConfig(this);
        }
    }
}
