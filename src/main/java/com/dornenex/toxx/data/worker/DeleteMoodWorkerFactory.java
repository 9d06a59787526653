/*
 * Gives dependency injection a DeleteMoodWorker factory. The three providers taken by the
 * constructor are kept, and each get() call builds a new worker factory from them. No values are
 * resolved here: context and the mood delete dependency pass on as providers, and the request
 * dependency passes on as a provider of Dagger Lazy values resolved on first use.
 */
package com.dornenex.toxx.data.worker;

import android.content.Context;

import unnamed.DeleteMoodFromServer;
import unnamed.HijackedRequest;
import javax.inject.Provider;
import dagger.internal.ProviderOfLazy;

public final class DeleteMoodWorkerFactory implements Provider<DeleteMoodWorker.DeleteMoodWorkerFactory> {

  public final Provider<Context> contextProvider;

  public final Provider<DeleteMoodFromServer> moodRepositoryProvider;

  /**
   * Never read here; get() only wraps it into Provider<Lazy<HijackedRequest>>.
   */
  public final Provider<HijackedRequest> dependencyProvider;

  @Override
  public DeleteMoodWorker.DeleteMoodWorkerFactory get() {
    // The providers are handed on, not values taken from them; only the request provider passes
    // through ProviderOfLazy.create first.
    return new DeleteMoodWorker.DeleteMoodWorkerFactory(contextProvider,
            moodRepositoryProvider, ProviderOfLazy.create(dependencyProvider));
  }

  public DeleteMoodWorkerFactory(final Provider<Context> contextProvider,
                                 final Provider<DeleteMoodFromServer> moodRepositoryProvider,
                                 final Provider<HijackedRequest> dependencyProvider) {
    this.contextProvider = contextProvider;
    this.moodRepositoryProvider = moodRepositoryProvider;
    this.dependencyProvider = dependencyProvider;
  }
}
