/*
 * Diff rules for lists of ExplorerEntryItem. Items are the same entry when their id fields match,
 * and their contents are the same when the items are equal. When only the select state changed on
 * the same entity, a marker payload is returned so the row can be partly rebound instead of fully
 * redrawn.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import com.mikepenz.fastadapter.diff.DiffCallback;

public final class ItemDiffCallback2 implements DiffCallback {

    @Override
    public final boolean areItemsTheSame(Object explorerEntryItem, Object explorerEntryItem2) {
        ExplorerEntryItem explorerEntryItem3 = (ExplorerEntryItem) explorerEntryItem;
        ExplorerEntryItem explorerEntryItem4 = (ExplorerEntryItem) explorerEntryItem2;
        Intrinsics.checkNotNullParameter(explorerEntryItem3, "oldItem");
        Intrinsics.checkNotNullParameter(explorerEntryItem4, "newItem");
        // Identity uses only id, so an entry whose other fields changed still counts as the same
        // item.
        return explorerEntryItem3.id == explorerEntryItem4.id;
    }

    @Override
    public final boolean areContentsTheSame(Object explorerEntryItem, Object explorerEntryItem2) {
        ExplorerEntryItem explorerEntryItem3 = (ExplorerEntryItem) explorerEntryItem;
        ExplorerEntryItem explorerEntryItem4 = (ExplorerEntryItem) explorerEntryItem2;
        Intrinsics.checkNotNullParameter(explorerEntryItem3, "oldItem");
        Intrinsics.checkNotNullParameter(explorerEntryItem4, "newItem");
        // Null-safe equality that delegates to ExplorerEntryItem.equals.
        return Intrinsics.areEqual(explorerEntryItem3, explorerEntryItem4);
    }

    @Override
    public final Object getChangePayload(Object explorerEntryItem, int i, Object explorerEntryItem2, int i2) {
        ExplorerEntryItem explorerEntryItem3 = (ExplorerEntryItem) explorerEntryItem;
        ExplorerEntryItem explorerEntryItem4 = (ExplorerEntryItem) explorerEntryItem2;
        Intrinsics.checkNotNullParameter(explorerEntryItem3, "oldItem");
        Intrinsics.checkNotNullParameter(explorerEntryItem4, "newItem");
        // Positions i and i2 play no part. For example, the same entity with select going from
        // false to true yields Marker.INSTANCE, while any entity change returns null, meaning no
        // partial payload.
        if (Intrinsics.areEqual(explorerEntryItem3.entity, explorerEntryItem4.entity) && explorerEntryItem3.select != explorerEntryItem4.select) {
            return ExplorerEntryItem.Marker.INSTANCE;
        }
        return null;
    }
}
