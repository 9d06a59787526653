package com.dornenex.toxx.data.worker;

import android.content.Context;

import unnamed.DeleteNoteFromServerUseCase;
import unnamed.HijackedRequest;
import unnamed.Provider2;
import unnamed.Providers;

/**
 * Provider that builds a DeleteNoteWorker.DeleteNoteWorkerFactory; each get() call returns a new
 * factory instance.
 */
public final class DeleteNoteWorkerFactory implements Provider2<DeleteNoteWorker.DeleteNoteWorkerFactory> {

  public final Provider2<Context> contextProvider;

  public final Provider2<DeleteNoteFromServerUseCase> noteRepositoryProvider;

  public final Provider2<HijackedRequest> dependencyProvider;

  @Override
  public DeleteNoteWorker.DeleteNoteWorkerFactory get() {
    // The providers are handed on, not values taken from them; only the request provider passes
    // through Providers.asProvider first.
    return new DeleteNoteWorker.DeleteNoteWorkerFactory(contextProvider,
            noteRepositoryProvider, Providers.asProvider(dependencyProvider));
  }

  public DeleteNoteWorkerFactory(final Provider2<Context> contextProvider,
                                 final Provider2<DeleteNoteFromServerUseCase> noteRepositoryProvider,
                                 final Provider2<HijackedRequest> dependencyProvider) {
    this.contextProvider = contextProvider;
    this.noteRepositoryProvider = noteRepositoryProvider;
    this.dependencyProvider = dependencyProvider;
  }
}
