package com.dornenex.toxx.data.worker;

import android.content.Context;

import unnamed.HijackedRequest;
import unnamed.Provider2;
import unnamed.Providers;
import unnamed.UploadTimerDataUseCase;

/**
 * Provider that builds an UploadTimerWorker.Factory; each get() call returns a new factory
 * instance.
 */
public final class UploadTimerWorkerFactory implements Provider2<UploadTimerWorker.Factory> {

  public final Provider2<Context> contextProvider;

  public final Provider2<UploadTimerDataUseCase> timerUploaderProvider;

  public final Provider2<HijackedRequest> dependencyProvider;

  @Override
  public UploadTimerWorker.Factory get() {
    // The providers are handed on unresolved; only the request provider is wrapped by
    // Providers.asProvider.
    return new UploadTimerWorker.Factory(contextProvider, timerUploaderProvider,
            Providers.asProvider(dependencyProvider));
  }

  public UploadTimerWorkerFactory(final Provider2<Context> contextProvider,
                                  final Provider2<UploadTimerDataUseCase> timerUploaderProvider,
                                  final Provider2<HijackedRequest> dependencyProvider) {
    this.contextProvider = contextProvider;
    this.timerUploaderProvider = timerUploaderProvider;
    this.dependencyProvider = dependencyProvider;
  }
}
