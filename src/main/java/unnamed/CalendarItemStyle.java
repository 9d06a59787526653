/*
 * Holds the look of one calendar day cell (colors, stroke, shape and insets) and applies it to a
 * TextView as its background. create reads these values from a style resource using the
 * MaterialCalendarItem attributes, and styleItem builds a shape drawable wrapped in a ripple and
 * an inset. Fields are fixed after construction, so one instance can style many cells.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.RippleDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;

import java.util.WeakHashMap;

public final class CalendarItemStyle {
    @NonNull public final Rect insets;
    @NonNull public final ColorStateList textColor;
    @NonNull public final ColorStateList backgroundColor;
    @NonNull public final ColorStateList strokeColor;
    public final int strokeWidth;
    @NonNull public final ShapeAppearanceModel itemShape;

    public CalendarItemStyle(
            @NonNull ColorStateList backgroundColor,
            @NonNull ColorStateList textColor,
            @NonNull ColorStateList strokeColor,
            int strokeWidth,
            @NonNull ShapeAppearanceModel itemShape,
            @NonNull Rect insets) {
        // Each inset goes through checkNonNegative before it is stored.
        CommonUtils.checkNonNegative(insets.left);
        CommonUtils.checkNonNegative(insets.top);
        CommonUtils.checkNonNegative(insets.right);
        CommonUtils.checkNonNegative(insets.bottom);
        this.insets = insets;
        this.textColor = textColor;
        this.backgroundColor = backgroundColor;
        this.strokeColor = strokeColor;
        this.strokeWidth = strokeWidth;
        this.itemShape = itemShape;
    }

    @NonNull
    public static CalendarItemStyle create(@NonNull Context context, @StyleRes int i) {
        // A styleResId of 0 is rejected before any attribute is read.
        CommonUtils.checkArgument(i != 0, "Cannot create a CalendarItemStyle with a styleResId of 0");
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(i, Styleables.MaterialCalendarItem);
        // Attribute indexes 0 to 3 give the insets in the order left, right, top, bottom, so index
        // 2 becomes the top and index 1 the right; missing values default to 0.
        int dimensionPixelOffset = obtainStyledAttributes.getDimensionPixelOffset(0, 0);
        int dimensionPixelOffset2 = obtainStyledAttributes.getDimensionPixelOffset(2, 0);
        int dimensionPixelOffset3 = obtainStyledAttributes.getDimensionPixelOffset(1, 0);
        int dimensionPixelOffset4 = obtainStyledAttributes.getDimensionPixelOffset(3, 0);
        Rect insets = new Rect(dimensionPixelOffset, dimensionPixelOffset2, dimensionPixelOffset3, dimensionPixelOffset4);
        ColorStateList backgroundColor = MaterialResources.getColorStateList(context, obtainStyledAttributes, 4);
        ColorStateList textColor = MaterialResources.getColorStateList(context, obtainStyledAttributes, 9);
        ColorStateList strokeColor = MaterialResources.getColorStateList(context, obtainStyledAttributes, 7);
        int dimensionPixelSize = obtainStyledAttributes.getDimensionPixelSize(8, 0);
        // The shape comes from the resource ids at indexes 5 and 6, with AbsoluteCornerSize(0) as
        // the default corner size.
        ShapeAppearanceModel itemShape = ShapeAppearanceModel.builder(context, obtainStyledAttributes.getResourceId(5, 0), obtainStyledAttributes.getResourceId(6, 0), new AbsoluteCornerSize(0)).build();
        // The TypedArray is recycled only after every attribute has been read, because it must not
        // be used after recycling.
        obtainStyledAttributes.recycle();
        return new CalendarItemStyle(backgroundColor, textColor, strokeColor, dimensionPixelSize, itemShape, insets);
    }

    public void styleItem(@NonNull TextView textView) {
        MaterialShapeDrawable backgroundDrawable = new MaterialShapeDrawable();
        // A second drawable with the same shape serves as the ripple mask, keeping the ripple
        // inside the cell shape.
        MaterialShapeDrawable shapeMask = new MaterialShapeDrawable();
        backgroundDrawable.setShapeAppearanceModel(this.itemShape);
        shapeMask.setShapeAppearanceModel(this.itemShape);
        backgroundDrawable.q(this.backgroundColor);
        backgroundDrawable.setStroke((float) this.strokeWidth, this.strokeColor);
        textView.setTextColor(this.textColor);
        // The ripple uses the text color at alpha 30 out of 255, so the pressed feedback follows
        // each state of the text color.
        RippleDrawable rippleDrawable = new RippleDrawable(this.textColor.withAlpha(30), backgroundDrawable, shapeMask);
        Rect rect = this.insets;
        // The inset drawable shrinks the background by the stored insets; insets of (4, 2, 4, 2)
        // leave a 4 px gap on the left and right and 2 px at the top and bottom.
        InsetDrawable insetDrawable = new InsetDrawable(
                rippleDrawable,
                rect.left,
                rect.top,
                rect.right,
                rect.bottom);
        WeakHashMap<View, ViewPropertyAnimatorCompat> animatorMap = ViewCompat.sViewPropertyAnimatorMap;
        textView.setBackground(insetDrawable);
    }
}
