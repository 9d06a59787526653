/*
 * Holds a PriorityHeap item and an int position, each set and read separately.
 */
package unnamed;

public interface SelectionHolder {

    void setItem(PriorityHeap<?> priorityHeap);

    PriorityHeap<?> getItem();

    void setPosition(int i);

    int getPosition();
}
