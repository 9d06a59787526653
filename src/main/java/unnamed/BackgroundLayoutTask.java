package unnamed;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.ImageView;

import com.dornenex.toxx.app.note.NoteActivity;

import kotlin.jvm.internal.Ref;

/**
 * A note background without an image (the merged ViewObserver's kind 8): once the top image view is laid out, a
 * plain white page as wide as it (a page's width over height is 0.55401665, as NoteViewModel splits pages) is
 * shown as the background.
 */
public final class BackgroundLayoutTask implements Runnable {
    public final ImageView view;
    public final NoteActivity activity;
    public final Ref.ObjectRef pageObserver;
    public final NoteBackground background;

    public BackgroundLayoutTask(ImageView view, NoteActivity activity, Ref.ObjectRef pageObserver, NoteBackground background) {
        this.view = view;
        this.activity = activity;
        this.pageObserver = pageObserver;
        this.background = background;
    }

    @Override
    public void run() {
        int width = Math.max(view.getWidth(), 1);
        Bitmap page = Bitmap.createBitmap(width, Math.max((int) (width / 0.55401665f), 4), Bitmap.Config.ARGB_8888);
        page.eraseColor(Color.WHITE);
        activity.showBackground(pageObserver, background, page);
    }
}
