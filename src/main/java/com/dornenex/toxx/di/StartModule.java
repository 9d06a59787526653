package com.dornenex.toxx.di;

import android.content.SharedPreferences;

import com.dornenex.toxx.domain.usecases.storage.DownloadApk;

import dagger.Module;
import dagger.Provides;
import kotlin.coroutines.CoroutineContext;
import unnamed.DownloadRepository;
import unnamed.TokenRepository;
import unnamed.UpdateInstallTime;

/**
 * The use cases the application runs at start and for its self-update.
 */
@Module
public abstract class StartModule {

    @Provides
    static UpdateInstallTime updateInstallTime(CoroutineContext coroutineContext, TokenRepository tokenRepository,
            SharedPreferences sharedPreferences) {
        return new UpdateInstallTime(coroutineContext, tokenRepository, sharedPreferences);
    }

    @Provides
    static DownloadApk downloadApk(CoroutineContext coroutineContext, DownloadRepository downloadRepository) {
        return new DownloadApk(coroutineContext, downloadRepository);
    }
}
