/*
 * Backs a single-image picker over the device's images. The constructor hands the repository this
 * ViewModel's coroutine scope, loadImages starts a LoadImagesAction in that scope, and
 * startObservingImages subscribes imagesObserver to the repository's image LiveData. onCleared
 * undoes that subscription and unregisters the repository's content observer, so both must be
 * released through it when the screen goes away.
 */
package com.dornenex.toxx.presentation.pick;

import android.content.ContentResolver;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModelKt;

import com.imendon.tools.BaseViewModel;

import kotlinx.coroutines.CoroutineScope;
import unnamed.DeviceImageContentObserver;
import unnamed.DeviceImageRepository;
import unnamed.DeviceImageRepositoryImpl;
import unnamed.ImageChangeObserver;
import unnamed.LazyUtils;
import unnamed.LoadImagesAction;
import unnamed.LoadingState;
import unnamed.ObserverAction;
import kotlin.jvm.internal.Intrinsics;

public final class ImagePickViewModel extends BaseViewModel {

    public final MutableLiveData scanResult;

    public final MutableLiveData loadingState;

    public final MutableLiveData selectedCount;

    public final MutableLiveData pickedImages;

    public final DeviceImageRepository deviceImageRepository;

    public final MutableLiveData selectedAlbumId;

    public final LiveData albumImages;

    public LiveData deviceImages;

    public final ImageChangeObserver imagesObserver;

    public ImagePickViewModel(DeviceImageRepository deviceImageRepository) {
        Intrinsics.checkNotNullParameter(deviceImageRepository, "deviceImageRepository");
        this.scanResult = new MutableLiveData<>();
        this.loadingState = new MutableLiveData<>();
        this.selectedCount = new MutableLiveData<>();
        this.pickedImages = new MutableLiveData<>();
        this.deviceImageRepository = deviceImageRepository;
        // Starting at -1L gives albumImages a value to map before any album has been chosen.
        this.selectedAlbumId = new MutableLiveData<>(-1L);
        this.albumImages = Transformations.map(this.selectedAlbumId, new ObserverAction(this, 24));
        this.imagesObserver = new ImageChangeObserver(this, 4);
        CoroutineScope holder = ViewModelKt.getViewModelScope(this);
        DeviceImageRepositoryImpl repositoryImpl = (DeviceImageRepositoryImpl) this.deviceImageRepository;
        Intrinsics.checkNotNullParameter(holder, "coroutineScope");
        // Any coroutine the repository starts in this scope is cancelled when this ViewModel is
        // cleared.
        repositoryImpl.coroutineScope = holder;
    }

    @Override
    public final void onCleared() {
        super.onCleared();
        // deviceImages stays null until startObservingImages has run and returned a LiveData, in
        // which case there is nothing to remove.
        LiveData liveData = this.deviceImages;
        if (liveData != null) {
            liveData.removeObserver(this.imagesObserver);
        }
        DeviceImageRepositoryImpl deviceImageRepositoryImpl = (DeviceImageRepositoryImpl) this.deviceImageRepository;
        // Only unregisters when the repository has registered a content observer.
        if (deviceImageRepositoryImpl.contentObserver != null) {
            ContentResolver contentResolver = deviceImageRepositoryImpl.context.getContentResolver();
            DeviceImageContentObserver deviceImageContentObserver = deviceImageRepositoryImpl.contentObserver;
            contentResolver.unregisterContentObserver(deviceImageContentObserver == null ? null : deviceImageContentObserver);
        }
    }

    public final void loadImages() {
        LazyUtils.launch(ViewModelKt.getViewModelScope(this), null, new LoadImagesAction(this, null), 3);
    }

    public final void startObservingImages() {
        // The state is LOADING before the observer is attached, so it is already set when the
        // first image result arrives.
        this.loadingState.setValue(LoadingState.LOADING);
        LiveData observeImages = ((DeviceImageRepositoryImpl) this.deviceImageRepository).observeImages();
        this.deviceImages = observeImages;
        // A null result leaves no observer attached, and onCleared then skips the removal.
        if (observeImages != null) {
            observeImages.observeForever(this.imagesObserver);
        }
    }
}
