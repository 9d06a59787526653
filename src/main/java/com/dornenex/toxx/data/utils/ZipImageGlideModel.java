package com.dornenex.toxx.data.utils;

import android.content.Context;

import com.bumptech.glide.Glide;

import java.io.InputStream;

import com.bumptech.glide.module.AppGlideModule;
import unnamed.ImageSource;
import com.bumptech.glide.load.model.ModelLoaderRegistry;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.Registry;
import unnamed.ZipImageLoaderFactory;

/**
 * Registers a loader that turns EncryptedZippedImage models into InputStreams.
 */
public final class ZipImageGlideModel extends AppGlideModule {

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        ZipImageLoaderFactory factory = new ZipImageLoaderFactory();
        ModelLoaderRegistry modelLoaderRegistry = registry.modelLoaderRegistry;
        synchronized (modelLoaderRegistry) {
            MultiModelLoaderFactory multiFactory = modelLoaderRegistry.multiModelLoaderFactory;
            synchronized (multiFactory) {
                // Put the zip loader first so it is tried before the others
                MultiModelLoaderFactory.Entry entry = new MultiModelLoaderFactory.Entry<>(ImageSource.EncryptedZippedImage.class, InputStream.class, factory);
                multiFactory.entries.add(0, entry);
            }
            // Cached loaders were built from the old entry list. Clearing them makes later lookups
            // include the zip loader.
            modelLoaderRegistry.cache.cachedModelLoaders.clear();
        }
    }
}
