/*
 * Annotation that tags a Dagger map-binding method with the worker class it serves, so that class
 * becomes the entry's key.
 */
package com.dornenex.toxx.data.worker.di;

import androidx.work.ListenableWorker;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import dagger.MapKey;

/**
 * Key of the worker map behind DaggerAwareWorkerFactory.
 */
@Documented
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
@MapKey
public @interface WorkerKey {
    /**
     * The map key; Dagger rejects two entries with the same worker class.
     */
    Class<? extends ListenableWorker> value();
}
