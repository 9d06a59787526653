/*
 * Holds the state of one explorer answer: a status that starts at INITIAL, the answer itself, and
 * the pro state as LiveData. Loading starts in the constructor, so creating the view model already
 * launches the work. The exposed status and answer fields are the same objects as their mutable
 * backing fields.
 */
package com.dornenex.toxx.presentation.explorer;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import unnamed.IoUtils;
import unnamed.AnswerStatus;
import unnamed.ExplorerAnswerLoader;
import unnamed.GetExplorerAnswer;
import unnamed.OpenExplorerAnswer;
import unnamed.GetProState;
import kotlin.jvm.internal.Intrinsics;
import unnamed.LazyUtils;

public final class ExplorerAnswerViewModel extends ViewModel {

    public final GetExplorerAnswer getExplorerAnswer;
    public final OpenExplorerAnswer openExplorerAnswer;
    public final LiveData proState;

    public final MutableLiveData mutableStatus;

    public final MutableLiveData status;

    public final MutableLiveData mutableAnswer;

    public final MutableLiveData answer;

    public ExplorerAnswerViewModel(final GetProState getProState,
                                   final GetExplorerAnswer getExplorerAnswer,
                                   final OpenExplorerAnswer openExplorerAnswer) {
        super();
        Intrinsics.checkNotNullParameter(getProState, "getProState");
        Intrinsics.checkNotNullParameter(getExplorerAnswer, "getExplorerAnswer");
        Intrinsics.checkNotNullParameter(openExplorerAnswer, "openExplorerAnswer");
        this.getExplorerAnswer = getExplorerAnswer;
        this.openExplorerAnswer = openExplorerAnswer;
        this.proState = (LiveData) IoUtils.asLiveData(getProState);

        this.mutableStatus = new MutableLiveData<>(AnswerStatus.INITIAL);
        this.status = mutableStatus;
        this.mutableAnswer = new MutableLiveData<>();
        this.answer = mutableAnswer;

        // The loader runs in viewModelScope, so it is cancelled when the view model is cleared. It
        // receives this view model, which gives it access to mutableStatus and mutableAnswer.
        LazyUtils.launch(ViewModelKt.getViewModelScope(this),
                null, new ExplorerAnswerLoader(this, null), 3);
    }
}
