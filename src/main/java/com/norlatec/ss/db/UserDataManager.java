/*
 * Single shared DataManager for UserData rows. Its insert comes from DataManager.
 */
package com.norlatec.ss.db;

public class UserDataManager extends DataManager<UserData> {
    private static final UserDataManager INSTANCE = new UserDataManager();

    public static UserDataManager getINSTANCE() {
        return INSTANCE;
    }
}
