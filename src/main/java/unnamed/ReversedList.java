/*
 * Presents a list in reverse order as a live view: reads and writes go straight to the backing
 * list, with each index mapped to the mirrored position.
 */
package unnamed;

import java.util.AbstractList;
import java.util.List;

public final class ReversedList<T> extends AbstractList<T> implements MutableListMarker {
    public final List<T> backing;

    public ReversedList(List<T> delegate) {
        this.backing = delegate;
    }

    @Override
    public final int size() {
        return backing.size();
    }

    @Override
    public T get(int index) {
        return backing.get(CollectionUtils.reverseElementIndex(this, index));
    }

    @Override
    public T set(int index, T element) {
        return backing.set(CollectionUtils.reverseElementIndex(this, index), element);
    }

    @Override
    public void add(int index, T element) {
        int size = size();
        // Insertion accepts 0 through size inclusive. For backing [a, b, c], index 0 inserts at
        // backing position 3, so the new element appears first in this view.
        if (index < 0 || size < index) {
            throw new IndexOutOfBoundsException(new StringBuilder("Position index ").append(index)
                    .append(" must be in range [").append(new IntRange(0, size())).append("].").toString());
        }
        backing.add(size() - index, element);
    }

    @Override
    public final T remove(int index) {
        return backing.remove(CollectionUtils.reverseElementIndex(this, index));
    }

    @Override
    public void clear() {
        backing.clear();
    }
}
