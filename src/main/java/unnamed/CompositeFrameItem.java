/*
 * Wraps one Frame as a selectable list cell. The constructor records the Frame's id and
 * availability, createBinding inflates the composite-frame layout and looks up each required child
 * view, and bindView redraws those views. The redraw depends on the base class's isSelected(), the
 * optional frameDetail and the pro flag. bindView therefore has to run again after the selection
 * or frameDetail changes, or the dots, outline, cycle icon and preview keep showing the old state.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dornenex.toxx.R;

import java.io.File;
import java.util.List;
import androidx.viewbinding.ViewBindings;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import kotlin.jvm.internal.Intrinsics;

/**
 * List cell for one Frame in the composite picker. The same layout id is used for inflation and
 * getType, so the two stay in step.
 */
public final class CompositeFrameItem extends BaseFrameItem<ListItemCompositeFrameBinding> {
    public final Frame item;
    public final int layoutId;
    /**
     * Starts as the Frame's id but can be overwritten through setItemId, after which getItemId no
     * longer matches item.getId().
     */
    public long itemId;
    /**
     * A true value hides the lock badge in bindView; it is computed once in the constructor and
     * never refreshed.
     */
    public boolean pro;
    /**
     * Starts null. When it is set and the cell is selected, bindView loads the image file at
     * imageFilePath instead of the Frame's preview.
     */
    public FrameDetail frameDetail;

    public CompositeFrameItem(Frame item) {
        this.item = item;
        this.layoutId = R.layout.list_item_composite_frame;
        this.itemId = item.getId();
        // Availability is captured only here, so a later unlock reaches the badge only through a
        // newly built item.
        this.pro = isAvailable();
    }

