/*
 * DiffUtil callback for StickerCategory lists. Two entries count as the same item when their ids
 * match, and as unchanged only when equals holds for the whole object, so an entry with a kept id
 * but changed fields is updated in place.
 */
package unnamed;

import androidx.recyclerview.widget.DiffUtil;
import kotlin.jvm.internal.Intrinsics;

public final class ItemDiffCallback extends DiffUtil.ItemCallback {
    @Override
    public boolean areContentsTheSame(Object obj, Object obj2) {
        StickerCategory listEntry = (StickerCategory) obj;
        StickerCategory listEntry2 = (StickerCategory) obj2;
        Intrinsics.checkNotNullParameter(listEntry, "oldItem");
        Intrinsics.checkNotNullParameter(listEntry2, "newItem");
        return Intrinsics.areEqual(listEntry, listEntry2);
    }

    @Override
    public boolean areItemsTheSame(Object obj, Object obj2) {
        StickerCategory listEntry = (StickerCategory) obj;
        StickerCategory listEntry2 = (StickerCategory) obj2;
        Intrinsics.checkNotNullParameter(listEntry, "oldItem");
        Intrinsics.checkNotNullParameter(listEntry2, "newItem");
        return listEntry.id == listEntry2.id;
    }
}
