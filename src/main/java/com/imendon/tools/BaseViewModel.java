package com.imendon.tools;

import androidx.lifecycle.ViewModel;

/**
 * The maker's base of the settings and picker view models (PullDiaryViewModel, ...). Its callers use
 * nothing of it beyond being a ViewModel.
 */
public abstract class BaseViewModel extends ViewModel {
}
