// Stand-in for the OmRecorder library (omrecorder.Recorder).
// Written from the app's callers; not the library's code.
package omrecorder;

import java.io.IOException;

public interface Recorder {
    void startRecording();

    void stopRecording() throws IOException;

    void pauseRecording();

    void resumeRecording();
}
