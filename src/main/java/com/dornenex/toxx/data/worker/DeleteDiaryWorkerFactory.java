package com.dornenex.toxx.data.worker;

import android.content.Context;

import unnamed.DeleteDiaryFromServer;
import unnamed.HijackedRequest;
import unnamed.Provider2;
import unnamed.Providers;

/**
 * Provider that builds a DeleteDiaryWorker.DeleteDiaryWorkerFactory; each get() call returns a new
 * factory instance.
 */
public final class DeleteDiaryWorkerFactory implements Provider2<DeleteDiaryWorker.DeleteDiaryWorkerFactory> {

  public final Provider2<Context> contextProvider;

  public final Provider2<DeleteDiaryFromServer> diaryRepositoryProvider;

  public final Provider2<HijackedRequest> dependencyProvider;

  @Override
  public DeleteDiaryWorker.DeleteDiaryWorkerFactory get() {
    // The providers are handed on, not values taken from them; only the request provider passes
    // through Providers.asProvider first.
    return new DeleteDiaryWorker.DeleteDiaryWorkerFactory(contextProvider,
            diaryRepositoryProvider, Providers.asProvider(dependencyProvider));
  }

  public DeleteDiaryWorkerFactory(final Provider2<Context> contextProvider,
                                  final Provider2<DeleteDiaryFromServer> diaryRepositoryProvider,
                                  final Provider2<HijackedRequest> dependencyProvider) {
    this.contextProvider = contextProvider;
    this.diaryRepositoryProvider = diaryRepositoryProvider;
    this.dependencyProvider = dependencyProvider;
  }
}
