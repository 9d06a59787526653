/*
 * Holds public, mutable animation settings that default to 2500 milliseconds and a count of 1.
 */
package unnamed;

public class AnimationSettings implements Settings {
   public int durationMillis = 2500;
   public int count = 1;
}
