/*
 * Glide app module that registers a ZipImageLoaderFactory ahead of Glide's built-in loaders, so
 * that ImageSource.EncryptedZippedImage models are loaded as InputStreams through that factory.
 */
package com.dornenex.toxx.data.utils;

import android.content.Context;

import com.bumptech.glide.Glide;

import java.io.InputStream;

import com.bumptech.glide.module.AppGlideModule;
import unnamed.ImageSource;
import com.bumptech.glide.module.GlideModule;
import com.bumptech.glide.Registry;
import unnamed.ZipImageLoaderFactory;

public final class ZipImageGlideModel extends AppGlideModule implements GlideModule {

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        registry.prepend(ImageSource.EncryptedZippedImage.class, InputStream.class, new ZipImageLoaderFactory());
    }
}
