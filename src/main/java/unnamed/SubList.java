/*
 * Read-only window over a backing list. get checks the index against size and then shifts it by
 * offset. The constructor sets only the list, so offset and size start at 0 and the view is empty
 * until they are assigned; reads go through to the backing list without copying.
 */
package unnamed;

import kotlin.collections.AbstractList;

import java.util.List;
import java.util.RandomAccess;

public final class SubList<E> extends AbstractList<E> implements RandomAccess {
   public final List<E> list;
   public int offset;
   public int size;

   @Override
   public int getSize() {
      return this.size;
   }

   @Override
   public E get(int index) {
      int currentSize = this.size;
      // Bounds are checked against the window, not the backing list. With offset 3 and size 2,
      // get(1) reads list.get(4), and get(2) throws "index: 2, size: 2".
      if (index < 0 || index >= currentSize) {
         StringBuilder builder = new StringBuilder("index: ");
         builder.append(index);
         builder.append(", size: ");
         builder.append(currentSize);
         String message = builder.toString();
         throw new IndexOutOfBoundsException(message);
      } else {
         index += this.offset;
         return (E)this.list.get(index);
      }
   }

   public SubList(List<? extends E> list) {
      this.list = (List<E>) list;
   }
}