    @Override
    public void bindView(ListItemCompositeFrameBinding binding, List payloads) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        super.bindView(binding, payloads);
        View viewCompositeFrameDot1 = binding.imageCompositeFrameDot1;
        Intrinsics.checkNotNullExpressionValue(viewCompositeFrameDot1, "imageCompositeFrameDot1");
        // The three dots use INVISIBLE, so they keep their layout space when the cell is
        // unselected, whereas the outline and cycle icon below use GONE and drop out of the
        // layout.
        viewCompositeFrameDot1.setVisibility(this.isSelected() ? View.VISIBLE : View.INVISIBLE);
        View viewCompositeFrameDot2 = binding.imageCompositeFrameDot2;
        Intrinsics.checkNotNullExpressionValue(viewCompositeFrameDot2, "imageCompositeFrameDot2");
        viewCompositeFrameDot2.setVisibility(this.isSelected() ? View.VISIBLE : View.INVISIBLE);
        View viewCompositeFrameDot3 = binding.imageCompositeFrameDot3;
        Intrinsics.checkNotNullExpressionValue(viewCompositeFrameDot3, "imageCompositeFrameDot3");
        viewCompositeFrameDot3.setVisibility(this.isSelected() ? View.VISIBLE : View.INVISIBLE);
        View viewCompositeFrameItemSelectOutline = binding.viewCompositeFrameItemSelectOutline;
        Intrinsics.checkNotNullExpressionValue(viewCompositeFrameItemSelectOutline, "viewCompositeFrameItemSelectOutline");
        viewCompositeFrameItemSelectOutline.setVisibility(this.isSelected() ? View.VISIBLE : View.GONE);
        View imageCompositeFrameCycle = binding.imageCompositeFrameCycle;
        Intrinsics.checkNotNullExpressionValue(imageCompositeFrameCycle, "imageCompositeFrameCycle");
        imageCompositeFrameCycle.setVisibility(this.isSelected() ? View.VISIBLE : View.GONE);
        RequestManager requestManager = com.bumptech.glide.Glide.with(binding.imageCompositeFrameItem);
        // Selected with frameDetail set loads the local file. Selected with frameDetail null, or
        // not selected, falls back to item.getPreview().
        RequestBuilder<Drawable> drawableTypeRequest = this.isSelected() && this.frameDetail != null ? requestManager.load(new File(this.frameDetail.imageFilePath)) : requestManager.load(this.item.getPreview());
        // Glide's into() replaces any earlier request on the same ImageView, so a recycled cell
        // does not end up showing a previous frame's image.
        drawableTypeRequest.transition(new DrawableTransitionOptions()).into(binding.imageCompositeFrameItem);
        // When pro is false, the badge shows the ads icon if the product can be unlocked by
        // watching an ad, and the pro icon otherwise; getProduct() must be non-null on that path.
        if (this.pro) {
            View imageFrameItemPro = binding.imageFrameItemPro;
            Intrinsics.checkNotNullExpressionValue(imageFrameItemPro, "imageFrameItemPro");
            imageFrameItemPro.setVisibility(View.GONE);
        } else {
            View imageFrameItemPro = binding.imageFrameItemPro;
            Intrinsics.checkNotNullExpressionValue(imageFrameItemPro, "imageFrameItemPro");
            imageFrameItemPro.setVisibility(View.VISIBLE);
            boolean isAds = this.item.getProduct().unlockByAds;
            binding.imageFrameItemPro.setImageResource(isAds ? R.drawable.ic_ads : R.drawable.ic_pro_normal);
        }
    }

    @Override
    public ListItemCompositeFrameBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false, so the view is sized for parent but not added to it; the list
        // attaches the view itself.
        View view = inflater.inflate(R.layout.list_item_composite_frame, parent, false);
        // id tracks the view being looked up so a missing one can be reported by name
        int id = R.id.imageCompositeFrameCycle;
        // Lookups run in a fixed order and stop at the first missing child, so at most one missing
        // view is ever reported.
        ImageView imageCompositeFrameCycle = (ImageView) ViewBindings.findChildViewById(view, R.id.imageCompositeFrameCycle);
        if (imageCompositeFrameCycle != null) {
            id = R.id.imageCompositeFrameDot1;
            ImageView imageCompositeFrameDot1 = (ImageView) ViewBindings.findChildViewById(view, R.id.imageCompositeFrameDot1);
            if (imageCompositeFrameDot1 != null) {
                id = R.id.imageCompositeFrameDot2;
                ImageView imageCompositeFrameDot2 = (ImageView) ViewBindings.findChildViewById(view, R.id.imageCompositeFrameDot2);
                if (imageCompositeFrameDot2 != null) {
                    id = R.id.imageCompositeFrameDot3;
                    ImageView imageCompositeFrameDot3 = (ImageView) ViewBindings.findChildViewById(view, R.id.imageCompositeFrameDot3);
                    if (imageCompositeFrameDot3 != null) {
                        id = R.id.imageCompositeFrameItem;
                        ImageView imageCompositeFrameItem = (ImageView) ViewBindings.findChildViewById(view, R.id.imageCompositeFrameItem);
                        if (imageCompositeFrameItem != null) {
                            id = R.id.imageCompositeFrameItemBackground;
                            ImageView imageCompositeFrameItemBackground = (ImageView) ViewBindings.findChildViewById(view, R.id.imageCompositeFrameItemBackground);
                            if (imageCompositeFrameItemBackground != null) {
                                id = R.id.imageFrameItemPro;
                                ImageView imageFrameItemPro = (ImageView) ViewBindings.findChildViewById(view, R.id.imageFrameItemPro);
                                if (imageFrameItemPro != null) {
                                    id = R.id.viewCompositeFrameItemSelectOutline;
                                    View viewCompositeFrameItemSelectOutline = ViewBindings.findChildViewById(view, R.id.viewCompositeFrameItemSelectOutline);
                                    if (viewCompositeFrameItemSelectOutline != null) {
                                        // The layout's root must be a ConstraintLayout, or this
                                        // cast throws ClassCastException.
                                        return new ListItemCompositeFrameBinding((ConstraintLayout) view, imageCompositeFrameCycle,
                                                imageCompositeFrameDot1, imageCompositeFrameDot2, imageCompositeFrameDot3,
                                                imageCompositeFrameItem, imageCompositeFrameItemBackground, imageFrameItemPro,
                                                viewCompositeFrameItemSelectOutline);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName gives the full
        // "package:type/entry" name of that child's id.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public int getType() {
        return this.layoutId;
    }

    @Override
    public long getItemId() {
        return this.itemId;
    }

    @Override
    public boolean isPro() {
        return this.pro;
    }

    @Override
    public void setItemId(long value) {
        // Changes only the id that getItemId reports to the list; the wrapped Frame keeps its own
        // id.
        this.itemId = value;
    }

    @Override
    public Frame getModel() {
        return this.item;
    }
}
