/*
 * Holds one global mutable static int counter, starting at 0.
 */
package unnamed;

public class CounterHolder {
  public static int counter;
}
