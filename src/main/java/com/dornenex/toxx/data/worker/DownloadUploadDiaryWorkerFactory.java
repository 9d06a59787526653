package com.dornenex.toxx.data.worker;

import android.content.Context;

import unnamed.DiaryRepository;
import unnamed.DownloadFromServer;
import unnamed.HijackedRequest;
import unnamed.Provider2;
import unnamed.Providers;

/**
 * Provider that builds a DownloadUploadDiaryWorker.DownloadUploadDiaryWorkerFactory; each get()
 * call returns a new factory instance.
 */
public final class DownloadUploadDiaryWorkerFactory implements Provider2<DownloadUploadDiaryWorker.DownloadUploadDiaryWorkerFactory> {

  public final Provider2<Context> contextProvider;

  public final Provider2<DiaryRepository> diaryRepositoryProvider;

  public final Provider2<DownloadFromServer> secondaryProvider;

  public final Provider2<HijackedRequest> dependencyProvider;

  @Override
  public DownloadUploadDiaryWorker.DownloadUploadDiaryWorkerFactory get() {
    // Argument order is context, diary repository, download source, then the request provider,
    // which alone is passed through Providers.asProvider.
    return new DownloadUploadDiaryWorker.DownloadUploadDiaryWorkerFactory(contextProvider,
            diaryRepositoryProvider, secondaryProvider, Providers.asProvider(dependencyProvider));
  }

  public DownloadUploadDiaryWorkerFactory(final Provider2<Context> contextProvider,
                                          final Provider2<DiaryRepository> diaryRepositoryProvider,
                                          final Provider2<DownloadFromServer> secondaryProvider,
                                          final Provider2<HijackedRequest> dependencyProvider) {
    this.contextProvider = contextProvider;
    this.diaryRepositoryProvider = diaryRepositoryProvider;
    this.secondaryProvider = secondaryProvider;
    this.dependencyProvider = dependencyProvider;
  }
}
