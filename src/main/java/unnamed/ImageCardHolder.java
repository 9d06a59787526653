/*
 * View binding for an image card. Only the card and the main image view are stored, while the
 * overlay image and label arguments are not kept, and b() returns the card.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;
import androidx.viewbinding.ViewBinding;

public final class ImageCardHolder implements ViewBinding {
    public final MaterialCardView cardView;
    public final ImageView imageView;

    public ImageCardHolder(MaterialCardView cardView, ImageView overlayView, ImageView imageView, TextView labelView) {
        this.cardView = cardView;
        this.imageView = imageView;
    }

    @Override
    public View b() {
        return this.cardView;
    }
}
