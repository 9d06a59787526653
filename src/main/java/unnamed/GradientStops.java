/*
 * Holds gradient stop positions alongside their colors, keeping both arrays as given.
 */
package unnamed;

public class GradientStops {
   public final float[] stops;
   public final int[] colors;

   public GradientStops(float[] stops, int[] colors) {
      this.stops = stops;
      this.colors = colors;
   }
}
