/*
 * Zero-argument callback that, when invoked, fetches the fragment's view model and launches
 * UnlockFrameCoroutine for the captured entity in that view model's scope, so the work is bound to
 * the view model's lifetime rather than the fragment view. EntityClickHandler hands it to the
 * rewarded-ad request for frames unlockable by ads.
 */
package com.dornenex.toxx.app.note;

import androidx.lifecycle.ViewModelKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import unnamed.AppUtilsKt;
import unnamed.NoteFrameEntity;
import unnamed.TimerListViewModel2;
import unnamed.UnlockFrameCoroutine;

public final  class DeleteEntityAction extends Lambda implements Function0 {
    public final NoteFrameListFragment fragment;
    public final NoteFrameEntity entity;

    public DeleteEntityAction(NoteFrameListFragment fragment, NoteFrameEntity entity) {
        super(0);
        this.fragment=fragment;
        this.entity = entity;
    }

    @Override
    public Object invoke() {
        TimerListViewModel2 noteViewModel = fragment.getNoteViewModel();
        AppUtilsKt.launch(ViewModelKt.getViewModelScope(noteViewModel), null, 0, new UnlockFrameCoroutine(noteViewModel, this.entity, null), 3, null);
        return Unit.INSTANCE;
    }
}
