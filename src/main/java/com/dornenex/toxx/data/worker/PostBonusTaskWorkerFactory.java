package com.dornenex.toxx.data.worker;

import android.content.Context;

import unnamed.PostBonusTask;
import unnamed.Provider2;

/**
 * Provider for PostBonusTaskWorker.Factory; it takes no HijackedRequest provider, so both
 * arguments pass through unwrapped.
 */
public final class PostBonusTaskWorkerFactory implements Provider2<PostBonusTaskWorker.Factory> {

  public final Provider2<Context> contextProvider;

  public final Provider2<PostBonusTask> bonusTaskProvider;

  @Override
  public PostBonusTaskWorker.Factory get() {
    return new PostBonusTaskWorker.Factory(contextProvider, bonusTaskProvider);
  }

  public PostBonusTaskWorkerFactory(final Provider2<Context> contextProvider,
                                    final Provider2<PostBonusTask> bonusTaskProvider) {
    this.contextProvider = contextProvider;
    this.bonusTaskProvider = bonusTaskProvider;
  }
}
