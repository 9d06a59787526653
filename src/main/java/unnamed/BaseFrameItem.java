package unnamed;

import androidx.viewbinding.ViewBinding;

import com.mikepenz.fastadapter.binding.AbstractBindingItem;

/**
 * A frame of the work editor's frame panel (DefaultFrameItem is FrameAdapter, AlternateFrameItem
 * CompositeFrameItem, by the frame's display mode).
 */
public abstract class BaseFrameItem<B extends ViewBinding> extends AbstractBindingItem<B> {
    /** Unlocked by an ad (the ad loader's unlockedIds). */
    public boolean unlocked;

    public abstract Frame getModel();

    public abstract long getItemId();

    public abstract void setItemId(long itemId);

    public abstract boolean isPro();

    /**
     * The frame can be used: free, which every frame is for a pro member (the lock the repository
     * gives it), or unlocked by an ad. Such a frame shows no badge.
     */
    public boolean isAvailable() {
        return !getModel().getProduct().locked || unlocked;
    }

    @Override
    public long getIdentifier() {
        return getItemId();
    }

    @Override
    public void setIdentifier(long identifier) {
        setItemId(identifier);
    }
}
