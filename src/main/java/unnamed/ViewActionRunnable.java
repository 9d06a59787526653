package unnamed;

import android.view.View;

public final class ViewActionRunnable implements Runnable {

   public final ExplorerWordsSubmitBinding callback;
   public final NoteDrawView handler;

   @Override
   public void run() {
      NoteDrawView.updateSizeThumb(this.callback, this.handler);
   }

   public ViewActionRunnable(View view, ExplorerWordsSubmitBinding binding, NoteDrawView noteDrawView) {
      this.callback = binding;
      this.handler = noteDrawView;
   }
}
