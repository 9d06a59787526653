/*
 * Gives dependency injection a TrackGooglePlayPurchaseWorker factory. The constructor keeps two
 * providers, and each get() call builds a new factory from them, passing both on unresolved and
 * without Lazy wrapping, so the purchase-tracking use case is only created when the worker factory
 * asks for it.
 */
package com.dornenex.toxx.data.worker;

import android.content.Context;

import javax.inject.Provider;
import unnamed.TrackGooglePlayPurchaseUseCase;

public final class TrackGooglePlayPurchaseWorkerFactory implements Provider<TrackGooglePlayPurchaseWorker.Factory> {

  public final Provider<Context> contextProvider;

  public final Provider<TrackGooglePlayPurchaseUseCase> purchaseTrackerProvider;

  @Override
  public TrackGooglePlayPurchaseWorker.Factory get() {
    // Both providers are passed as they are; neither is resolved here.
    return new TrackGooglePlayPurchaseWorker.Factory(contextProvider, purchaseTrackerProvider);
  }

  public TrackGooglePlayPurchaseWorkerFactory(final Provider<Context> contextProvider,
                                              final Provider<TrackGooglePlayPurchaseUseCase> purchaseTrackerProvider) {
    this.contextProvider = contextProvider;
    this.purchaseTrackerProvider = purchaseTrackerProvider;
  }
}
