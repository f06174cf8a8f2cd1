package com.norlatec.ss.db;

/**
 * Stores rows of one entity type through the shared greenDAO session.
 */
public class DataManager<T> {

    public long insert(T data) {
        return GreenDaoManager.getINSTANCE().getDaoSession().insert(data);
    }
}
