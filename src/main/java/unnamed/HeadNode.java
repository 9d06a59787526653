/*
 * Marks a list head that can never be removed: canRemove reports false and remove throws.
 */
package unnamed;

public class HeadNode extends LinkedListNode {
    @Override
    public final boolean remove() {
        throw new IllegalStateException("head cannot be removed".toString());
    }

    @Override
    public boolean canRemove() {
        return false;
    }
}
