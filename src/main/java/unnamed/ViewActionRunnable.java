/*
 * Deferred task that refreshes the draw-size thumb when run, by calling
 * NoteDrawView.updateSizeThumb with the stored binding and draw view.
 */
package unnamed;

import android.view.View;

import com.dornenex.toxx.app.note.databinding.ViewNoteDrawSizeBinding;

public final class ViewActionRunnable implements Runnable {

   public final ViewNoteDrawSizeBinding callback;
   public final NoteDrawView handler;

   @Override
   public void run() {
      NoteDrawView.updateSizeThumb(this.callback, this.handler);
   }

   public ViewActionRunnable(View view, ViewNoteDrawSizeBinding binding, NoteDrawView noteDrawView) {
      this.callback = binding;
      this.handler = noteDrawView;
   }
}
