package com.dornenex.toxx.data.worker;

import android.content.Context;

import unnamed.HijackedRequest;
import unnamed.Provider2;
import unnamed.Providers;
import unnamed.UploadMoodData;

/**
 * Provider that builds an UploadMoodWorker.Factory; each get() call returns a new factory
 * instance.
 */
public final class UploadMoodWorkerFactory implements Provider2<UploadMoodWorker.Factory> {

  public final Provider2<Context> contextProvider;

  public final Provider2<UploadMoodData> moodUploaderProvider;

  public final Provider2<HijackedRequest> dependencyProvider;

  @Override
  public UploadMoodWorker.Factory get() {
    // The providers are handed on unresolved; only the request provider is wrapped by
    // Providers.asProvider.
    return new UploadMoodWorker.Factory(contextProvider, moodUploaderProvider,
            Providers.asProvider(dependencyProvider));
  }

  public UploadMoodWorkerFactory(final Provider2<Context> contextProvider,
                                 final Provider2<UploadMoodData> moodUploaderProvider,
                                 final Provider2<HijackedRequest> dependencyProvider) {
    this.contextProvider = contextProvider;
    this.moodUploaderProvider = moodUploaderProvider;
    this.dependencyProvider = dependencyProvider;
  }
}
