/*
 * Diff rules for CategoryItemBinder lists: two items are the same entry when their identifiers
 * match, and unchanged when their entities are equal by equals. No payload is ever produced, so a
 * changed item is rebound in full rather than partially.
 */
package com.dornenex.toxx.app.list;

import com.mikepenz.fastadapter.diff.DiffCallback;
import kotlin.jvm.internal.Intrinsics;
import unnamed.CategoryItemBinder;

public final class HomeItemCallback implements DiffCallback<CategoryItemBinder> {

    @Override
    public boolean areItemsTheSame(CategoryItemBinder oldValue, CategoryItemBinder newValue) {
        CategoryItemBinder oldItem = (CategoryItemBinder) oldValue;
        CategoryItemBinder newItem = (CategoryItemBinder) newValue;
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // Identifiers are compared with ==; identifiers 12 and 12 count as one entry that may have
        // moved or changed.
        return oldItem.getIdentifier() == newItem.getIdentifier() ? true : false;
    }

    @Override
    public boolean areContentsTheSame(CategoryItemBinder oldValue, CategoryItemBinder newValue) {
        CategoryItemBinder oldItem = (CategoryItemBinder) oldValue;
        CategoryItemBinder newItem = (CategoryItemBinder) newValue;
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // areEqual is null-safe, so two null entities count as equal.
        return Intrinsics.areEqual(oldItem.getEntity(), newItem.getEntity());
    }

    @Override
    public Object getChangePayload(CategoryItemBinder oldValue, int oldPosition, CategoryItemBinder newValue, int newPosition) {
        CategoryItemBinder oldItem = (CategoryItemBinder) oldValue;
        CategoryItemBinder newItem = (CategoryItemBinder) newValue;
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return null;
    }

}
