package com.dornenex.toxx.app.ads;

import dagger.Binds;
import dagger.Module;

import unnamed.AdLoader;

/**
 * The app's AdLoader is the rewarded-video AdsManagerImpl (one per app: it keeps the session's
 * ad-unlocked ids).
 */
@Module
public abstract class AdsModule {
    @Binds
    public abstract AdLoader bindAdLoader(AdsManagerImpl adsManager);
}
