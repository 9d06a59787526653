/*
 * Binary min-heap in a growable array, ordered by each element's compareTo, where every element
 * records its owning heap and its slot. add appends and sifts up, removeAt moves the last element
 * into the freed slot and sifts it whichever way restores order, and poll removes the root under
 * the heap's monitor. swap keeps each element's recorded position equal to its slot, and slots at
 * or past the size are null.
 */
package unnamed;

import java.util.Arrays;

public class PriorityHeap<T extends HeapNode & Comparable<? super T>> {
    public T[] items;
    private volatile int _size = 0;

    /**
     * Each element must be an EventLoopBase.ScheduledTask, since it is cast before use; its owner
     * is set to this heap and its index to the slot it is appended in, e.g. the fifth add lands in
     * slot 4 before sifting up.
     */
    public final void add(T t) {
        EventLoopBase.ScheduledTask task = (EventLoopBase.ScheduledTask) t;
        task.setItem(this);
        T[] nodes = this.items;
        if (nodes == null) {
            nodes = (T[]) new HeapNode[4];
            this.items = nodes;
        } else if (this._size >= nodes.length) {
            Object[] copyOf = Arrays.copyOf(nodes, this._size * 2);
            Intrinsics.checkNotNullExpressionValue(copyOf, "java.util.Arrays.copyOf(this, newSize)");
            nodes = (T[]) copyOf;
            this.items = nodes;
        }
        int i = this._size;
        this._size = i + 1;
        nodes[i] = t;
        task.index = i;
        siftUp(i);
    }

    public final boolean isEmpty() {
        return this._size == 0;
    }

    /**
     * Removes the element at slot i, which must be below the size. Unless it is last, the last
     * element moves into slot i and climbs if smaller than its parent at (i - 1) / 2, otherwise
     * sinks, swapping with the smaller child each time, e.g. slot 1's children are 3 and 4. The
     * removed element ends in the freed last slot, where it is detached: owner null, position -1,
     * slot cleared.
     */
    public final T removeAt(int i) {
        T[] nodes = this.items;
        Intrinsics.checkNotNull(nodes);
        int i3 = this._size - 1;
        this._size = i3;
        if (i < i3) {
            swap(i, i3);
            int i4 = (i - 1) / 2;
            if (i <= 0 || ((Comparable) nodes[i]).compareTo(nodes[i4]) >= 0) {
                while (true) {
                    int i5 = (i * 2) + 1;
                    if (i5 >= this._size) {
                        break;
                    }
                    T[] current = this.items;
                    Intrinsics.checkNotNull(current);
                    int i6 = i5 + 1;
                    if (i6 < this._size && ((Comparable) current[i6]).compareTo(current[i5]) < 0) {
                        i5 = i6;
                    }
                    if (((Comparable) current[i]).compareTo(current[i5]) <= 0) {
                        break;
                    }
                    swap(i, i5);
                    i = i5;
                }
            } else {
                swap(i, i4);
                siftUp(i4);
            }
        }
        T t = nodes[this._size];
        Intrinsics.checkNotNull(t);
        t.setItem(null);
        t.setPosition(-1);
        nodes[this._size] = null;
        return t;
    }

    /**
     * Returns the smallest element, or null when empty, holding the heap's monitor across the size
     * check and removal.
     */
    public final T poll() {
        HeapNode node;
        synchronized (this) {
            node = this._size > 0 ? removeAt(0) : null;
        }
        return (T) node;
    }

    /**
     * Returns the root without removing it; it is null before the first add and after the heap
     * empties, because removal clears freed slots.
     */
    public final T peek() {
        T[] nodes = this.items;
        if (nodes == null) {
            return null;
        }
        return nodes[0];
    }

    /**
     * Moves slot i toward the root while its parent at (i - 1) / 2 compares greater, e.g. slot 5
     * is checked against 2, then 2 against 0; an equal key stops the climb.
     */
    public final void siftUp(int i) {
        while (i > 0) {
            T[] nodes = this.items;
            Intrinsics.checkNotNull(nodes);
            int i2 = (i - 1) / 2;
            if (((Comparable) nodes[i2]).compareTo(nodes[i]) <= 0) {
                return;
            }
            swap(i, i2);
            i = i2;
        }
    }

    /**
     * Exchanges two slots and updates both elements' stored positions, so every element's recorded
     * position matches its slot after each move.
     */
    public final void swap(int i, int i2) {
        T[] nodes = this.items;
        Intrinsics.checkNotNull(nodes);
        T t = nodes[i2];
        Intrinsics.checkNotNull(t);
        T t2 = nodes[i];
        Intrinsics.checkNotNull(t2);
        nodes[i] = t;
        nodes[i2] = t2;
        t.setPosition(i);
        t2.setPosition(i2);
    }
}
