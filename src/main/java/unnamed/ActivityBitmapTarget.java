/*
 * Receives a bitmap that Glide has loaded into a square target. It wraps the bitmap in an
 * anti-aliased, filtered BitmapDrawable built with the activity's resources and passes that
 * drawable to the callback. Clearing the load takes no action here.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.dornenex.toxx.app.work.WorkActivity;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ActivityBitmapTarget extends CustomTarget<Bitmap> {
    public final WorkActivity activity;
    public final Function1<Drawable, Unit> callback;

    public ActivityBitmapTarget(WorkActivity activity, Function1<? super Drawable, Unit> callback, int size) {
        // Width and height both take size, so the target asks Glide for a square bitmap. For
        // example, a size of 64 requests 64 x 64.
        super(size, size);
        this.activity = activity;
        this.callback = (Function1<Drawable, Unit>) callback;
    }

    @Override
    public void onLoadCleared(Drawable drawable) {
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        Bitmap bitmap = resource;
        Intrinsics.checkNotNullParameter(bitmap, "resource");
        // The activity's resources give the drawable the display density to scale the bitmap by.
        BitmapDrawable drawable = new BitmapDrawable(this.activity.getResources(), bitmap);
        drawable.setAntiAlias(true);
        drawable.setFilterBitmap(true);
        this.callback.invoke(drawable);
    }
}
