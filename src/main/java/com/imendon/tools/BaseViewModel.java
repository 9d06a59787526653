package com.imendon.tools;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

/**
 * The maker's base of the settings and picker view models (PullDiaryViewModel, ...). The image picker
 * observes its toast messages.
 */
public abstract class BaseViewModel extends ViewModel {
    public final MutableLiveData<CharSequence> toastMessage = new MutableLiveData<>();

    public final void observeToastMessage(LifecycleOwner owner, Observer<CharSequence> observer) {
        toastMessage.observe(owner, observer);
    }
}
