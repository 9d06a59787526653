/*
 * Root Dagger graph of the application. It merges the listed modules into one singleton-scoped
 * component that injects the Toxx instance, and every @Singleton binding in those modules lives as
 * long as this component. AndroidSupportInjectionModule provides the injector maps that
 * dagger.android looks up for activities and fragments.
 */
package com.dornenex.toxx.di;

import com.dornenex.toxx.Toxx;
import com.dornenex.toxx.app.ads.AdsModule;
import com.dornenex.toxx.data.db.DatabaseModule;
import com.dornenex.toxx.data.repositories.RepositoryModule;
import com.dornenex.toxx.data.worker.di.WorkerModule;
import com.dornenex.toxx.presentation.di.ViewModelModule;

import javax.inject.Singleton;

import dagger.Component;
import dagger.android.AndroidInjector;
import dagger.android.support.AndroidSupportInjectionModule;

/**
 * The app component: injects Toxx and serves the activity, fragment and receiver injectors.
 */
@Singleton
@Component(modules = {
        AndroidSupportInjectionModule.class,
        AppModule.class,
        DatabaseModule.class,
        RepositoryModule.class,
        AdsModule.class,
        NavigationModule.class,
        StartModule.class,
        FragmentBindingModule.class,
        NetworkModule.class,
        ActivityBindingModule.class,
        ViewModelModule.class,
        WorkerModule.class
})
public interface ToxxComponent extends AndroidInjector<Toxx> {

    // AndroidInjector.Factory's create(Toxx) binds the application instance into the graph, so
    // Toxx must build the component through this factory before anything can be injected.
    @Component.Factory
    interface Factory extends AndroidInjector.Factory<Toxx> {
    }
}
