package com.dornenex.toxx.app.note;

import androidx.activity.OnBackPressedCallback;

import unnamed.NoteViewModel;

public final class NoteBaseViewKt$setUpNoteView$onBackListener$1 extends OnBackPressedCallback {
  public final NoteActivity activity;
  
  /**
   * Passing true enables the callback at creation, so it takes back presses as soon as it is
   * registered.
   */
  public NoteBaseViewKt$setUpNoteView$onBackListener$1(NoteActivity activity) {
    super(true);
    this.activity = activity;
  }
  
  @Override // androidx.activity.OnBackPressedCallback
  public final void handleOnBackPressed() {
    // The back press closes the panel: the view model goes back to Idle, which empties the panel hosts.
    this.activity.getViewModel().postEvent(NoteViewModel.NoteEvent.Idle.INSTANCE);
  }
}
