/*
 * Corner size equal to another CornerSize plus a fixed offset, never below zero.
 */
package unnamed;

import android.graphics.RectF;

import java.util.Arrays;

public final class OffsetCornerSize implements CornerSize {

    public final float offset;

    public final CornerSize base;

    public OffsetCornerSize(float f, CornerSize cornerSize) {
        // Nested offsets are folded into one offset on the innermost size.
        while (cornerSize instanceof OffsetCornerSize) {
            CornerSize cornerSize2 = ((OffsetCornerSize) cornerSize).base;
            // Example: offset 2 wrapped around offset 3 on base B becomes a single offset of 5 on
            // B.
            f += ((OffsetCornerSize) cornerSize).offset;
            cornerSize = cornerSize2;
        }
        this.base = cornerSize;
        this.offset = f;
    }

    @Override
    public float getCornerSize(RectF rectF) {
        // Example: a base of 4 with offset -6 gives max(0, -2) = 0, so corners never go negative.
        return Math.max(0.0f, this.base.getCornerSize(rectF) + this.offset);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OffsetCornerSize)) {
            return false;
        }
        OffsetCornerSize offsetCornerSize = (OffsetCornerSize) obj;
        // Because nesting is flattened at construction, two chains with the same base and the same
        // total offset compare equal.
        if (!this.base.equals(offsetCornerSize.base) || this.offset != offsetCornerSize.offset) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{this.base, Float.valueOf(this.offset)});
    }
}
