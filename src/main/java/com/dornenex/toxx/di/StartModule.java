/*
 * Supplies use cases that each get the injected CoroutineContext plus repositories from other
 * modules: install-time update, APK download, config loading, the bonus screen and posting a bonus
 * task. None of the providers is scoped, so every injection constructs a new use case.
 * PostBonusTask is built on top of GetBonusScreen. Requesting it therefore also builds a new
 * GetBonusScreen with its BonusRepository and SharedPreferences.
 */
package com.dornenex.toxx.di;

import android.content.SharedPreferences;

import com.dornenex.toxx.domain.usecases.launch.LoadConfig;
import com.dornenex.toxx.domain.usecases.storage.DownloadApk;

import dagger.Module;
import dagger.Provides;
import kotlin.coroutines.CoroutineContext;
import unnamed.BonusRepository;
import unnamed.DataRepository;
import unnamed.DownloadRepository;
import unnamed.GetBonusScreen;
import unnamed.PostBonusTask;
import unnamed.TokenRepository;
import unnamed.TryToRefreshUserProperty;
import unnamed.UpdateInstallTime;

/**
 * The use cases the application runs at start and for its self-update, and the daily bonus task
 * (PostBonusTaskWorker) on the bonus screen's use case.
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
        // DownloadRepository is unscoped in NetworkModule, so each DownloadApk gets its own
        // DownloadRepositoryImpl over the shared Retrofit.
        return new DownloadApk(coroutineContext, downloadRepository);
    }

    @Provides
    static LoadConfig loadConfig(CoroutineContext coroutineContext, DataRepository repository,
            TokenRepository tokenRepository) {
        return new LoadConfig(coroutineContext, repository, tokenRepository);
    }

    @Provides
    static GetBonusScreen getBonusScreen(CoroutineContext coroutineContext, BonusRepository repository,
            SharedPreferences sharedPreferences) {
        return new GetBonusScreen(coroutineContext, repository, sharedPreferences);
    }

    /**
     * Takes the GetBonusScreen provided just above. Every view model that injects PostBonusTask
     * therefore gets its own GetBonusScreen chain as well.
     */
    @Provides
    static PostBonusTask postBonusTask(CoroutineContext coroutineContext, GetBonusScreen getBonusScreen,
            BonusRepository bonusRepository, TryToRefreshUserProperty tryToRefreshUserProperty) {
        return new PostBonusTask(coroutineContext, getBonusScreen, bonusRepository, tryToRefreshUserProperty);
    }
}
