/*
 * Gives placeholder ids to items that still carry -1, taking strictly decreasing negative values
 * from one atomic counter, so concurrent callers never get the same id and no id ever equals -1.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

public final class IdentifierAssigner<Identifiable extends IdentifiableItem> implements IdAssigner {

    // Items without an id (-1) get temporary negative ids counting down from here.
    public final AtomicLong lastId = new AtomicLong((long) -2);

    @Override
    public IdentifiableItem assignId(IdentifiableItem identifiableItem) {
        Intrinsics.checkNotNullParameter(identifiableItem, "identifiable");
        if (identifiableItem.getId() == -1) {
            Intrinsics.checkNotNullParameter(identifiableItem, "identifiable");
            // The first assigned id is -3, then -4, and so on.
            identifiableItem.setId(this.lastId.decrementAndGet());
        }
        return identifiableItem;
    }

    @Override
    public List assignIds(List list) {
        int size = list.size();
        for (int i = 0; i < size; i++) {
            assignId((IdentifiableItem) list.get(i));
        }
        return list;
    }
}
