/*
 * Builds WorkManager workers from an injected map that pairs worker classes with providers of
 * per-worker factories. createWorker resolves the requested class name with Class.forName, takes
 * the first map entry whose key is that class or a subtype of it, gets a factory from that entry's
 * provider and hands it the WorkerParameters. When nothing matches it returns null, and
 * WorkManager then falls back to its default way of building the worker. When several keys match,
 * the map's iteration order decides which one wins.
 */
package com.dornenex.toxx.data.worker.di;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import javax.inject.Provider;

public final class DaggerAwareWorkerFactory extends WorkerFactory {

    public final Map<Class<? extends ListenableWorker>, Provider<unnamed.WorkerFactory>> workerFactoryMap;

    public DaggerAwareWorkerFactory(final Map<Class<? extends ListenableWorker>,
            Provider<unnamed.WorkerFactory>> workerFactoryMap) {
        super();
        Intrinsics.checkNotNullParameter(workerFactoryMap, "workerFactoryMap");
        this.workerFactoryMap = workerFactoryMap;
    }

    @Override
    public final ListenableWorker createWorker(Context appContext, String workerClassName,
            WorkerParameters workerParameters) {
        Intrinsics.checkNotNullParameter(appContext, "appContext");
        Intrinsics.checkNotNullParameter(workerClassName, "workerClassName");
        Intrinsics.checkNotNullParameter(workerParameters, "workerParameters");

        Map.Entry<Class<? extends ListenableWorker>, Provider<unnamed.WorkerFactory>> findResult = null;
        try {
            for (Map.Entry<Class<? extends ListenableWorker>, Provider<unnamed.WorkerFactory>> entry
                    : workerFactoryMap.entrySet()) {
                // Example: for the name of class A, a key A or a key B that extends A matches,
                // while a key for an unrelated class does not.
                if (Class.forName(workerClassName).isAssignableFrom(entry.getKey())) {
                    findResult = entry;
                    break;
                }
            }
        } catch (ClassNotFoundException e) {
            // An unknown class name escapes as the original ClassNotFoundException, not wrapped in
            // another exception.
            throw sneakyThrow(e);
        }
        final Provider<unnamed.WorkerFactory> creator = findResult != null ? findResult.getValue() : null;
        final unnamed.WorkerFactory factory = creator != null ? (unnamed.WorkerFactory) creator.get() : null;
        return factory != null ? factory.createWorker(workerParameters) : null;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
