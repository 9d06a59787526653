/*
 * Tracks a view's background tint from three sources: a tint set through the support setters, an
 * internal tint looked up for the background resource, and a scratch copy of the tint the view
 * itself reports. loadFromAttributes reads the background resource, tint list and tint mode from
 * XML; each setter updates its settings and then calls applyBackgroundTint. That method uses the
 * view's own tint when compat tinting is chosen and one is present, and otherwise the support tint
 * ahead of the internal one.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

/**
 * A helper for {@link View} that allows to attach background drawables and set their tints on all
 * platform versions. This class decides which methods should be called on the view, in order to
 * properly apply the background tint over the background.
 */
public class ViewBackgroundHelper {
    public final View view;

    /**
     * Set only through the support setters; when present it wins over internalTint.
     */
    public TintSettings backgroundTint;
    /**
     * Derived from the drawable manager for the background resource; null when that gives no tint
     * or after reset.
     */
    public TintSettings internalTint;
    /**
     * Scratch settings reused on every apply and refilled from the view's own tint getters each
     * time.
     */
    public TintSettings platformTint;
    /**
     * -1 means no background resource has been recorded.
     */
    public int backgroundResId = -1;
    public final DrawableManager drawableManager;

    public ViewBackgroundHelper(View view) {
        this.view = view;
        drawableManager = DrawableManager.get();
    }

    public void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        TypedArrayWrapper a =
                TypedArrayWrapper.obtainStyledAttributes(
                        view.getContext(),
                        attrs,
                        StyleableResources.BACKGROUND_ATTRS,
                        defStyleAttr,
                        0);
        ViewCompat.saveAttributeDataForStyleable(view, view.getContext(), StyleableResources.BACKGROUND_ATTRS, attrs, a.wrapped, defStyleAttr, 0);
        try {
            // The resource's default tint list becomes the internal tint; a null result leaves the
            // internal tint as it was.
            if (a.hasValue(0)) {
                backgroundResId = a.getResourceId(0, -1);
                ColorStateList tint = drawableManager.getTintList(view.getContext(), backgroundResId);
                if (tint != null) {
                    setInternalBackgroundTint(tint);
                }
            }
            if (a.hasValue(1)) {
                ViewCompat.setBackgroundTintList(view, a.getColorStateList(1));
            }
            // The mode is parsed with null as the default before being given to the view.
            if (a.hasValue(2)) {
                PorterDuff.Mode mode =
                        TintModeParser.parseTintMode(
                                a.getInt(2, -1),
                                null);
                view.setBackgroundTintMode(mode);
                if (Build.VERSION.SDK_INT == 21) {
                    // On API 21 the background's state is refreshed and the background set again
                    Drawable background = view.getBackground();
                    boolean hasTint = (view.getBackgroundTintList() != null) || (view.getBackgroundTintMode() != null);
                    // The background is set again only when it exists and the view reports a tint
                    // list or mode.
                    if (background != null && hasTint) {
                        if (background.isStateful()) {
                            background.setState(view.getDrawableState());
                        }
                        view.setBackground(background);
                    }
                }
            }
        } finally {
            // In the finally block so the typed array is recycled even if reading an attribute
            // throws.
            a.wrapped.recycle();
        }
    }

    public void setBackgroundResource(int resId) {
        backgroundResId = resId;
        // Update the default background tint
        setInternalBackgroundTint(
                drawableManager != null
                        ? drawableManager.getTintList(view.getContext(), resId)
                        : null);
        applyBackgroundTint();
    }

    public void setInternalBackgroundTint(ColorStateList tint) {
        if (tint != null) {
            if (internalTint == null) {
                internalTint = new TintSettings();
            }
            internalTint.tintList = tint;
            // Flag that we have a tint list
            internalTint.hasTintMode = true;
        } else {
            // Dropping the settings entirely makes applyBackgroundTint skip the internal branch.
            internalTint = null;
        }
        applyBackgroundTint();
    }

    public ColorStateList getSupportBackgroundTintList() {
        return backgroundTint != null ? backgroundTint.tintList : null;
    }

    public void setSupportBackgroundTintList(ColorStateList tint) {
        if (backgroundTint == null) {
            backgroundTint = new TintSettings();
        }
        // A null list still marks the settings as set, so an explicit null is recorded rather than
        // ignored.
        backgroundTint.tintList = tint;
        backgroundTint.hasTintMode = true;

        applyBackgroundTint();
    }

    public PorterDuff.Mode getSupportBackgroundTintMode() {
        return backgroundTint != null ? backgroundTint.tintMode : null;
    }

    public void setSupportBackgroundTintMode(PorterDuff.Mode tintMode) {
        if (backgroundTint == null) {
            backgroundTint = new TintSettings();
        }
        backgroundTint.tintMode = tintMode;
        backgroundTint.hasTint = true;

        applyBackgroundTint();
    }

    public void applyBackgroundTint() {
        Drawable background = view.getBackground();
        if (background != null) {
            // Above API 21 compat tinting happens only when an internal tint exists, on API 21 it
            // always happens, and below 21 it never does.
            boolean compatTint = Build.VERSION.SDK_INT > 21
                    ? internalTint != null
                    : Build.VERSION.SDK_INT == 21;
            if (compatTint) {
                // If we're set to use compat tinting, lets apply using that
                if (platformTint == null) {
                    platformTint = new TintSettings();
                }
                final TintSettings tint = platformTint;
                // Every field is cleared so values from an earlier call cannot linger when the
                // view now reports no tint.
                tint.tintList = null;
                tint.hasTintMode = false;
                tint.tintMode = null;
                tint.hasTint = false;

                View v = view;
                ColorStateList tintList = v.getBackgroundTintList();
                if (tintList != null) {
                    tint.hasTintMode = true;
                    tint.tintList = tintList;
                }
                PorterDuff.Mode mode = v.getBackgroundTintMode();
                if (mode != null) {
                    tint.hasTint = true;
                    tint.tintMode = mode;
                }
                // When the view reports neither a list nor a mode, control falls through to the
                // support and internal tints below.
                if (tint.hasTintMode || tint.hasTint) {
                    DrawableManager.tintDrawable(
                            background,
                            tint,
                            view.getDrawableState());
                    return; // abort here
                }
            }
            if (backgroundTint != null) {
                // Apply external tint, which takes precedence over internal tint
                DrawableManager.tintDrawable(
                        background,
                        backgroundTint,
                        view.getDrawableState());
            } else if (internalTint != null) {
                // Otherwise apply the internal tint
                DrawableManager.tintDrawable(
                        background,
                        internalTint,
                        view.getDrawableState());
            }
        }

    }

    public void reset() {
        // Only the resource id and internal tint are cleared; a tint set through the support
        // setters is kept.
        backgroundResId = -1;
        // Update the default background tint
        setInternalBackgroundTint(null);
        applyBackgroundTint();
    }
}
