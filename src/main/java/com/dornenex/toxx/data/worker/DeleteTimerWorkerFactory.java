package com.dornenex.toxx.data.worker;

import android.content.Context;

import unnamed.DeleteTimerFromServer;
import unnamed.HijackedRequest;
import unnamed.Provider2;
import unnamed.Providers;

/**
 * Provider that builds a DeleteTimerWorker.DeleteTimerWorkerFactory; each get() call returns a new
 * factory instance.
 */
public final class DeleteTimerWorkerFactory implements Provider2<DeleteTimerWorker.DeleteTimerWorkerFactory> {

  public final Provider2<Context> contextProvider;

  public final Provider2<DeleteTimerFromServer> timerRepositoryProvider;

  public final Provider2<HijackedRequest> dependencyProvider;

  @Override
  public DeleteTimerWorker.DeleteTimerWorkerFactory get() {
    // The providers are handed on, not values taken from them; only the request provider passes
    // through Providers.asProvider first.
    return new DeleteTimerWorker.DeleteTimerWorkerFactory(contextProvider,
            timerRepositoryProvider, Providers.asProvider(dependencyProvider));
  }

  public DeleteTimerWorkerFactory(final Provider2<Context> contextProvider,
                                  final Provider2<DeleteTimerFromServer> timerRepositoryProvider,
                                  final Provider2<HijackedRequest> dependencyProvider) {
    this.contextProvider = contextProvider;
    this.timerRepositoryProvider = timerRepositoryProvider;
    this.dependencyProvider = dependencyProvider;
  }
}
