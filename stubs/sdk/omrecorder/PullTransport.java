// Stand-in for the OmRecorder library (omrecorder.PullTransport): pulls chunks from the microphone and hands each to a listener.
// Written from the app's callers; not the library's code.
package omrecorder;

public interface PullTransport {
    interface OnAudioChunkPulledListener {
        void onAudioChunkPulled(AudioChunk audioChunk);
    }

    AudioSource source();

    OnAudioChunkPulledListener listener();

    class Default implements PullTransport {
        private final AudioSource source;
        private final OnAudioChunkPulledListener listener;

        public Default(AudioSource source, OnAudioChunkPulledListener listener) {
            this.source = source;
            this.listener = listener;
        }

        @Override
        public AudioSource source() {
            return source;
        }

        @Override
        public OnAudioChunkPulledListener listener() {
            return listener;
        }
    }
}
