package com.dornenex.toxx.data.db;

import android.content.Context;

import androidx.room.Room;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

/**
 * The one place the app's two Room databases are built; the repositories get them from here
 * through the app component.
 */
@Module
public final class DatabaseModule {
    public static final String ETERNAL_DATABASE_NAME = "toxx_eternal.db";
    public static final String EPHEMERAL_DATABASE_NAME = "toxx_ephemeral.db";

    /**
     * The user's own data (history stickers, timers, moods): version 4, migrated step by step
     * from version 1; a new file gets the example timers.
     */
    @Provides
    @Singleton
    public static ToxxEternalDatabase provideEternalDatabase(Context context) {
        return Room.databaseBuilder(context, ToxxEternalDatabase.class, ETERNAL_DATABASE_NAME)
                .addMigrations(ToxxEternalDatabase.MIGRATION_1_2,
                        new ToxxEternalDatabase.Companion.TimerTableMigration(context),
                        ToxxEternalDatabase.MIGRATION_3_4)
                .addCallback(new DatabaseCallback(context))
                .build();
    }

    /**
     * The cache of server catalogues: it has no migrations, so a new schema version starts over
     * with empty tables.
     */
    @Provides
    @Singleton
    public static ToxxEphemeralDatabase provideEphemeralDatabase(Context context) {
        return Room.databaseBuilder(context, ToxxEphemeralDatabase.class, EPHEMERAL_DATABASE_NAME)
                .fallbackToDestructiveMigration()
                .build();
    }
}
