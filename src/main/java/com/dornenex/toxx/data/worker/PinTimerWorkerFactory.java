/*
 * Gives dependency injection a PinTimerWorker factory. The constructor keeps three providers, and
 * each get() call builds a new factory from them. Context and the pin-on-server dependency go on
 * as providers, and the request dependency goes on as a provider of Dagger Lazy values, so each
 * dependency is only created when the worker factory uses it.
 */
package com.dornenex.toxx.data.worker;

import android.content.Context;

import unnamed.HijackedRequest;
import unnamed.PinTimerOnServer;
import javax.inject.Provider;
import dagger.internal.ProviderOfLazy;

public final class PinTimerWorkerFactory implements Provider<PinTimerWorker.Factory> {

  public final Provider<Context> contextProvider;

  public final Provider<PinTimerOnServer> timerRepositoryProvider;

  /**
   * This class never resolves it; get() hands it on as Provider<Lazy<HijackedRequest>>.
   */
  public final Provider<HijackedRequest> dependencyProvider;

  @Override
  public PinTimerWorker.Factory get() {
    // The providers are handed on unresolved; only the request provider is wrapped by
    // ProviderOfLazy.create.
    return new PinTimerWorker.Factory(contextProvider, timerRepositoryProvider, ProviderOfLazy.create(dependencyProvider));
  }

  public PinTimerWorkerFactory(final Provider<Context> contextProvider,
                               final Provider<PinTimerOnServer> timerRepositoryProvider,
                               final Provider<HijackedRequest> dependencyProvider) {
    this.contextProvider = contextProvider;
    this.timerRepositoryProvider = timerRepositoryProvider;
    this.dependencyProvider = dependencyProvider;
  }
}
