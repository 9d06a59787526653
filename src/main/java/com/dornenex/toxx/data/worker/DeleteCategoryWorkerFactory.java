/*
 * Gives dependency injection a DeleteCategoryWorker factory. The constructor keeps three
 * providers, and each get() call builds a new worker factory from them. Nothing is resolved here:
 * context and the server-delete dependency go on as plain providers, and the request dependency
 * goes on as a provider of Dagger Lazy values, each of which resolves it on first use.
 */
package com.dornenex.toxx.data.worker;

import android.content.Context;

import unnamed.DeleteCategoryFromServer;
import unnamed.HijackedRequest;
import javax.inject.Provider;
import dagger.internal.ProviderOfLazy;

public final class DeleteCategoryWorkerFactory implements Provider<DeleteCategoryWorker.DeleteCategoryWorkerFactory> {

  public final Provider<Context> contextProvider;

  public final Provider<DeleteCategoryFromServer> categoryRepositoryProvider;

  /**
   * get() never calls this directly; it is wrapped into a Provider<Lazy<HijackedRequest>> before
   * being handed on.
   */
  public final Provider<HijackedRequest> dependencyProvider;

  @Override
  public DeleteCategoryWorker.DeleteCategoryWorkerFactory get() {
    // The providers are handed on, not values taken from them; only the request provider passes
    // through ProviderOfLazy.create first.
    return new DeleteCategoryWorker.DeleteCategoryWorkerFactory(contextProvider,
            categoryRepositoryProvider, ProviderOfLazy.create(dependencyProvider));
  }

  public DeleteCategoryWorkerFactory(final Provider<Context> contextProvider,
                                     final Provider<DeleteCategoryFromServer> categoryRepositoryProvider,
                                     final Provider<HijackedRequest> dependencyProvider) {
    this.contextProvider = contextProvider;
    this.categoryRepositoryProvider = categoryRepositoryProvider;
    this.dependencyProvider = dependencyProvider;
  }
}
