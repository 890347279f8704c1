/*
 * Opens ezopensdk.db at version 1; onCreate and onUpgrade do nothing, so the file holds no tables.
 */
package com.oblatix.opensdk.base.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The SDK's database; no table is read yet, so none is created.
 */
public class EZDatabaseHelper extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "ezopensdk.db";
    private static final int DATABASE_VERSION = 1;

    public EZDatabaseHelper(Context context) {
        // The application context is used so the helper never holds an Activity.
        super(context.getApplicationContext(), DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
