// Stand-in for the OmRecorder library (omrecorder.AudioChunk): one block of PCM bytes read from the microphone.
// Written from the app's callers; not the library's code.
package omrecorder;

public class AudioChunk {
    private final byte[] bytes;

    AudioChunk(byte[] buffer, int length) {
        bytes = java.util.Arrays.copyOf(buffer, length);
    }

    public byte[] toBytes() {
        return bytes;
    }
}
