package com.dornenex.toxx.data.repositories;

import com.dornenex.toxx.data.db.ToxxEternalDatabase;

import dagger.Module;
import dagger.Provides;
import unnamed.StickerDao;
import unnamed.TimerMapper;
import unnamed.TimerRepoImpl;

/**
 * The repositories the screens and use cases get, built on the databases of DatabaseModule.
 */
@Module
public final class RepositoryModule {

    /** The timer repository (StickerDao is its name where the callers take it). */
    @Provides
    public static StickerDao provideTimerRepository(ToxxEternalDatabase database) {
        return new TimerRepoImpl(database, new TimerMapper());
    }
}
