/*
 * Applies a cover state to the category editor: it positions and scales the cover image, loads it
 * with a cross-fade, and shows or hides a color overlay. A custom cover keeps the stored
 * translation and scale and allows dragging and zooming. Any other cover is reset to the identity
 * transform with both gestures turned off.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.bumptech.glide.Glide;
import com.dornenex.toxx.app.base.ui.MoveImageView;
import com.dornenex.toxx.app.base.ui.ZoomFrameLayout;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class EditCategoryImageBinder extends Lambda<Unit> implements Function1<EditCategoryViewModel.CurrentCoverState, Unit> {

    public final FragmentEditCategoryBinding binding;
    public final Context context;

    public EditCategoryImageBinder(FragmentEditCategoryBinding binding, Context context) {
        // Arity 1 matches the single CurrentCoverState argument of invoke.
        super(1);
        this.binding = binding;
        this.context = context;
    }

    @Override
    public Unit invoke(EditCategoryViewModel.CurrentCoverState currentCover) {
        CategoryCoverEntity cover = currentCover.cover;
        float translationX = currentCover.translationX;
        float translationY = currentCover.translationY;
        float scale = currentCover.scale;
        // Only a custom cover (no cover id) can be moved and zoomed
        final boolean moveEnabled = cover.coverId == Long.MIN_VALUE;
        ((MoveImageView) binding.imageEditCategoryContent).setMoveEnabled(moveEnabled);
        ((ZoomFrameLayout) binding.layoutEditCategoryEditing).setEnableZoom(moveEnabled);
        MoveImageView image = (MoveImageView) binding.imageEditCategoryContent;
        // The view keeps its transform between calls, so both branches set all four values.
        if (moveEnabled) {
            image.setTranslationX(translationX);
            image.setTranslationY(translationY);
            image.setScaleX(scale);
            image.setScaleY(scale);
        } else {
            // Identity transform, so an offset or zoom left from an earlier custom cover does not
            // carry over to a fixed cover.
            image.setTranslationX(0.0f);
            image.setTranslationY(0.0f);
            image.setScaleX(1.0f);
            image.setScaleY(1.0f);
        }
        // The full-size URL is loaded for both kinds of cover; only the transform and gestures
        // differ.
        Glide.with(context).load(cover.fullSizeImageUrl).transition(DrawableTransitionOptions.withCrossFade()).into((MoveImageView) binding.imageEditCategoryContent);
        // A color of 0 counts as no color, so the overlay is hidden. For example, a custom cover
        // with color 0xFF2196F3 shows a blue overlay, and a non-custom cover never shows one,
        // whatever its color.
        if (!moveEnabled || cover.color == 0) {
            View viewEditCategoryEditingColor = (View) binding.viewEditCategoryEditingColor;
            viewEditCategoryEditingColor.setVisibility(View.GONE);
        } else {
            View viewEditCategoryEditingColor2 = (View) binding.viewEditCategoryEditingColor;
            viewEditCategoryEditingColor2.setVisibility(View.VISIBLE);
            ((View) binding.viewEditCategoryEditingColor).setBackgroundColor(cover.color);
        }
        return Unit.INSTANCE;
    }
}
