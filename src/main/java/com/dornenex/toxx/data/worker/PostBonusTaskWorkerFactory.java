/*
 * Gives dependency injection a PostBonusTaskWorker factory. Each get() call builds a new factory
 * from the stored context and bonus-task providers, which are passed on unresolved and without any
 * Lazy wrapping.
 */
package com.dornenex.toxx.data.worker;

import android.content.Context;

import unnamed.PostBonusTask;
import javax.inject.Provider;

public final class PostBonusTaskWorkerFactory implements Provider<PostBonusTaskWorker.Factory> {

  public final Provider<Context> contextProvider;

  public final Provider<PostBonusTask> bonusTaskProvider;

  @Override
  public PostBonusTaskWorker.Factory get() {
    // Argument order, context then bonus task, matches the factory's constructor.
    return new PostBonusTaskWorker.Factory(contextProvider, bonusTaskProvider);
  }

  public PostBonusTaskWorkerFactory(final Provider<Context> contextProvider,
                                    final Provider<PostBonusTask> bonusTaskProvider) {
    this.contextProvider = contextProvider;
    this.bonusTaskProvider = bonusTaskProvider;
  }
}
