/*
 * Single shared DataManager for CircleData rows. It inherits insert from DataManager.
 */
package com.norlatec.ss.db;

public class CircleDataManager extends DataManager<CircleData> {
    private static final CircleDataManager INSTANCE = new CircleDataManager();

    public static CircleDataManager getINSTANCE() {
        return INSTANCE;
    }
}
