package com.dornenex.toxx.di;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.dornenex.toxx.Toxx;

import javax.inject.Singleton;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Dispatchers;
import unnamed.AppInfo;
import unnamed.ConfigValues;
import unnamed.ExceptionTransformer;

/**
 * Application-wide values: the context, the default preferences, the context use cases run on and
 * the app's fixed config.
 */
@Module
public abstract class AppModule {

    @Binds
    abstract Application application(Toxx toxx);

    @Binds
    abstract Context context(Toxx toxx);

    @Provides
    @Singleton
    static SharedPreferences sharedPreferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    /** Use cases run their work on the IO dispatcher. */
    @Provides
    static CoroutineContext coroutineContext() {
        return Dispatchers.getIO();
    }

    @Provides
    static ConfigValues configValues() {
        return new AppInfo();
    }

    /**
     * Failures reach the screens as they are thrown: the server's error message already comes as
     * ApiException (EncryptedResponseInterceptor), an I/O failure stays an IOException.
     */
    @Provides
    static ExceptionTransformer exceptionTransformer() {
        return e -> e;
    }
}
