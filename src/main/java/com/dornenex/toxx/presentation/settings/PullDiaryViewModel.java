/*
 * Wraps SyncDownloadAsyncUpload in a pull action: each value set on pullRequest goes through an
 * ObserverAction bound to this view model, and pullResult follows the newest returned LiveData.
 * Unlike its neighbours, it extends the tools BaseViewModel.
 */
package com.dornenex.toxx.presentation.settings;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.imendon.tools.BaseViewModel;

import unnamed.ObserverAction;
import unnamed.SyncDownloadAsyncUpload;

public final class PullDiaryViewModel extends BaseViewModel {

    public final SyncDownloadAsyncUpload syncDownloadAsyncUpload;

    public final MutableLiveData pullRequest;
    public final LiveData pullResult;

    public PullDiaryViewModel(SyncDownloadAsyncUpload syncDownloadAsyncUpload) {
        this.syncDownloadAsyncUpload = syncDownloadAsyncUpload;

        pullRequest = new MutableLiveData<>();
        pullResult = Transformations.switchMap(pullRequest, new ObserverAction(this, 28));
    }
}
