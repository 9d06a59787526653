package com.dornenex.toxx.data.worker;

import android.content.Context;

import unnamed.DeleteMoodFromServer;
import unnamed.HijackedRequest;
import unnamed.Provider2;
import unnamed.Providers;

/**
 * Provider that builds a DeleteMoodWorker.DeleteMoodWorkerFactory; each get() call returns a new
 * factory instance.
 */
public final class DeleteMoodWorkerFactory implements Provider2<DeleteMoodWorker.DeleteMoodWorkerFactory> {

  public final Provider2<Context> contextProvider;

  public final Provider2<DeleteMoodFromServer> moodRepositoryProvider;

  public final Provider2<HijackedRequest> dependencyProvider;

  @Override
  public DeleteMoodWorker.DeleteMoodWorkerFactory get() {
    // The providers are handed on, not values taken from them; only the request provider passes
    // through Providers.asProvider first.
    return new DeleteMoodWorker.DeleteMoodWorkerFactory(contextProvider,
            moodRepositoryProvider, Providers.asProvider(dependencyProvider));
  }

  public DeleteMoodWorkerFactory(final Provider2<Context> contextProvider,
                                 final Provider2<DeleteMoodFromServer> moodRepositoryProvider,
                                 final Provider2<HijackedRequest> dependencyProvider) {
    this.contextProvider = contextProvider;
    this.moodRepositoryProvider = moodRepositoryProvider;
    this.dependencyProvider = dependencyProvider;
  }
}
