/*
 * Image view that loads a URL through Glide at a size the caller chooses, stretches the result to
 * its bounds, and sends clicks to ClickHandler2.
 */
package unnamed;

import android.content.Context;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import kotlin.jvm.internal.Intrinsics;
import com.bumptech.glide.Glide;

public final class ImageThumbnailView extends AppCompatImageView {
    public static final int DEFAULT_TYPE = 0;

    public boolean inTheEnd;

    public ImageThumbnailView(Context context) {
        super(context, null);
        Intrinsics.checkNotNullParameter(context, "context");
        setAdjustViewBounds(true);
        // FIT_XY fills the view on both axes independently, so the aspect ratio is not kept.
        setScaleType(ImageView.ScaleType.FIT_XY);
        setOnClickListener(new ClickHandler2(this));
    }

    public final void loadImage(String imageUrl, int i, int i2) {
        Intrinsics.checkNotNullParameter(imageUrl, "imageUrl");
        // override makes Glide decode at width i and height i2 instead of the view's measured
        // size.
        Glide.with(this).load(imageUrl).override(i, i2).into(this);
    }

    public final void setInTheEnd(boolean z) {
        this.inTheEnd = z;
    }
}
