/*
 * Gives dependency injection a DeleteDiaryWorker factory. The constructor stores three providers,
 * and every get() call creates a fresh worker factory from them. No dependency is created at this
 * point: context and the diary delete dependency stay providers, and the request dependency
 * becomes a provider of Dagger Lazy values that each resolve once, on first use.
 */
package com.dornenex.toxx.data.worker;

import android.content.Context;

import unnamed.DeleteDiaryFromServer;
import unnamed.HijackedRequest;
import javax.inject.Provider;
import dagger.internal.ProviderOfLazy;

public final class DeleteDiaryWorkerFactory implements Provider<DeleteDiaryWorker.DeleteDiaryWorkerFactory> {

  public final Provider<Context> contextProvider;

  public final Provider<DeleteDiaryFromServer> diaryRepositoryProvider;

  /**
   * get() wraps this as Provider<Lazy<HijackedRequest>> and never calls it itself.
   */
  public final Provider<HijackedRequest> dependencyProvider;

  @Override
  public DeleteDiaryWorker.DeleteDiaryWorkerFactory get() {
    // The providers are handed on, not values taken from them; only the request provider passes
    // through ProviderOfLazy.create first.
    return new DeleteDiaryWorker.DeleteDiaryWorkerFactory(contextProvider,
            diaryRepositoryProvider, ProviderOfLazy.create(dependencyProvider));
  }

  public DeleteDiaryWorkerFactory(final Provider<Context> contextProvider,
                                  final Provider<DeleteDiaryFromServer> diaryRepositoryProvider,
                                  final Provider<HijackedRequest> dependencyProvider) {
    this.contextProvider = contextProvider;
    this.diaryRepositoryProvider = diaryRepositoryProvider;
    this.dependencyProvider = dependencyProvider;
  }
}
