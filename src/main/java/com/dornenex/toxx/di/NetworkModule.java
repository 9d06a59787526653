/*
 * Builds the network stack as a chain. One OkHttpClient comes from ApiClients, and one Retrofit is
 * built on that client and ApiConfig's base URL. The repositories and DiaryUploadApi are then
 * built over that Retrofit. The client, the Retrofit and TokenRepository are @Singleton, so the
 * singleton-scoped component creates each once. The other providers are unscoped, so each
 * injection builds a new instance, and all of them share the same Retrofit.
 */
package com.dornenex.toxx.di;

import android.content.Context;
import android.content.SharedPreferences;

import javax.inject.Provider;
import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import unnamed.ApiClients;
import unnamed.ApiConfig;
import unnamed.ChangeAvatarRepoImpl;
import unnamed.ChangeAvatarRepository;
import unnamed.DiaryUploadApi;
import unnamed.DownloadRepository;
import unnamed.DownloadRepositoryImpl;
import unnamed.TokenRepository;
import unnamed.TokenRepositoryImpl;

/**
 * The app's HTTP client and server address (ApiConfig.getBaseUrl()), and what is built on them.
 */
@Module
public abstract class NetworkModule {

    @Provides
    @Singleton
    static OkHttpClient okHttpClient(Context context, Provider<SharedPreferences> preferences) {
        return ApiClients.okHttpClient(context, preferences);
    }

    @Provides
    @Singleton
    static Retrofit retrofit(OkHttpClient okHttpClient) {
        // Because both this method and the client are singletons, every Retrofit-based service in
        // the graph goes through the same OkHttpClient.
        return ApiClients.retrofit(okHttpClient, ApiConfig.getBaseUrl());
    }

    @Provides
    static DownloadRepository downloadRepository(Context context, Retrofit retrofit) {
        return new DownloadRepositoryImpl(context, retrofit);
    }

    @Provides
    @Singleton
    static TokenRepository tokenRepository(Retrofit retrofit, SharedPreferences preferences) {
        return new TokenRepositoryImpl(retrofit, preferences);
    }

    @Provides
    static DiaryUploadApi diaryUploadApi(Retrofit retrofit) {
        return new DiaryUploadApi(retrofit);
    }

    /**
     * Unscoped, so each injection builds a new ChangeAvatarRepoImpl and, through the unscoped
     * provider above, a new DiaryUploadApi to go with it.
     */
    @Provides
    static ChangeAvatarRepository changeAvatarRepository(Context context, SharedPreferences preferences, Retrofit retrofit,
            DiaryUploadApi uploadOfficer) {
        return new ChangeAvatarRepoImpl(context, preferences, retrofit, uploadOfficer);
    }
}
