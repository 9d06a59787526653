/*
 * Dagger map-key annotation placed on provider methods. Its Class value becomes that method's key
 * in the view model map, so each view model class can have only one entry.
 */
package com.dornenex.toxx.presentation.di;

import androidx.lifecycle.ViewModel;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import dagger.MapKey;

/**
 * Key of the view model map behind ViewModelFactory.
 */
@Documented
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
@MapKey
public @interface ViewModelKey {
    /**
     * Dagger uses this class as the entry's key, not the method name; two providers with the same
     * value in one component fail the Dagger build with a duplicate-key error.
     */
    Class<? extends ViewModel> value();
}
