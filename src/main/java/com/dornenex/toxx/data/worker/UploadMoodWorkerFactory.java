/*
 * Gives dependency injection an UploadMoodWorker factory. The constructor keeps three providers,
 * and every get() call makes a new factory from them. Context and the mood upload dependency pass
 * on as providers, while the request dependency passes on as a provider of Dagger Lazy values, so
 * each is created only when the worker factory first uses it.
 */
package com.dornenex.toxx.data.worker;

import android.content.Context;

import unnamed.HijackedRequest;
import javax.inject.Provider;
import dagger.internal.ProviderOfLazy;
import unnamed.UploadMoodData;

public final class UploadMoodWorkerFactory implements Provider<UploadMoodWorker.Factory> {

  public final Provider<Context> contextProvider;

  public final Provider<UploadMoodData> moodUploaderProvider;

  /**
   * get() never resolves this itself; it is handed on as Provider<Lazy<HijackedRequest>>.
   */
  public final Provider<HijackedRequest> dependencyProvider;

  @Override
  public UploadMoodWorker.Factory get() {
    // The providers are handed on unresolved; only the request provider is wrapped by
    // ProviderOfLazy.create.
    return new UploadMoodWorker.Factory(contextProvider, moodUploaderProvider,
            ProviderOfLazy.create(dependencyProvider));
  }

  public UploadMoodWorkerFactory(final Provider<Context> contextProvider,
                                 final Provider<UploadMoodData> moodUploaderProvider,
                                 final Provider<HijackedRequest> dependencyProvider) {
    this.contextProvider = contextProvider;
    this.moodUploaderProvider = moodUploaderProvider;
    this.dependencyProvider = dependencyProvider;
  }
}
