package com.czt.mp3recorder;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * Stand-in for mp3recorder (com.czt.mp3recorder), the fork whose constructor takes an error
 * listener. The real one reads the microphone through AudioRecord on a thread of its own and
 * encodes it to MP3 with native LAME; this plain stand-in reads the microphone the same way and
 * writes the samples unencoded (16 kHz mono 16-bit PCM in a WAV container) into the file given to
 * {@link #start(File)}, at the microphone's pace. Failures reach the listener on the main thread.
 */
public class MP3Recorder {
    private static final int SAMPLE_RATE = 16000;
    private static final int BYTES_PER_SECOND = SAMPLE_RATE * 2;

    private final RecordListener listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile boolean recording;
    private Thread thread;

    public MP3Recorder(RecordListener listener) {
        this.listener = listener;
    }

    /**
     * Starts recording into file, replacing it; ignored while a recording runs.
     */
    public void start(final File file) {
        if (recording) {
            return;
        }
        if (file == null) {
            reportError(new IllegalArgumentException("No file to record into"));
            return;
        }
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        final int bufferSize = Math.max(AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT), BYTES_PER_SECOND / 10);
        final AudioRecord audioRecord;
        try {
            audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                    AudioFormat.ENCODING_PCM_16BIT, bufferSize);
            audioRecord.startRecording();
        } catch (RuntimeException e) {
            reportError(e);
            return;
        }
        recording = true;
        thread = new Thread(new Runnable() {
            @Override
            public void run() {
                record(audioRecord, file, bufferSize);
            }
        }, "MP3Recorder");
        thread.start();
    }

    /**
     * Ends the recording and closes the file; nothing happens when none runs.
     */
    public void stop() {
        if (!recording) {
            return;
        }
        recording = false;
        try {
            thread.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private void record(AudioRecord audioRecord, File file, int bufferSize) {
        try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
            out.setLength(0);
            out.write(new byte[44]);
            byte[] buffer = new byte[bufferSize];
            long written = 0;
            long started = SystemClock.elapsedRealtime();
            while (recording) {
                // No more than the microphone has captured since the start.
                if (written >= (SystemClock.elapsedRealtime() - started) * BYTES_PER_SECOND / 1000) {
                    Thread.sleep(10);
                    continue;
                }
                int read = audioRecord.read(buffer, 0, buffer.length);
                if (read < 0) {
                    throw new IOException("AudioRecord read failed: " + read);
                }
                out.write(buffer, 0, read);
                written += read;
            }
            out.seek(0);
            out.write(waveHeader(written));
        } catch (IOException | RuntimeException e) {
            recording = false;
            reportError(e);
        } catch (InterruptedException e) {
            recording = false;
        } finally {
            try {
                audioRecord.stop();
            } catch (IllegalStateException ignored) {
                // Never started: nothing to stop.
            }
            audioRecord.release();
        }
    }

    private static byte[] waveHeader(long dataLength) {
        byte[] header = new byte[44];
        put(header, 0, "RIFF");
        putInt(header, 4, (int) (36 + dataLength));
        put(header, 8, "WAVE");
        put(header, 12, "fmt ");
        putInt(header, 16, 16);
        header[20] = 1;
        header[22] = 1;
        putInt(header, 24, SAMPLE_RATE);
        putInt(header, 28, BYTES_PER_SECOND);
        header[32] = 2;
        header[34] = 16;
        put(header, 36, "data");
        putInt(header, 40, (int) dataLength);
        return header;
    }

    private static void put(byte[] header, int at, String text) {
        for (int i = 0; i < text.length(); i++) {
            header[at + i] = (byte) text.charAt(i);
        }
    }

    private static void putInt(byte[] header, int at, int value) {
        for (int i = 0; i < 4; i++) {
            header[at + i] = (byte) (value >> (8 * i));
        }
    }

    private void reportError(final Exception e) {
        if (listener == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onError(e);
            }
        });
    }

    public interface RecordListener {
        void onError(Exception e);
    }
}
