/*
 * Room callback that, on first creation of the database, seeds it with example timers by handing
 * the stored context and the raw database to ToxxEternalDatabase.insertExampleTimers.
 */
package com.dornenex.toxx.data.db;

import android.content.Context;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class DatabaseCallback extends RoomDatabase.Callback {
    public final Context context;

    public DatabaseCallback(Context context) {
        this.context = context;
    }

    @Override
    public void onCreate(SupportSQLiteDatabase db) {
        ToxxEternalDatabase.insertExampleTimers(context, db);
    }
}
