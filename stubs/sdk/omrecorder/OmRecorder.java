// Stand-in for the OmRecorder library (omrecorder.OmRecorder): wav(transport, file) records the microphone through AudioRecord into
// a PCM WAV file; the header is written when recording stops. While paused, what the microphone gives is dropped.
// Written from the app's callers; not the library's code.
package omrecorder;

import android.media.AudioRecord;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;

public class OmRecorder {
    private static final int HEADER_SIZE = 44;

    public static Recorder wav(final PullTransport transport, final File file) {
        return new Recorder() {
            private volatile boolean running;
            private volatile boolean paused;
            private Thread thread;
            private AudioRecord audioRecord;
            private IOException failure;

            @Override
            public void startRecording() {
                final AudioSource source = transport.source();
                audioRecord = source.createAudioRecord();
                running = true;
                audioRecord.startRecording();
                thread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        byte[] buffer = new byte[source.bufferSize()];
                        try (OutputStream out = new FileOutputStream(file)) {
                            out.write(new byte[HEADER_SIZE]);
                            while (running) {
                                int read = audioRecord.read(buffer, 0, buffer.length);
                                if (read > 0 && !paused) {
                                    out.write(buffer, 0, read);
                                    if (transport.listener() != null) {
                                        transport.listener().onAudioChunkPulled(new AudioChunk(buffer, read));
                                    }
                                } else if (read < 0) {
                                    break;
                                }
                            }
                        } catch (IOException e) {
                            failure = e;
                        }
                    }
                }, "OmRecorder");
                thread.start();
            }

            @Override
            public void stopRecording() throws IOException {
                running = false;
                if (thread != null) {
                    try {
                        thread.join(2000);
                    } catch (InterruptedException ignored) {
                    }
                }
                if (audioRecord != null) {
                    if (audioRecord.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING) {
                        audioRecord.stop();
                    }
                    audioRecord.release();
                    audioRecord = null;
                }
                if (failure != null) {
                    throw failure;
                }
                writeWavHeader(file, transport.source());
            }

            @Override
            public void pauseRecording() {
                paused = true;
            }

            @Override
            public void resumeRecording() {
                paused = false;
            }
        };
    }

    /** RIFF/WAVE header for the PCM data that follows it. */
    private static void writeWavHeader(File file, AudioSource source) throws IOException {
        try (RandomAccessFile raf = new RandomAccessFile(file, "rw")) {
            long dataSize = Math.max(0, raf.length() - HEADER_SIZE);
            int channels = source.channels();
            int bits = source.bitsPerSample();
            int rate = source.sampleRate();
            int byteRate = rate * channels * bits / 8;
            byte[] h = new byte[HEADER_SIZE];
            putAscii(h, 0, "RIFF");
            putInt(h, 4, (int) (dataSize + 36));
            putAscii(h, 8, "WAVE");
            putAscii(h, 12, "fmt ");
            putInt(h, 16, 16);
            putShort(h, 20, 1);
            putShort(h, 22, channels);
            putInt(h, 24, rate);
            putInt(h, 28, byteRate);
            putShort(h, 32, channels * bits / 8);
            putShort(h, 34, bits);
            putAscii(h, 36, "data");
            putInt(h, 40, (int) dataSize);
            raf.seek(0);
            raf.write(h);
        }
    }

    private static void putAscii(byte[] b, int at, String s) {
        for (int i = 0; i < s.length(); i++) {
            b[at + i] = (byte) s.charAt(i);
        }
    }

    private static void putInt(byte[] b, int at, int v) {
        b[at] = (byte) v;
        b[at + 1] = (byte) (v >> 8);
        b[at + 2] = (byte) (v >> 16);
        b[at + 3] = (byte) (v >> 24);
    }

    private static void putShort(byte[] b, int at, int v) {
        b[at] = (byte) v;
        b[at + 1] = (byte) (v >> 8);
    }
}
