/*
 * Composites two ARGB colors with the source-over rule and replaces the alpha byte of a color,
 * working on packed Android color ints with each channel in 0–255.
 */
package unnamed;

import android.graphics.Color;

public final class ColorUtils {
    public static final ThreadLocal<double[]> scratchBuffer = new ThreadLocal<double[]>();

    /**
     * The first argument ends up on top. For example, an opaque first color (alpha 255) gives a
     * result alpha of 255 and each channel equal to its own.
     */
    public static int blendColors(int backgroundColor, int contentColor) {
        int backgroundAlpha = Color.alpha(contentColor);
        int contentAlpha = Color.alpha(backgroundColor);
        // This is zero only when both inputs have alpha 0, which is the case blendChannel returns
        // early on to avoid dividing by zero.
        int alpha = 255-(255-contentAlpha)*(255-backgroundAlpha)/255;
        int red = blendChannel(Color.red(backgroundColor), contentAlpha, Color.red(contentColor), backgroundAlpha, alpha);
        int green = blendChannel(Color.green(backgroundColor), contentAlpha, Color.green(contentColor), backgroundAlpha, alpha);
        int blue = blendChannel(Color.blue(backgroundColor), contentAlpha, Color.blue(contentColor), backgroundAlpha, alpha);
        return Color.argb(alpha, red, green, blue);
    }

    public static int blendChannel(int contentColor, int contentAlpha, int backgroundColor, int backgroundAlpha, int alpha) {
        if(alpha == 0) {
            return 0;
        }
        int contentFactor = backgroundColor * (255 - contentAlpha) * backgroundAlpha;
        int backgroundFactor = contentColor * 255 * contentAlpha;
        return (contentFactor + backgroundFactor) / (alpha * 255);
    }

    public static int withAlpha(int color, int alpha) {
        if (alpha < 0 || alpha > 255) {
            throw new IllegalArgumentException("alpha must be between 0 and 255.");
        }
        // Keeps the low 24 RGB bits; e.g. withAlpha(0xFF112233, 128) gives 0x80112233.
        return (color & 0x00FFFFFF) | (alpha << 24);
    }
}
