package com.dornenex.toxx.data.worker;

import android.content.Context;

import unnamed.DeleteCategoryFromServer;
import unnamed.HijackedRequest;
import unnamed.Provider2;
import unnamed.Providers;

/**
 * Provider that builds a DeleteCategoryWorker.DeleteCategoryWorkerFactory; each get() call returns
 * a new factory instance.
 */
public final class DeleteCategoryWorkerFactory implements Provider2<DeleteCategoryWorker.DeleteCategoryWorkerFactory> {

  public final Provider2<Context> contextProvider;

  public final Provider2<DeleteCategoryFromServer> categoryRepositoryProvider;

  public final Provider2<HijackedRequest> dependencyProvider;

  @Override
  public DeleteCategoryWorker.DeleteCategoryWorkerFactory get() {
    // The providers are handed on, not values taken from them; only the request provider passes
    // through Providers.asProvider first.
    return new DeleteCategoryWorker.DeleteCategoryWorkerFactory(contextProvider,
            categoryRepositoryProvider, Providers.asProvider(dependencyProvider));
  }

  public DeleteCategoryWorkerFactory(final Provider2<Context> contextProvider,
                                     final Provider2<DeleteCategoryFromServer> categoryRepositoryProvider,
                                     final Provider2<HijackedRequest> dependencyProvider) {
    this.contextProvider = contextProvider;
    this.categoryRepositoryProvider = categoryRepositoryProvider;
    this.dependencyProvider = dependencyProvider;
  }
}
