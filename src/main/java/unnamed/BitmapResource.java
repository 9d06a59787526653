/*
 * Wraps one of two bitmap resources and picks behaviour in each method by switching on kind. Kind
 * 0 holds a Bitmap with the BitmapPool it returns to. Kind 1 holds Resources with another bitmap
 * resource, and its get builds a BitmapDrawable from them. The constructors fix kind, target and
 * helper. In every switch, case 0 treats target as the Bitmap and helper as the pool, and the
 * default branch treats target as Resources and helper as the wrapped resource.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import java.util.Objects;

public class BitmapResource implements ResourceWrapper, Initializable {
    // 0: a Bitmap with its BitmapPool; 1: Resources with a wrapped Bitmap resource, exposed as a BitmapDrawable.
    public final int kind;
    public final Object target;
    /**
     * Second object of the pair: the BitmapPool for kind 0, or the wrapped bitmap resource for
     * kind 1.
     */
    public final Object helper;

    public BitmapResource(Resources resources, ResourceWrapper resource) {
        kind = 1;
        // Only resources is null-checked here; the factory below supplies only non-null wrapped
        // resources.
        this.target = Objects.requireNonNull(resources, "Argument must not be null");
        this.helper = resource;
    }

    public BitmapResource(Bitmap bitmap, BitmapPool bitmapPool) {
        kind = 0;
        this.target =
                Objects.requireNonNull(bitmap, "Bitmap must not be null");
        this.helper = Objects.requireNonNull(bitmapPool, "BitmapPool must not be null");
    }

    public static BitmapResource fromBitmap(Bitmap bitmap, BitmapPool bitmapPool) {
        // A null bitmap yields null instead of reaching the constructor's null check and throwing.
        return bitmap == null ? null : new BitmapResource(bitmap, bitmapPool);
    }

    public static ResourceWrapper<BitmapDrawable> fromBitmapResource(Resources resources, ResourceWrapper<Bitmap> resource) {
        // Casting through the raw ResourceWrapper lets the same class be returned under the
        // BitmapDrawable type parameter; a null resource gives null.
        return resource == null ? null : (ResourceWrapper<BitmapDrawable>) (ResourceWrapper) new BitmapResource(resources, resource);
    }

    @Override
    public void initialize() {
        switch (kind) {
            case 0:
                ((Bitmap) target).prepareToDraw();
                return;
            default:
                {
                    ResourceWrapper resource = (ResourceWrapper) helper;
                    // Initialization is passed on only when the wrapped resource supports it;
                    // otherwise nothing happens.
                    if (resource instanceof Initializable) {
                        ((Initializable) resource).initialize();
                    }
                    return;
                }
        }
    }

    @Override
    public void recycle() {
        switch (kind) {
            case 0:
                ((BitmapPool) helper).put((Bitmap) target);
                return;
            default:
                ((ResourceWrapper) helper).recycle();
                return;
        }
    }

    @Override
    public int getSize() {
        switch (kind) {
            case 0:
                return Util.getBitmapByteSize((Bitmap) target);
            default:
                // Kind 1 reports the wrapped bitmap's size, because the drawable made by get
                // shares that bitmap.
                return ((ResourceWrapper) helper).getSize();
        }
    }

    @Override
    public Class getResourceClass() {
        switch (kind) {
            case 0:
                return Bitmap.class;
            default:
                return BitmapDrawable.class;
        }
    }

    @Override
    public Object get() {
        switch (kind) {
            case 0:
                return (Bitmap) target;
            default:
                // Each call builds a new BitmapDrawable around the wrapped resource's current
                // bitmap.
                return new BitmapDrawable((Resources) target, (Bitmap) ((ResourceWrapper) helper).get());
        }
    }
}
