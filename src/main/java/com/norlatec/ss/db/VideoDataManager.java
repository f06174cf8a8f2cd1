/*
 * Single shared DataManager for VideoData rows. Its insert comes from DataManager.
 */
package com.norlatec.ss.db;

public class VideoDataManager extends DataManager<VideoData> {
    private static final VideoDataManager INSTANCE = new VideoDataManager();

    public static VideoDataManager getINSTANCE() {
        return INSTANCE;
    }
}
