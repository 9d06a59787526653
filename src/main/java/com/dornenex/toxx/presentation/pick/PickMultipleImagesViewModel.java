/*
 * Backs a multi-image picker over the device's images. The constructor starts the selection at
 * ImageSelection.EMPTY, maps the selected album id to albumImages and hands the repository this
 * ViewModel's coroutine scope. loadImages runs a LoadMultipleImagesAction in that scope, and
 * onCleared detaches imagesObserver from deviceImages once it is set and unregisters the
 * repository's content observer.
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
import unnamed.ImageSelection;
import unnamed.LazyUtils;
import unnamed.LoadMultipleImagesAction;
import unnamed.ObserverAction;
import kotlin.jvm.internal.Intrinsics;

public final class PickMultipleImagesViewModel extends BaseViewModel {

    public final MutableLiveData selectedImages;

    public final LiveData distinctSelectedImages;

    public final MutableLiveData scanState;

    public final MutableLiveData pickedImages;

    public final MutableLiveData confirmedImages;

    public final DeviceImageRepository deviceImageRepository;

    public final MutableLiveData selectedAlbumId;

    public final LiveData albumImages;

    public LiveData deviceImages;

    public final ImageChangeObserver imagesObserver;

    public PickMultipleImagesViewModel(DeviceImageRepository deviceImageRepository) {
        Intrinsics.checkNotNullParameter(deviceImageRepository, "deviceImageRepository");
        // Seeding with ImageSelection.EMPTY means observers get a selection from the start instead
        // of null.
        this.selectedImages = new MutableLiveData<>(ImageSelection.EMPTY);
        // A selection equal to the current one is not passed on to observers of
        // distinctSelectedImages.
        this.distinctSelectedImages = Transformations.distinctUntilChanged(this.selectedImages);
        this.scanState = new MutableLiveData<>();
        this.pickedImages = new MutableLiveData<>();
        this.confirmedImages = new MutableLiveData<>();
        this.deviceImageRepository = deviceImageRepository;
        // -1L is the album id before the user chooses one, and albumImages maps it like any other
        // id.
        this.selectedAlbumId = new MutableLiveData<>(-1L);
        this.albumImages = Transformations.map(this.selectedAlbumId, new ObserverAction(this, 25));
        this.imagesObserver = new ImageChangeObserver(this, 5);
        CoroutineScope holder = ViewModelKt.getViewModelScope(this);
        DeviceImageRepositoryImpl repositoryImpl = (DeviceImageRepositoryImpl) this.deviceImageRepository;
        Intrinsics.checkNotNullParameter(holder, "coroutineScope");
        // Coroutines the repository starts in this scope end when this ViewModel is cleared.
        repositoryImpl.coroutineScope = holder;
    }

    @Override
    public final void onCleared() {
        super.onCleared();
        // deviceImages is null until something assigns it, and removal is then skipped.
        LiveData liveData = this.deviceImages;
        if (liveData != null) {
            liveData.removeObserver(this.imagesObserver);
        }
        DeviceImageRepositoryImpl deviceImageRepositoryImpl = (DeviceImageRepositoryImpl) this.deviceImageRepository;
        // The content observer is only unregistered when the repository holds one.
        if (deviceImageRepositoryImpl.contentObserver != null) {
            ContentResolver contentResolver = deviceImageRepositoryImpl.context.getContentResolver();
            DeviceImageContentObserver deviceImageContentObserver = deviceImageRepositoryImpl.contentObserver;
            contentResolver.unregisterContentObserver(deviceImageContentObserver == null ? null : deviceImageContentObserver);
        }
    }

    public final void loadImages() {
        // Runs in viewModelScope, so the load is cancelled if the ViewModel is cleared first.
        LazyUtils.launch(ViewModelKt.getViewModelScope(this), null, new LoadMultipleImagesAction(this, null), 3);
    }
}
