/*
 * Orders OrderedItems by ascending order field; the constructor's collection is not kept.
 */
package unnamed;

import java.util.Comparator;

public class ItemOrderComparator implements Comparator<OrderedItem> {

  public ItemOrderComparator(OrderedItemCollection collection) {}

  @Override
  public int compare(OrderedItem o1, OrderedItem o2) {
    return o1.order - o2.order;
  }
}
