package com.czt.mp3recorder;

import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;

import java.io.File;

/**
 * Stand-in for mp3recorder (com.czt.mp3recorder), the fork whose constructor takes an error
 * listener. The real one encodes the microphone to MP3 with native LAME; this plain stand-in
 * records the microphone with Android's MediaRecorder (AAC in an MPEG-4 container) into the file
 * given to {@link #start(File)}, and reports failures to the listener on the main thread.
 */
public class MP3Recorder {
    private final RecordListener listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private MediaRecorder recorder;

    public MP3Recorder(RecordListener listener) {
        this.listener = listener;
    }

    /**
     * Starts recording into file, replacing it; ignored while a recording runs.
     */
    public void start(File file) {
        if (recorder != null) {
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
        MediaRecorder mediaRecorder = new MediaRecorder();
        try {
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mediaRecorder.setOutputFile(file.getAbsolutePath());
            mediaRecorder.setOnErrorListener(new MediaRecorder.OnErrorListener() {
                @Override
                public void onError(MediaRecorder mr, int what, int extra) {
                    stop();
                    reportError(new IllegalStateException("MediaRecorder error " + what + "/" + extra));
                }
            });
            mediaRecorder.prepare();
            mediaRecorder.start();
            recorder = mediaRecorder;
        } catch (Exception e) {
            mediaRecorder.release();
            reportError(e);
        }
    }

    /**
     * Ends the recording and closes the file; nothing happens when none runs.
     */
    public void stop() {
        MediaRecorder mediaRecorder = recorder;
        if (mediaRecorder == null) {
            return;
        }
        recorder = null;
        try {
            mediaRecorder.stop();
        } catch (RuntimeException e) {
            // Stopped before any audio arrived: the file holds no recording.
            reportError(e);
        } finally {
            mediaRecorder.release();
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
