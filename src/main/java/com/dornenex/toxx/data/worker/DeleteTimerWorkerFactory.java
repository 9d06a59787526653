/*
 * Gives dependency injection a DeleteTimerWorker factory. Three providers are stored by the
 * constructor, and each get() call creates a new worker factory from them. Resolution is deferred:
 * context and the timer delete dependency travel as providers, and the request dependency travels
 * as a provider of Dagger Lazy values that create it on first use.
 */
package com.dornenex.toxx.data.worker;

import android.content.Context;

import unnamed.DeleteTimerFromServer;
import unnamed.HijackedRequest;
import javax.inject.Provider;
import dagger.internal.ProviderOfLazy;

public final class DeleteTimerWorkerFactory implements Provider<DeleteTimerWorker.DeleteTimerWorkerFactory> {

  public final Provider<Context> contextProvider;

  public final Provider<DeleteTimerFromServer> timerRepositoryProvider;

  /**
   * Only wrapped by get(), into Provider<Lazy<HijackedRequest>>; this class never calls it.
   */
  public final Provider<HijackedRequest> dependencyProvider;

  @Override
  public DeleteTimerWorker.DeleteTimerWorkerFactory get() {
    // The providers are handed on, not values taken from them; only the request provider passes
    // through ProviderOfLazy.create first.
    return new DeleteTimerWorker.DeleteTimerWorkerFactory(contextProvider,
            timerRepositoryProvider, ProviderOfLazy.create(dependencyProvider));
  }

  public DeleteTimerWorkerFactory(final Provider<Context> contextProvider,
                                  final Provider<DeleteTimerFromServer> timerRepositoryProvider,
                                  final Provider<HijackedRequest> dependencyProvider) {
    this.contextProvider = contextProvider;
    this.timerRepositoryProvider = timerRepositoryProvider;
    this.dependencyProvider = dependencyProvider;
  }
}
