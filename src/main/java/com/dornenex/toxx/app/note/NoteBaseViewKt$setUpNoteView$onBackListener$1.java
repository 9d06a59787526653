package com.dornenex.toxx.app.note;

import androidx.activity.OnBackPressedCallback;

import unnamed.NoteBackAction;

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
    // The back press goes to the view model as NoteBackAction.BACK instead of being handled here.
    this.activity.getViewModel().dispatch(NoteBackAction.BACK);
  }
}
