/*
 * Holds one send-feedback action: each value set on feedbackRequest goes through an ObserverAction
 * bound to this view model, and feedbackResult then follows the LiveData that call returns,
 * dropping any earlier one.
 */
package com.dornenex.toxx.presentation.settings;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.dornenex.toxx.presentation.BaseViewModel2;

import unnamed.ObserverAction;
import unnamed.SendFeedback;

public final class FeedbackViewModel extends BaseViewModel2 {

    public final SendFeedback sendFeedback;

    public final MutableLiveData feedbackRequest;
    public final LiveData feedbackResult;

    public FeedbackViewModel(SendFeedback sendFeedback) {
        this.sendFeedback = sendFeedback;

        feedbackRequest = new MutableLiveData<>();
        feedbackResult = Transformations.switchMap(feedbackRequest, new ObserverAction(this, 26));
    }
}
