/*
 * Pools values by key, keeping one group per key in a circular doubly linked list around a
 * sentinel head; the hash map finds a key's group directly. get moves a group to the front and
 * pops its most recently added value, while put adds new groups at the tail, so removeLast scans
 * from the least recently requested end. When a key's group already exists, offer() is called on
 * the key that was passed in, because the stored entry keeps its own key object.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GroupedLinkedMap<K extends PoolableKey, V> {
    public final LinkedEntry<K, V> head = new LinkedEntry<>(null);
    public final Map<K, LinkedEntry<K, V>> keyToEntry = new HashMap<>();

    /**
     * An existing group keeps its place in the list when it gains a value; only a new group is
     * linked, at the tail.
     */
    public void put(K key, V value) {
        LinkedEntry<K, V> linkedEntry = this.keyToEntry.get(key);
        if (linkedEntry == null) {
            linkedEntry = new LinkedEntry<>(key);
            makeTail(linkedEntry);
            this.keyToEntry.put(key, linkedEntry);
        } else {
            key.offer();
        }
        linkedEntry.add(value);
    }

    /**
     * A miss still creates an empty group, stores it and moves it to the head, so it returns null
     * but leaves an empty entry that removeLast later clears out.
     */
    public V get(K key) {
        LinkedEntry<K, V> linkedEntry1 = this.keyToEntry.get(key);
        LinkedEntry<K, V> linkedEntry2 = linkedEntry1;
        if (linkedEntry1 == null) {
            linkedEntry2 = new LinkedEntry<>(key);
            this.keyToEntry.put(key, linkedEntry2);
        } else {
            key.offer();
        }
        makeHead(linkedEntry2);
        return linkedEntry2.pop();
    }

    /**
     * Walks from the tail toward the head. Each empty group met on the way is unlinked, removed
     * from the map and its key offered. Example: if the tail group is empty and the next one holds
     * [a, b], the tail group is dropped and b is returned; if every group is empty, the result is
     * null.
     */
    public V removeLast() {
        for (LinkedEntry<K, V> linkedEntry = this.head.prev; !linkedEntry.equals(this.head); linkedEntry = linkedEntry.prev) {
            V v = linkedEntry.pop();
            if (v != null)
                return v;
            removeEntry(linkedEntry);
            this.keyToEntry.remove(linkedEntry.key);
            linkedEntry.key.offer();
        }
        return null;
    }

    /**
     * Lists groups from head to tail as {key:count}; the ", " after the last group is deleted only
     * when at least one group was written.
     */
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("GroupedLinkedMap( ");
        boolean bool = false;
        for (LinkedEntry linkedEntry = this.head.next; !linkedEntry.equals(this.head); linkedEntry = linkedEntry.next) {
            bool = true;
            stringBuilder.append('{');
            stringBuilder.append((Object)linkedEntry.key);
            stringBuilder.append(':');
            List<V> list = linkedEntry.values;
            int i = 0;
            if (list != null)
                i = list.size();
            stringBuilder.append(i);
            stringBuilder.append("}, ");
        }
        if (bool)
            stringBuilder.delete(stringBuilder.length() - 2, stringBuilder.length());
        stringBuilder.append(" )");
        return stringBuilder.toString();
    }

    /**
     * removeEntry on a fresh entry does nothing harmful, because a new entry's prev and next point
     * to itself.
     */
    public final void makeHead(LinkedEntry<K, V> entry) {
        removeEntry(entry);
        entry.prev = this.head;
        entry.next = this.head.next;
        updateEntry(entry);
    }

    public final void makeTail(LinkedEntry<K, V> entry) {
        removeEntry(entry);
        entry.prev = this.head.prev;
        entry.next = this.head;
        updateEntry(entry);
    }

    /**
     * Joins the neighbours of entry around it but leaves entry's own links stale; makeHead or
     * makeTail overwrites them afterwards.
     */
    public static <A, B> void removeEntry(LinkedEntry<A, B> entry) {
        entry.prev.next = entry.next;
        entry.next.prev = entry.prev;
    }

    /**
     * Needs prev and next to be set already; it points both neighbours back at entry, which
     * completes the splice.
     */
    public static <A, B> void updateEntry(LinkedEntry<A, B> entry) {
        entry.next.prev = entry;
        entry.prev.next = entry;
    }

    /**
     * A new node links to itself, so the sentinel head alone forms an empty circular list. Its
     * value list is created only on the first add.
     */
    public static class LinkedEntry<K, V> {
        public final K key;

        public List<V> values;

        public LinkedEntry<K, V> prev = this;

        public LinkedEntry<K, V> next = this;

        public LinkedEntry() {
            this(null);
        }

        public LinkedEntry(K key) {
            this.key = key;
        }

        /**
         * Values leave in last-in, first-out order; the result is null when the list was never
         * created or is empty.
         */
        public V pop() {
            int i = size();
            V v = null;
            if (i > 0)
                v = this.values.remove(size() - 1);
            return v;
        }

        public int size() {
            int i;
            List<V> list = this.values;
            if (list != null) {
                i = list.size();
            } else {
                i = 0;
            }
            return i;
        }

        public void add(V value) {
            if (this.values == null)
                this.values = new ArrayList<>();
            this.values.add(value);
        }
    }
}
