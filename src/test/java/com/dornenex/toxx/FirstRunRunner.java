package com.dornenex.toxx;

import android.app.Application;
import android.app.Instrumentation;

import androidkeystore.FakeAndroidKeyStore;

import javax.inject.Named;

import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.internal.AndroidTestEnvironment;
import org.robolectric.android.internal.RoboMonitoringInstrumentation;
import org.robolectric.internal.AndroidSandbox;
import org.robolectric.internal.ShadowProvider;
import org.robolectric.pluginapi.Sdk;
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

import toxxserver.ToxxServer;
import unnamed.EncryptionUtils;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URI;

/**
 * Robolectric runner for the program as installed and run once before: ahead of
 * Application.onCreate it installs the in-memory AndroidKeyStore stand-in and puts in place what
 * the first run leaves in the encrypted preferences (the entry under
 * EncryptionUtils.publicKeyPrefKey), so Toxx.onCreate passes its first-run block, whose key-pair
 * algorithm and entries are hidden strings. The app's server is its replacement (stubs/server),
 * started unless "toxx.baseUrl" points at one that answers.
 */
public class FirstRunRunner extends RobolectricTestRunner {

    public FirstRunRunner(Class<?> testClass) throws InitializationError {
        super(testClass, defaultInjector()
                .bind(AndroidSandbox.TestEnvironmentSpec.class,
                        new AndroidSandbox.TestEnvironmentSpec(FirstRunEnvironment.class))
                .build());
    }

    public static class FirstRunEnvironment extends AndroidTestEnvironment {
        public FirstRunEnvironment(@Named("runtimeSdk") Sdk runtimeSdk, @Named("compileSdk") Sdk compileSdk,
                ShadowProvider[] shadowProviders, TestEnvironmentLifecyclePlugin[] lifecyclePlugins) {
            super(runtimeSdk, compileSdk, shadowProviders, lifecyclePlugins);
        }

        @Override
        protected Instrumentation pickInstrumentation() {
            return new RoboMonitoringInstrumentation() {
                @Override
                public void callApplicationOnCreate(Application app) {
                    seedFirstRun(app);
                    super.callApplicationOnCreate(app);
                }
            };
        }
    }

    static void seedFirstRun(Application app) {
        String baseUrl = System.getProperty("toxx.baseUrl");
        if (baseUrl == null || !answers(baseUrl)) {
            // The app's server: its replacement (stubs/server), started again when a test stopped the one set.
            System.setProperty("toxx.baseUrl", new ToxxServer().start().getBaseUrl());
        }
        FakeAndroidKeyStore.install();
        try {
            EncryptionUtils.INSTANCE.getEncryptedPreferences(app).edit()
                    .putString(EncryptionUtils.INSTANCE.getPublicKeyPrefKey(), "installed by the host")
                    .commit();
        } catch (Exception e) {
            throw new IllegalStateException("cannot seed the encrypted preferences", e);
        }
    }

    private static boolean answers(String baseUrl) {
        URI uri = URI.create(baseUrl);
        try (Socket socket = new Socket()) {
            socket.connect(new InetSocketAddress(uri.getHost(), uri.getPort()), 500);
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
