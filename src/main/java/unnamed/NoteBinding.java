/*
 * A view binding that holds the views of one of two layout shapes. Each constructor records its
 * shape in variant: 1 for the shape with Button, EditText and TextViews, and 0 for the shape with
 * ImageViews, a RecyclerView and a NoteTransparencyView. Fields whose view type differs between
 * the shapes are typed Object, so callers must cast them according to variant. The header, divider
 * and reserved views are accepted but never stored.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dornenex.toxx.app.note.NoteTransparencyView;

public final class NoteBinding implements ViewBinding {
    public final int variant;
    public final ScrollView scrollView;
    public final ImageView coverImage;
    public final ImageView avatarImage;
    /**
     * Typed Object because it holds a Button in variant 1 and an ImageView in variant 0.
     * inputView, contentView, listView and transparencyView differ between the variants in the
     * same way.
     */
    public final Object actionView;
    public final Object inputView;
    public final ImageView moreIcon;
    public final ImageView shareIcon;
    public final TextView titleView;
    public final TextView dateView;
    public final TextView wordCountView;
    public final TextView timeView;
    public final Object contentView;
    public final Object listView;
    public final Object transparencyView;
    public final View footerView;

    public NoteBinding(
        ScrollView scrollView,
        ImageView coverImage,
        ImageView avatarImage,
        Button actionView,
        EditText inputView,
        ImageView moreIcon,
        ImageView shareIcon,
        TextView titleView,
        TextView dateView,
        TextView wordCountView,
        TextView timeView,
        TextView contentView,
        TextView listView,
        TextView transparencyView,
        View headerView,
        View footerView,
        View dividerView,
        View reservedView
    ) {
        // Marks the shape that has a Button, an EditText and plain TextViews for content, list and
        // transparency.
        variant = 1;

        this.scrollView = scrollView;
        this.coverImage = coverImage;
        this.avatarImage = avatarImage;
        this.actionView = actionView;
        this.inputView = inputView;
        this.moreIcon = moreIcon;
        this.shareIcon = shareIcon;
        this.titleView = titleView;
        this.dateView = dateView;
        this.wordCountView = wordCountView;
        this.timeView = timeView;
        this.contentView = contentView;
        this.listView = listView;
        this.transparencyView = transparencyView;
        this.footerView = footerView;
    }

    /**
     * The parameter order differs from the other constructor. Each argument is still assigned to
     * the field with the same name, so callers must match this order exactly.
     */
    public NoteBinding(
        ScrollView scrollView,
        ImageView coverImage,
        ImageView avatarImage,
        ImageView moreIcon,
        TextView titleView,
        ImageView shareIcon,
        ImageView actionView,
        ImageView inputView,
        ImageView contentView,
        TextView dateView,
        RecyclerView listView,
        TextView wordCountView,
        TextView timeView,
        View headerView,
        View footerView,
        View dividerView,
        View reservedView,
        NoteTransparencyView transparencyView
    ) {
        // Marks the shape that has a RecyclerView list and a NoteTransparencyView.
        variant = 0;

        this.scrollView = scrollView;
        this.coverImage = coverImage;
        this.avatarImage = avatarImage;
        this.moreIcon = moreIcon;
        this.titleView = titleView;
        this.shareIcon = shareIcon;
        this.actionView = actionView;
        this.inputView = inputView;
        this.contentView = contentView;
        this.dateView = dateView;
        this.listView = listView;
        this.wordCountView = wordCountView;
        this.timeView = timeView;
        this.footerView = footerView;
        this.transparencyView = transparencyView;
    }

    public ScrollView getScrollView() {
        // Both branches return the same field, so the result does not depend on variant.
        switch (variant) {
            case 0: return scrollView;
            default: return scrollView;
        }
    }

    @NonNull
    @Override
    public View getRoot() {
        // The scroll view is the root in both variants.
        switch (variant) {
            case 0: return getScrollView();
            default: return getScrollView();
        }
    }
}
