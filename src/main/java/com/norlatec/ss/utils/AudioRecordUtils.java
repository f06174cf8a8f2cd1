/*
 * Records the microphone into a new AMR-NB file in a "voice" folder under the app's files
 * directory. While recording, it reports the sound level and elapsed time to the listener every
 * 100 ms on the main thread. startRecord starts the recorder and the polling. stopRecord sends a
 * final zero level, releases the recorder, stops the polling, and then passes on the file path.
 * mediaRecorder also acts as the running flag: null means nothing is recording. The listener must
 * be set before startRecord, because the callbacks do not check it for null.
 */
package com.norlatec.ss.utils;

import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;

import com.norlatec.ss.MyApplication;

import java.io.File;
import java.io.IOException;

/**
 * Records the microphone into a file, reporting the level and time while it records.
 */
public class AudioRecordUtils {

    public interface OnAudioStatusUpdateListener {
        /**
         * @param db   the sound level in decibels
         * @param time milliseconds since the start
         */
        void onUpdate(double db, long time);

        void onStop(String filePath);
    }

    /**
     * Polling period in milliseconds.
     */
    private static final int UPDATE_INTERVAL = 100;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnAudioStatusUpdateListener listener;
    private MediaRecorder mediaRecorder;
    private String filePath;
    private long startTime;

    /**
     * Stops rescheduling itself once mediaRecorder is null, so polling ends even without
     * removeCallbacks.
     */
    private final Runnable updateStatus = new Runnable() {
        @Override
        public void run() {
            if (mediaRecorder != null) {
                double ratio = mediaRecorder.getMaxAmplitude();
                // getMaxAmplitude gives the peak since its previous call, and 20·log10 turns it
                // into decibels. For example, a peak of 1000 gives 60 dB. Peaks of 0 or 1 report
                // 0, which avoids taking the log of 0.
                listener.onUpdate(ratio > 1 ? 20 * Math.log10(ratio) : 0, System.currentTimeMillis() - startTime);
                handler.postDelayed(this, UPDATE_INTERVAL);
            }
        }
    };

    public void setOnAudioStatusUpdateListener(OnAudioStatusUpdateListener listener) {
        this.listener = listener;
    }

    public void startRecord() {
        File dir = new File(MyApplication.getContext().getFilesDir(), "voice");
        dir.mkdirs();
        // Each recording gets a new file named by the current time in milliseconds, so earlier
        // recordings are not overwritten.
        filePath = new File(dir, System.currentTimeMillis() + ".amr").getAbsolutePath();
        mediaRecorder = new MediaRecorder();
        // Source, then format, then encoder, then output file is the order MediaRecorder requires
        // before prepare.
        mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
        mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
        mediaRecorder.setOutputFile(filePath);
        try {
            mediaRecorder.prepare();
            mediaRecorder.start();
            // The start time is taken after start succeeds. The first run then reports at once and
            // schedules the following polls.
            startTime = System.currentTimeMillis();
            updateStatus.run();
        } catch (IOException | IllegalStateException e) {
            e.printStackTrace();
            mediaRecorder.release();
            mediaRecorder = null;
        }
    }

    /**
     * Ends the recording and hands its file to the listener.
     */
    public void stopRecord() {
        // Returns without calling the listener when recording never started or startRecord failed.
        if (mediaRecorder == null) {
            return;
        }
        listener.onUpdate(0, System.currentTimeMillis() - startTime);
        try {
            // stop throws a RuntimeException when called too soon after start, for example when no
            // audio was captured. Catching it lets release, the end of polling and onStop still
            // run, though the file may hold no valid audio.
            mediaRecorder.stop();
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        mediaRecorder.release();
        mediaRecorder = null;
        // Removes any poll already queued, so no update arrives after onStop.
        handler.removeCallbacks(updateStatus);
        listener.onStop(filePath);
    }
}
