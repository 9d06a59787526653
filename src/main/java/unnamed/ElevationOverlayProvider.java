/*
 * Reads the overlay settings, overlay colour, surface colour and screen density once at
 * construction, then tints colours by elevation. Only colours whose opaque form equals the theme's
 * surface colour are changed, and all others are returned as given.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;

import com.dornenex.toxx.R;

public class ElevationOverlayProvider {

    public final boolean overlayEnabled;

    public final int overlayColor;

    public final int surfaceColor;

    public final float density;

    public int compositeIfNeeded(int color, float elevation) {
        // Alpha is forced to 255 for the comparison, so a translucent surface colour still
        // matches, and its original alpha is put back afterwards.
        if (this.overlayEnabled && ColorTools.withAlpha(color, 255) == this.surfaceColor) {
            // If density or elevation is zero or negative, the fraction is 0. Elevation equal to
            // density gives (ln 2 × 4.5 + 2) / 100 ≈ 0.051.
            float density = this.density;
            // The overlay grows logarithmically with the elevation and is capped at full strength.
            float fraction = !(density <= 0.0f) && !(elevation <= 0.0f)
                    ? Math.min(((float) Math.log1p(elevation / density) * 4.5f + 2.0f) / 100.0f, 1.0f)
                    : 0.0f;
            int alpha = Color.alpha(color);
            color = ColorTools.withAlpha(
                    PreferenceUtils.layer(ColorTools.withAlpha(color, 255), this.overlayColor, fraction), alpha);
        }
        return color;
    }

    public ElevationOverlayProvider(Context context) {
        this.overlayEnabled = ThemeAttributes.resolveBoolean(context, R.attr.elevationOverlayEnabled, false);
        this.overlayColor = PreferenceUtils.resolveColor(context, R.attr.elevationOverlayColor, 0);
        this.surfaceColor = PreferenceUtils.resolveColor(context, R.attr.colorSurface, 0);
        // The elevation is divided by this density, so the same pixel elevation gives a weaker
        // overlay on denser screens.
        this.density = context.getResources().getDisplayMetrics().density;
    }
}
