/*
 * Gives dependency injection an UpdateUserPropertyWorker factory. Each get() call creates a new
 * factory from the stored context and user-property refresh providers, passing both on unresolved
 * and unwrapped, so neither dependency is built until the worker factory requests it.
 */
package com.dornenex.toxx.data.worker;

import android.content.Context;

import javax.inject.Provider;
import unnamed.RefreshUserProperty;

public final class UpdateUserPropertyWorkerFactory implements Provider<UpdateUserPropertyWorker.Factory> {

  public final Provider<Context> contextProvider;

  public final Provider<RefreshUserProperty> userPropertyProvider;

  @Override
  public UpdateUserPropertyWorker.Factory get() {
    // Order is context first, then the refresh provider.
    return new UpdateUserPropertyWorker.Factory(contextProvider, userPropertyProvider);
  }

  public UpdateUserPropertyWorkerFactory(final Provider<Context> contextProvider,
                                         final Provider<RefreshUserProperty> userPropertyProvider) {
    this.contextProvider = contextProvider;
    this.userPropertyProvider = userPropertyProvider;
  }
}
