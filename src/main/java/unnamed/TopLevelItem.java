/*
 * Creates a job attached to a DialogController parent and records at construction whether any
 * ancestor reports itself as top level. The walk follows ChildLink parent handles upward and stops
 * at the first top-level owner or at a handle that is not a ChildLink. The result stays fixed for
 * the object's life.
 */
package unnamed;

public class TopLevelItem extends ParentAwareJob
        implements TimerTickListener {
    public final boolean topLevel;

    public TopLevelItem(DialogController state) {
        super(true);
        attachParent(state);

        boolean isTopLevel = false;

        // walk up the parent chain until an item reports itself as top level
        ErrorHandlingJob current = getParentHandle();
        LinkNode parent = null;
        if (current instanceof ChildLink) {
            parent = (ChildLink) current;
        }
        if (parent != null) {
            do {
                ParentAwareJob start = parent.getOwner();
                if (start.isTopLevel()) {
                    isTopLevel = true;
                    break;
                }
                current = start.getParentHandle();
                parent = null;
                if (current instanceof ChildLink) {
                    parent = (ChildLink) current;
                }
            } while (parent != null);
        }
        topLevel = isTopLevel;
    }

    @Override
    public boolean isTopLevel() {
        return topLevel;
    }

    @Override
    public boolean isVisibleInTree() {
        // Returns true whatever the ancestors report.
        return true;
    }
}
