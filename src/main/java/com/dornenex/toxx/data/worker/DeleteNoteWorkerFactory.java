/*
 * Gives dependency injection a DeleteNoteWorker factory. The constructor keeps three providers,
 * and every get() call makes a fresh worker factory out of them. Nothing is instantiated at this
 * point: context and the note delete use case stay providers, while the request dependency becomes
 * a provider of Dagger Lazy values, each resolving it the first time it is asked.
 */
package com.dornenex.toxx.data.worker;

import android.content.Context;

import unnamed.DeleteNoteFromServerUseCase;
import unnamed.HijackedRequest;
import javax.inject.Provider;
import dagger.internal.ProviderOfLazy;

public final class DeleteNoteWorkerFactory implements Provider<DeleteNoteWorker.DeleteNoteWorkerFactory> {

  public final Provider<Context> contextProvider;

  public final Provider<DeleteNoteFromServerUseCase> noteRepositoryProvider;

  /**
   * get() never calls this directly; it is handed on as Provider<Lazy<HijackedRequest>>.
   */
  public final Provider<HijackedRequest> dependencyProvider;

  @Override
  public DeleteNoteWorker.DeleteNoteWorkerFactory get() {
    // The providers are handed on, not values taken from them; only the request provider passes
    // through ProviderOfLazy.create first.
    return new DeleteNoteWorker.DeleteNoteWorkerFactory(contextProvider,
            noteRepositoryProvider, ProviderOfLazy.create(dependencyProvider));
  }

  public DeleteNoteWorkerFactory(final Provider<Context> contextProvider,
                                 final Provider<DeleteNoteFromServerUseCase> noteRepositoryProvider,
                                 final Provider<HijackedRequest> dependencyProvider) {
    this.contextProvider = contextProvider;
    this.noteRepositoryProvider = noteRepositoryProvider;
    this.dependencyProvider = dependencyProvider;
  }
}
