/*
 * Gives dependency injection a DownloadUploadDiaryWorker factory built from four providers that
 * the constructor stores. Each get() call makes a new worker factory. The upload and download
 * dependencies travel as plain providers, and the request dependency travels as a provider of
 * Dagger Lazy values, so nothing is created until the worker factory asks for it.
 */
package com.dornenex.toxx.data.worker;

import android.content.Context;

import unnamed.UploadNecessaryData;
import unnamed.DownloadFromServer;
import unnamed.HijackedRequest;
import javax.inject.Provider;
import dagger.internal.ProviderOfLazy;

public final class DownloadUploadDiaryWorkerFactory implements Provider<DownloadUploadDiaryWorker.DownloadUploadDiaryWorkerFactory> {

  public final Provider<Context> contextProvider;

  /**
   * Despite its name, it supplies UploadNecessaryData, the upload side; secondaryProvider supplies
   * the DownloadFromServer side.
   */
  public final Provider<UploadNecessaryData> diaryRepositoryProvider;

  public final Provider<DownloadFromServer> secondaryProvider;

  public final Provider<HijackedRequest> dependencyProvider;

  @Override
  public DownloadUploadDiaryWorker.DownloadUploadDiaryWorkerFactory get() {
    // Argument order is context, diary repository, download source, then the request provider,
    // which alone is passed through ProviderOfLazy.create.
    return new DownloadUploadDiaryWorker.DownloadUploadDiaryWorkerFactory(contextProvider,
            diaryRepositoryProvider, secondaryProvider, ProviderOfLazy.create(dependencyProvider));
  }

  public DownloadUploadDiaryWorkerFactory(final Provider<Context> contextProvider,
                                          final Provider<UploadNecessaryData> diaryRepositoryProvider,
                                          final Provider<DownloadFromServer> secondaryProvider,
                                          final Provider<HijackedRequest> dependencyProvider) {
    this.contextProvider = contextProvider;
    this.diaryRepositoryProvider = diaryRepositoryProvider;
    this.secondaryProvider = secondaryProvider;
    this.dependencyProvider = dependencyProvider;
  }
}
