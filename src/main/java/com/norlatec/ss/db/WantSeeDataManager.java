/*
 * Single shared DataManager for WantSeeData rows. It inherits insert from DataManager.
 */
package com.norlatec.ss.db;

public class WantSeeDataManager extends DataManager<WantSeeData> {
    private static final WantSeeDataManager INSTANCE = new WantSeeDataManager();

    public static WantSeeDataManager getINSTANCE() {
        return INSTANCE;
    }
}
