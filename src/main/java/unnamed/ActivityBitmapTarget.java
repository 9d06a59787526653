package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.dornenex.toxx.app.work.WorkActivity;

public final class ActivityBitmapTarget extends hy {
    public final WorkActivity activity;
    public final rq0<Drawable, dz2> callback;

    /**
     * size is passed to hy as both dimensions.
     */
    public ActivityBitmapTarget(WorkActivity activity, rq0<? super Drawable, dz2> callback, int size) {
        super(size, size);
        this.activity = activity;
        this.callback = (rq0<Drawable, dz2>) callback;
    }

    /**
     * Left empty, so this callback has no effect.
     */
    @Override
    public void k(Drawable drawable) {
    }

    @Override
    public void c(Object resource, ox2 transition) {
        Bitmap bitmap = (Bitmap) resource;
        c41.e(bitmap, "resource");
        // Built with the activity's resources so density matches; anti-aliasing and filtering
        // smooth scaled drawing.
        BitmapDrawable drawable = new BitmapDrawable(this.activity.getResources(), bitmap);
        drawable.setAntiAlias(true);
        drawable.setFilterBitmap(true);
        this.callback.j(drawable);
    }
}
