/*
 * Shares one static MediaPlayer, created on first use and reset before each file, so a new call
 * stops whatever the player was doing.
 */
package com.norlatec.ss.utils;

import android.media.MediaPlayer;

import java.io.IOException;

/**
 * Plays one sound at a time.
 */
public class MediaManager {
    private static MediaPlayer mediaPlayer;

    public static void playSound(String filePath, MediaPlayer.OnCompletionListener onCompletionListener) {
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        }
        // reset returns the player to the idle state that setDataSource requires.
        mediaPlayer.reset();
        try {
            mediaPlayer.setDataSource(filePath);
            mediaPlayer.setOnCompletionListener(onCompletionListener);
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
