package com.dornenex.toxx.data.worker;

import android.content.Context;

import unnamed.Provider2;
import unnamed.RefreshUserProperty;

/**
 * Provider for UpdateUserPropertyWorker.Factory; it takes no HijackedRequest provider, so both
 * providers pass through unwrapped.
 */
public final class UpdateUserPropertyWorkerFactory implements Provider2<UpdateUserPropertyWorker.Factory> {

  public final Provider2<Context> contextProvider;

  public final Provider2<RefreshUserProperty> userPropertyProvider;

  @Override
  public UpdateUserPropertyWorker.Factory get() {
    return new UpdateUserPropertyWorker.Factory(contextProvider, userPropertyProvider);
  }

  public UpdateUserPropertyWorkerFactory(final Provider2<Context> contextProvider,
                                         final Provider2<RefreshUserProperty> userPropertyProvider) {
    this.contextProvider = contextProvider;
    this.userPropertyProvider = userPropertyProvider;
  }
}
