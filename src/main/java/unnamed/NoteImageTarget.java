/*
 * Glide view target that, when a bitmap finishes loading, hands it together with the shared
 * observer holder and the background source to NoteActivity.showBackground. Failure and clearing
 * do nothing, so the view keeps whatever it showed. The load must produce a Bitmap, or the cast in
 * onResourceReady throws.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.lifecycle.Observer;

import com.dornenex.toxx.app.note.NoteActivity;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class NoteImageTarget extends CustomViewTarget {
    /**
     * A Ref holder, so showBackground can see or replace the observer the caller also holds.
     */
    public final Ref.ObjectRef<Observer<Integer>> imageState;
    public final NoteActivity activity;
    public final NoteBackground source;
    public NoteImageTarget(Ref.ObjectRef<Observer<Integer>> imageState, NoteActivity activity, NoteBackground source, ImageView view) {
        super(view);
        this.imageState = imageState;
        this.activity = activity;
        this.source = source;
    }
    @Override
    public void onResourceCleared(Drawable placeholder) {
    }
    @Override
    public void onLoadFailed(Drawable errorDrawable) {
    }
    @Override
    public void onResourceReady(Object resource, Transition transition) {
        Bitmap resource2 = (Bitmap) resource;
        Intrinsics.checkNotNullParameter(resource2, "resource");
        activity.showBackground(imageState, source, resource2);
    }
}
