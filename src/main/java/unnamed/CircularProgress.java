/*
 * Reads the circular indicator's size, inset and direction from styled attributes. Size and inset
 * fall back to the medium dimensions from resources, and all reads use the
 * circularProgressIndicatorStyle attribute and the default widget style. The theme and attribute
 * checks run before the TypedArray is obtained, and the array is recycled after the last read.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.dornenex.toxx.R;

public final class CircularProgress extends ProgressSpecBase {
    public int indicatorSize;
    public int indicatorInset;
    public int indicatorDirection;

    public CircularProgress(Context context, AttributeSet attrs) {
        super(context, attrs, R.attr.circularProgressIndicatorStyle, R.style.Widget_MaterialComponents_CircularProgressIndicator);
        Resources resources = context.getResources();
        int dimensionPixelSize = resources.getDimensionPixelSize(R.dimen.mtrl_progress_circular_size_medium);
        int dimensionPixelSize2 = resources.getDimensionPixelSize(R.dimen.mtrl_progress_circular_inset_medium);
        int[] styleable = Styleables.CIRCULAR_PROGRESS_INDICATOR;
        ThemeChecks.checkTheme(context, attrs, R.attr.circularProgressIndicatorStyle, R.style.Widget_MaterialComponents_CircularProgressIndicator);
        ThemeChecks.checkAttributes(context, attrs, styleable, R.attr.circularProgressIndicatorStyle, R.style.Widget_MaterialComponents_CircularProgressIndicator, new int[0]);
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attrs, styleable, R.attr.circularProgressIndicatorStyle, R.style.Widget_MaterialComponents_CircularProgressIndicator);
        // The size is raised to at least twice the track thickness from the base class. For
        // example, a thickness of 4px with a declared size of 6px gives 8px.
        this.indicatorSize = Math.max(ResourceLookup.getDimensionPixelSize(context, obtainStyledAttributes, 2, dimensionPixelSize), this.trackThickness * 2);
        this.indicatorInset = ResourceLookup.getDimensionPixelSize(context, obtainStyledAttributes, 1, dimensionPixelSize2);
        // The direction is 0 when the attribute is unset.
        this.indicatorDirection = obtainStyledAttributes.getInt(0, 0);
        // Recycling must come after every read from the array, because the array cannot be used
        // afterward.
        obtainStyledAttributes.recycle();
    }
}
