/*
 * Glide target that turns a loaded bitmap into a smoothed BitmapDrawable and passes it to a
 * callback, but only while the fragment is at least resumed.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.lifecycle.Lifecycle;

import com.dornenex.toxx.app.list.category.EditCategoryFragment;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class EditCategoryBitmapTarget extends CustomTarget<Bitmap> {
    public final EditCategoryFragment fragment;
    public final Function1<Drawable, Unit> callback;

    @Override
    public void onLoadCleared(Drawable drawable) {
    }

    @Override
    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
        Intrinsics.checkNotNullParameter(bitmap, "resource");
        // Built with the fragment's resources so the drawable takes the display density.
        BitmapDrawable bitmapDrawable = new BitmapDrawable(this.fragment.getResources(), bitmap);
        bitmapDrawable.setAntiAlias(true);
        bitmapDrawable.setFilterBitmap(true);
        // Below RESUMED the drawable is simply dropped, so the callback is not run for a paused or
        // stopped fragment.
        if (!(this.fragment.getLifecycle().getCurrentState().compareTo(Lifecycle.State.RESUMED) >= 0)) {
            return;
        }
        this.callback.invoke(bitmapDrawable);
    }

    /**
     * i and i2 are the target width and height handed to CustomTarget.
     */
    public EditCategoryBitmapTarget(EditCategoryFragment fragment, Function1<? super Drawable, Unit> function1, int i, int i2) {
        super(i, i2);
        this.fragment = fragment;
        this.callback = (Function1<Drawable, Unit>) function1;
    }
}
