package com.dornenex.toxx.data.worker;

import android.content.Context;

import unnamed.Provider2;
import unnamed.TrackGooglePlayPurchaseUseCase;

/**
 * Provider for TrackGooglePlayPurchaseWorker.Factory; it takes no HijackedRequest provider, so
 * both providers pass through unwrapped.
 */
public final class TrackGooglePlayPurchaseWorkerFactory implements Provider2<TrackGooglePlayPurchaseWorker.Factory> {

  public final Provider2<Context> contextProvider;

  public final Provider2<TrackGooglePlayPurchaseUseCase> purchaseTrackerProvider;

  @Override
  public TrackGooglePlayPurchaseWorker.Factory get() {
    return new TrackGooglePlayPurchaseWorker.Factory(contextProvider, purchaseTrackerProvider);
  }

  public TrackGooglePlayPurchaseWorkerFactory(final Provider2<Context> contextProvider,
                                              final Provider2<TrackGooglePlayPurchaseUseCase> purchaseTrackerProvider) {
    this.contextProvider = contextProvider;
    this.purchaseTrackerProvider = purchaseTrackerProvider;
  }
}
