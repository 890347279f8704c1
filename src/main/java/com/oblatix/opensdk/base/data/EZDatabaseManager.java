/*
 * A lazily set singleton that keeps the first helper it is given.
 */
package com.oblatix.opensdk.base.data;

/**
 * Holds the one EZDatabaseHelper that initSDK creates.
 */
public class EZDatabaseManager {
    private static EZDatabaseManager mInstance;
    private EZDatabaseHelper mDatabaseHelper;

    public static synchronized void initializeInstance(EZDatabaseHelper helper) {
        // Only the first call stores its helper; later helpers are ignored.
        if (mInstance == null) {
            mInstance = new EZDatabaseManager();
            mInstance.mDatabaseHelper = helper;
        }
    }

    public static synchronized EZDatabaseManager getInstance() {
        if (mInstance == null) {
            // Any call before initializeInstance fails here.
            throw new IllegalStateException("EZDatabaseManager is not initialized, call initSDK first");
        }
        return mInstance;
    }
}
