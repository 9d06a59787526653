/*
 * Fixed table of ten integer ids, kept in this order.
 */
package unnamed;

public final class TextColorIds extends IdTable {
  public static final int[] colorIds = {0, 11, 13, 14, 19, 25, 28, 21, 22, 26};
}
