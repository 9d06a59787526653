/*
 * Each instance represents one frame as an item in a list. createBinding inflates the item layout
 * and looks up its five child views, while bindView fills those views from the frame and from the
 * selected and available states that the base class reports. The frame is fixed at construction.
 * The id and the pro flag are set from it then, and only the id can change later, through
 * setItemId.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.dornenex.toxx.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import androidx.viewbinding.ViewBindings;

public final class FrameAdapter extends BaseFrameItem<FrameItemBinding> {

    public final Frame frame;

    public final int layoutRes;

    public long itemId;

    public boolean pro;

    /**
     * Takes its id from the frame, so two items built from the same frame start with equal ids
     * until setItemId changes one of them.
     */
    public FrameAdapter(@NotNull Frame frame) {
        this.frame = frame;

        layoutRes = R.layout.list_item_frame;

        itemId = frame.getId();

        // This value is read only once, here. bindView asks isAvailable() again on every bind, so
        // the badge follows the current status even if this field is out of date.
        pro = isAvailable();
    }

    /**
     * Uses the layout resource as the view type, so every item of this class reports the same
     * type.
     */
    @Override
    public int getType() {
        return layoutRes;
    }

    @Override
    public long getItemId() {
        return itemId;
    }

    @Override
    public boolean isPro() {
        return pro;
    }

    /**
     * Replaces the id that was taken from frame.getId(), and getItemId returns the new value from
     * then on.
     */
    @Override
    public void setItemId(long i) {
        itemId = i;
    }

    @NotNull
    @Override
    public Frame getModel() {
        return frame;
    }

    @Override
    public void bindView(@NotNull FrameItemBinding binding, @NotNull List payloads) {
        // The base bind runs first, so the visibility and image set below are applied after
        // whatever it does.
        super.bindView(binding, payloads);
        final Context context = binding.root.getContext();
        // When the item is unselected, the indicator becomes INVISIBLE and keeps its space in the
        // layout, while the outline becomes GONE and takes no space.
        binding.viewFrameItemSelectIndicator.setVisibility(isSelected() ? View.VISIBLE
                : View.INVISIBLE);
        binding.viewFrameItemSelectOutline.setVisibility(isSelected() ? View.VISIBLE : View.GONE);
        Glide.with(context).load(frame.getPreview())
                .transition(new DrawableTransitionOptions()).into(binding.imageFrameItem);

        // Available frames (free, as every frame is for pro users, or unlocked by an ad) show no
        // badge. Other frames show the ads icon for ad frames and the pro icon for all others.
        if (isAvailable()) {
            binding.imageFrameItemPro.setVisibility(View.GONE);
        } else {
            binding.imageFrameItemPro.setVisibility(View.VISIBLE);
            // This is read only for frames that are not available, and it picks between the two
            // badge icons.
            final boolean isAd = frame.getProduct().unlockByAds;
            binding.imageFrameItemPro.setImageResource(isAd ? R.drawable.ic_ads
                    : R.drawable.ic_pro_normal);
        }
    }

    @NotNull
    @Override
    public FrameItemBinding createBinding(@NotNull LayoutInflater inflater,
                                          @Nullable ViewGroup parent) {
        View view = inflater.inflate(R.layout.list_item_frame, parent, false);
        // Tracks the view that is looked up, to report it when missing.
        int missingId = R.id.imageFrameItem;
        ImageView imageFrameItem = (ImageView) ViewBindings.findChildViewById(view, R.id.imageFrameItem);
        if (imageFrameItem != null) {
            missingId = R.id.imageFrameItemBackground;
            ImageView imageFrameItemBackground =
                    (ImageView) ViewBindings.findChildViewById(view, R.id.imageFrameItemBackground);
            if (imageFrameItemBackground != null) {
                missingId = R.id.imageFrameItemPro;
                ImageView imageFrameItemPro =
                        (ImageView) ViewBindings.findChildViewById(view, R.id.imageFrameItemPro);
                if (imageFrameItemPro != null) {
                    missingId = R.id.viewFrameItemSelectIndicator;
                    ImageView viewFrameItemSelectIndicator =
                            (ImageView) ViewBindings.findChildViewById(view, R.id.viewFrameItemSelectIndicator);
                    if (viewFrameItemSelectIndicator != null) {
                        missingId = R.id.viewFrameItemSelectOutline;
                        View viewFrameItemSelectOutline =
                                ViewBindings.findChildViewById(view, R.id.viewFrameItemSelectOutline);
                        if (viewFrameItemSelectOutline != null) {
                            // The root is cast to ConstraintLayout, which requires the layout's
                            // top-level view to be of that type.
                            return new FrameItemBinding((ConstraintLayout) view, imageFrameItem,
                                    imageFrameItemBackground, imageFrameItemPro,
                                    viewFrameItemSelectIndicator, viewFrameItemSelectOutline);
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
