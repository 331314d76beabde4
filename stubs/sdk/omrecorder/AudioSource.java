// Stand-in for the OmRecorder library (omrecorder.AudioSource): the microphone settings; Smart(source, encoding, channel mask, rate).
// Written from the app's callers; not the library's code.
package omrecorder;

import android.media.AudioFormat;
import android.media.AudioRecord;

public interface AudioSource {
    AudioRecord createAudioRecord();

    int bufferSize();

    int sampleRate();

    int channels();

    int bitsPerSample();

    class Smart implements AudioSource {
        private final int source;
        private final int encoding;
        private final int channelMask;
        private final int frequency;

        public Smart(int source, int encoding, int channelMask, int frequency) {
            this.source = source;
            this.encoding = encoding;
            this.channelMask = channelMask;
            this.frequency = frequency;
        }

        @Override
        public AudioRecord createAudioRecord() {
            return new AudioRecord(source, frequency, channelMask, encoding, bufferSize());
        }

        @Override
        public int bufferSize() {
            return Math.max(AudioRecord.getMinBufferSize(frequency, channelMask, encoding), 2048);
        }

        @Override
        public int sampleRate() {
            return frequency;
        }

        @Override
        public int channels() {
            return channelMask == AudioFormat.CHANNEL_IN_STEREO ? 2 : 1;
        }

        @Override
        public int bitsPerSample() {
            return encoding == AudioFormat.ENCODING_PCM_8BIT ? 8 : 16;
        }
    }
}
