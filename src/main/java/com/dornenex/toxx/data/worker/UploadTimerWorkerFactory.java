/*
 * Gives dependency injection an UploadTimerWorker factory. Three providers are stored by the
 * constructor, and each get() call builds a fresh factory from them. Context and the timer upload
 * dependency travel as providers, and the request dependency travels as a provider of Dagger Lazy
 * values, so nothing is instantiated until the worker factory asks for it.
 */
package com.dornenex.toxx.data.worker;

import android.content.Context;

import unnamed.HijackedRequest;
import javax.inject.Provider;
import dagger.internal.ProviderOfLazy;
import unnamed.UploadTimerData;

public final class UploadTimerWorkerFactory implements Provider<UploadTimerWorker.Factory> {

  public final Provider<Context> contextProvider;

  public final Provider<UploadTimerData> timerUploaderProvider;

  /**
   * This class never calls it; get() wraps it into Provider<Lazy<HijackedRequest>> before passing
   * it on.
   */
  public final Provider<HijackedRequest> dependencyProvider;

  @Override
  public UploadTimerWorker.Factory get() {
    // The providers are handed on unresolved; only the request provider is wrapped by
    // ProviderOfLazy.create.
    return new UploadTimerWorker.Factory(contextProvider, timerUploaderProvider,
            ProviderOfLazy.create(dependencyProvider));
  }

  public UploadTimerWorkerFactory(final Provider<Context> contextProvider,
                                  final Provider<UploadTimerData> timerUploaderProvider,
                                  final Provider<HijackedRequest> dependencyProvider) {
    this.contextProvider = contextProvider;
    this.timerUploaderProvider = timerUploaderProvider;
    this.dependencyProvider = dependencyProvider;
  }
}
