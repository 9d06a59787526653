/*
 * Shows a full-screen loading dialog for frames that the user cannot dismiss.
 */
package com.dornenex.toxx.app.note;

import kotlin.jvm.internal.Intrinsics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.dornenex.toxx.R;

import com.dornenex.toxx.app.base.ui.FullscreenDialogFragment;
import com.dornenex.toxx.app.note.databinding.DialogNoteFrameLoadingBinding;


public final class NoteFrameLoadingDialog extends FullscreenDialogFragment<DialogNoteFrameLoadingBinding> {
  @Override
  public final void onBindingReady(DialogNoteFrameLoadingBinding binding) {
    Intrinsics.checkNotNull(binding, "binding");
    // Back presses and outside taps no longer close the dialog; code must dismiss it.
    setCancelable(false);
  }
  
  @Override
  public final DialogNoteFrameLoadingBinding inflateBinding(LayoutInflater inflater) {
    // Inflated with no parent and without attaching, then the root is wrapped as the binding's
    // FrameLayout.
    View view = inflater.inflate(R.layout.dialog_note_frame_loading, null, false);
    if (view != null)
      return new DialogNoteFrameLoadingBinding((FrameLayout)view); 
    throw new NullPointerException("rootView");
  }
}
