package com.dornenex.toxx.data.worker;

import android.content.Context;

import unnamed.HijackedRequest;
import unnamed.PinTimerOnServer;
import unnamed.Provider2;
import unnamed.Providers;

/**
 * Provider that builds a PinTimerWorker.Factory; each get() call returns a new factory instance.
 */
public final class PinTimerWorkerFactory implements Provider2<PinTimerWorker.Factory> {

  public final Provider2<Context> contextProvider;

  public final Provider2<PinTimerOnServer> timerRepositoryProvider;

  public final Provider2<HijackedRequest> dependencyProvider;

  @Override
  public PinTimerWorker.Factory get() {
    // The providers are handed on unresolved; only the request provider is wrapped by
    // Providers.asProvider.
    return new PinTimerWorker.Factory(contextProvider, timerRepositoryProvider, Providers.asProvider(dependencyProvider));
  }

  public PinTimerWorkerFactory(final Provider2<Context> contextProvider,
                               final Provider2<PinTimerOnServer> timerRepositoryProvider,
                               final Provider2<HijackedRequest> dependencyProvider) {
    this.contextProvider = contextProvider;
    this.timerRepositoryProvider = timerRepositoryProvider;
    this.dependencyProvider = dependencyProvider;
  }
}
