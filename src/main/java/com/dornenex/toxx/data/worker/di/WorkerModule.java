package com.dornenex.toxx.data.worker.di;

import androidx.work.ListenableWorker;

import java.util.Map;

import javax.inject.Provider;

import dagger.Module;
import dagger.Provides;
import dagger.multibindings.Multibinds;
import unnamed.WorkerFactory;

/**
 * The worker map behind DaggerAwareWorkerFactory: one entry (@Binds @IntoMap @WorkerKey) a
 * worker's Factory.
 */
@Module
public abstract class WorkerModule {

    @Multibinds
    abstract Map<Class<? extends ListenableWorker>, WorkerFactory> workers();

    @Provides
    static DaggerAwareWorkerFactory workerFactory(Map<Class<? extends ListenableWorker>, Provider<WorkerFactory>> workers) {
        return new DaggerAwareWorkerFactory(workers);
    }
}
