/*
 * Extends a ConstraintLayout helper so that, once attached, it can push its own visibility and
 * elevation onto views held by its ConstraintLayout parent. init sets two flags from styled
 * attributes, and onAttachedToWindow applies them. The visibility and elevation setters call the
 * inherited f() after the base call. Neither flag is set unless the matching attribute is present.
 */
package unnamed;

import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;

import androidx.constraintlayout.widget.ConstraintHelper;
import androidx.constraintlayout.widget.ConstraintLayout;

@SuppressWarnings("unused")
public abstract class ReferencedViewsHelper extends ConstraintHelper {
    /**
     * Set only by init; when true, a positive elevation of this helper is added to the
     * translationZ of each view found on attach.
     */
    public boolean applyElevation;
    /**
     * Set only by init; when true, each view found on attach takes this helper's visibility.
     */
    public boolean applyVisibility;

    @Override
    public void h(ConstraintLayout container) {
        this.g(container);
    }

    protected ReferencedViewsHelper() {
        super(null);
    }

    @Override
    public void setElevation(float elevation) {
        super.setElevation(elevation);
        this.f();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // With neither flag set, attaching touches no other view.
        if (this.applyVisibility || this.applyElevation) {
            ViewParent viewParent = this.getParent();
            // Outside a ConstraintLayout parent, nothing is applied.
            if ((viewParent instanceof ConstraintLayout)) {
                ConstraintLayout constraint = (ConstraintLayout) viewParent;
                int visibility = this.getVisibility();
                float elevation = this.getElevation();

                for (int index = 0; index < this.b; ++index) {
                    int n = this.a[index];
                    View view = constraint.d(n);
                    if (view != null) {
                        if (this.applyVisibility) {
                            view.setVisibility(visibility);
                        }

                        // The elevation adds to the view's existing translationZ, so a view at 2
                        // with elevation 4 ends at 6; zero or negative elevation is skipped.
                        if (this.applyElevation && elevation > 0.0f) {
                            final float z = view.getTranslationZ() + elevation;
                            view.setTranslationZ(z);
                        }
                    }
                }

                return;
            }
        }
    }

  @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        f();
    }

    @Override
    public void init(AttributeSet set) {
        super.init(set);
        // Without attributes, for example when the helper is created in code, both flags stay
        // false.
        if (set != null) {
            TypedArray attrs = this.getContext().obtainStyledAttributes(set, Styleables.constraintLayoutLayout);
            int n = attrs.getIndexCount();

            for (int index = 0; index < n; ++index) {
                final int rDimen = attrs.getIndex(index);
                // attribute indices of the visibility and elevation flags
                if (rDimen == 6) {
                    this.applyVisibility = true;
                } else if (rDimen == 22) {
                    this.applyElevation = true;
                }
            }

            // The TypedArray goes back to the system here and must not be read afterwards.
            attrs.recycle();
        }

    }
}
