/*
 * Blends two packed ARGB colors for animation. Red, green and blue are raised to a gamma of 2.2
 * before interpolation and brought back afterwards, while alpha is interpolated as a plain 0–1
 * fraction.
 */
package unnamed;

import android.animation.TypeEvaluator;

public class ArgbGammaEvaluator implements TypeEvaluator<Integer> {
    /**
     * The evaluator has no fields, so one shared object can serve every animation.
     */
    public static final ArgbGammaEvaluator instance = new ArgbGammaEvaluator();

    @Override
    public Integer evaluate(float fraction, Integer value1, Integer value2) {
        final double gamma = 2.2;

        // First deconstruct the colors to extract the components
        float a1 = ((float) ((value1 >> 24) & 0xff)) / 255.0f;
        // Each byte becomes 0–1 and is raised to 2.2; for example 128 gives 128/255 ≈ 0.502, and
        // 0.502^2.2 ≈ 0.22.
        float r1 = (float) Math.pow(((float) ((value1 >> 16) & 0xff)) / 255.0f, gamma);
        float g1 = (float) Math.pow(((float) ((value1 >> 8) & 0xff)) / 255.0f, gamma);
        float b1 = (float) Math.pow(((float) (value1 & 0xff)) / 255.0f, gamma);

        float a2 = ((float) ((value2 >> 24) & 0xff)) / 255.0f;
        float r2 = (float) Math.pow(((float) ((value2 >> 16) & 0xff)) / 255.0f, gamma);
        float g2 = (float) Math.pow(((float) ((value2 >> 8) & 0xff)) / 255.0f, gamma);
        float b2 = (float) Math.pow(((float) (value2 & 0xff)) / 255.0f, gamma);

        // Interpolate linearly along each channel
        float a3 = Interpolation.lerp(a2, a1, fraction, a1);
        float r3 = Interpolation.lerp(r2, r1, fraction, r1);
        float g3 = Interpolation.lerp(g2, g1, fraction, g1);
        float b3 = Interpolation.lerp(b2, b1, fraction, b1);

        // Reapply math to convert back to display relevant value
        r3 = (float) Math.pow(r3, 1.0 / gamma) * 255.0f;
        g3 = (float) Math.pow(g3, 1.0 / gamma) * 255.0f;
        b3 = (float) Math.pow(b3, 1.0 / gamma) * 255.0f;

        // Re-pack the components
        return Math.round(a3 * 255.0f) << 24 | Math.round(r3) << 16 | Math.round(g3) << 8 | Math.round(b3);
    }

}
