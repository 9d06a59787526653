/*
 * Forwards lifecycle Observer emissions to a NoteCategoryAdapter, and the constructor's type
 * decides how each value is read. Type 0 treats the value as a page list and submits it to the
 * adapter. Any other type treats it as the selected NoteCategoryEntity: its id is stored in the
 * adapter, and the rows for the old and new ids get a PayloadSelection payload, so only their
 * selection state is redrawn.
 */
package unnamed;

import com.dornenex.toxx.app.note.NoteFrameListFragment;
import androidx.lifecycle.Observer;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class AdapterUpdateListener implements Observer {
    public final int type;
    public final NoteCategoryAdapter adapter;

    public AdapterUpdateListener(NoteCategoryAdapter adapter, int type) {
        this.type = type;
        this.adapter = adapter;
    }

    @Override
    public final void onChanged(Object value) {
        switch (type) {
            case 0: {
                NoteCategoryAdapter adapter = this.adapter;
                List pageData = (List) value;
                int defaultIndex = NoteFrameListFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(adapter, "$adapter");
                adapter.submitList(pageData, null);
                return;
            }
            default: {
                NoteCategoryAdapter adapter = this.adapter;
                NoteCategoryEntity selectedCategory = (NoteCategoryEntity) value;
                int defaultIndex = NoteFrameListFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(adapter, "$adapter");
                final Long selectedId = selectedCategory.id;
                // Equal ids end here, including two nulls, so emitting the same selection again
                // rebinds nothing.
                if (!Intrinsics.areEqual(selectedId, adapter.selectedId)) {
                    // The old id has to be read before selectedId is overwritten, or the
                    // previously selected row could not be found to clear it.
                    final Long lastSelectedId = adapter.selectedId;
                    adapter.selectedId = selectedId;
                    if (lastSelectedId != null) {
                        final int position = adapter.findPositionById(lastSelectedId);
                        // findPositionById gives -1 when no row carries the id, and that case
                        // sends no notification.
                        if (position != -1) {
                            adapter.notifyItemChanged(position, PayloadSelection.INSTANCE);
                        }
                    }
                    if (selectedId != null) {
                        final int position = adapter.findPositionById(selectedId);
                        if (position != -1) {
                            adapter.notifyItemChanged(position, PayloadSelection.INSTANCE);
                        }
                    }
                }
                return;
            }
        }
    }
}
