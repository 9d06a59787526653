/*
 * Immutable style record for a timer text area: a rectangle, a text size with upper and lower
 * bounds, a text color and a shadow color. hasShadow is derived from the shadow color. equals,
 * hashCode and toString cover the six constructor values but not the derived flag.
 */
package unnamed;

import android.graphics.RectF;

import kotlin.jvm.internal.Intrinsics;
public final class TimerStyleArea {

    public final RectF area;

    public final int textSize;

    public final int maxTextSize;

    public final int minTextSize;

    public final int textColor;

    public final int shadowColor;

    public final boolean hasShadow;

    public TimerStyleArea(RectF area, int textSize, int maxTextSize, int minTextSize, int textColor, int shadowColor) {
        Intrinsics.checkNotNullParameter(area, "area");
        this.area = area;
        this.textSize = textSize;
        this.maxTextSize = maxTextSize;
        this.minTextSize = minTextSize;
        this.textColor = textColor;
        this.shadowColor = shadowColor;
        // Any shadow color other than 0 counts as a shadow, so passing 0 turns the shadow off.
        this.hasShadow = shadowColor != 0;
    }

    // Bits of defaultsMask select which arguments fall back to their defaults.
    public TimerStyleArea(RectF area, int textSize, int maxTextSize, int minTextSize, int textColor, int shadowColor, int defaultsMask) {
        // The 4 bit copies textSize into maxTextSize, 8 copies it into minTextSize, 0x10 sets
        // textColor to -1 and 0x20 sets shadowColor to 0. For example, mask 0x24 with textSize 40
        // gives maxTextSize 40 and hasShadow false. No other bit has any effect.
        this(area, textSize, (defaultsMask & 4) != 0 ? textSize : maxTextSize, (defaultsMask & 8) != 0 ? textSize : minTextSize,
                (defaultsMask & 0x10) != 0 ? -1 : textColor, (defaultsMask & 0x20) != 0 ? 0 : shadowColor);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TimerStyleArea)) {
            return false;
        }
        TimerStyleArea timerStyleArea = (TimerStyleArea) other;
        // Areas are compared with equals, so two separate rectangles with the same coordinates
        // match.
        if (!Intrinsics.areEqual(this.area, timerStyleArea.area)) {
            return false;
        }
        if (this.textSize != timerStyleArea.textSize) {
            return false;
        }
        if (this.maxTextSize != timerStyleArea.maxTextSize) {
            return false;
        }
        if (this.minTextSize != timerStyleArea.minTextSize) {
            return false;
        }
        if (this.textColor != timerStyleArea.textColor) {
            return false;
        }
        if (this.shadowColor != timerStyleArea.shadowColor) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Combines the same six values as equals with the usual multiply-by-31 scheme, so equal
        // records hash alike.
        return (((((((((this.area.hashCode() * 31) + this.textSize) * 31) + this.maxTextSize) * 31) + this.minTextSize) * 31) + this.textColor) * 31) + this.shadowColor;
    }

    public String toString() {
        StringBuilder builder = StringBuilderFactory.create("TimerStyleAreaEntity(area=");
        builder.append(this.area);
        builder.append(", textSize=");
        builder.append(this.textSize);
        builder.append(", maxTextSize=");
        builder.append(this.maxTextSize);
        builder.append(", minTextSize=");
        builder.append(this.minTextSize);
        builder.append(", textColor=");
        builder.append(this.textColor);
        builder.append(", shadowColor=");
        return builder.append(this.shadowColor).append(')').toString();
    }
}
