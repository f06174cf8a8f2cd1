/*
 * Single shared DataManager for ChatData rows. Its insert comes from DataManager.
 */
package com.norlatec.ss.db;

public class ChatDataManager extends DataManager<ChatData> {
    private static final ChatDataManager INSTANCE = new ChatDataManager();

    public static ChatDataManager getINSTANCE() {
        return INSTANCE;
    }
}
