package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** A cell of an image over a text (the mood calendar's day cell, list_item_mood_calendar_dates); kind is the layout's tag, 0 for the day cell. */
public final class ImageTextBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView image;
    public final TextView text;
    public final int kind;

    public ImageTextBinding(ConstraintLayout root, ImageView image, TextView text, int kind) {
        this.root = root;
        this.image = image;
        this.text = text;
        this.kind = kind;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
