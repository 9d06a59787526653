/*
 * Runs against a list item. For a DeviceCategoryCoverItem, it sets the item's image to the base
 * cover's preview url and, unless the view model already has coverId selected, replaces the
 * selection with a new unlocked cover built from the full-size image url. It returns whether the
 * item was such a cover item, and other items are left untouched.
 */
package unnamed;

import com.dornenex.toxx.app.list.category.EditCategoryFragment;
import com.mikepenz.fastadapter.IItem;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CategorySelectAction extends Lambda implements Function1 {
    public final EditCategoryViewModel.CurrentCoverState base;
    public final EditCategoryFragment fragment;
    public final long coverId;

    public CategorySelectAction(EditCategoryViewModel.CurrentCoverState base, EditCategoryFragment fragment, long coverId) {
        super(1);
        this.base = base;
        this.fragment = fragment;
        this.coverId = coverId;
    }

    @Override
    public Object invoke(Object obj) {
        IItem listElement = (IItem) obj;
        Intrinsics.checkNotNullParameter(listElement, "item");
        Boolean isCoverItem = listElement instanceof DeviceCategoryCoverItem;
        if (isCoverItem) {
            ((DeviceCategoryCoverItem) listElement).setImageUri(this.base.cover.previewImageUrl);
            CategoryCover current = this.fragment.getCategoryViewModel().selectedCover.getValue();
            // A null selection counts as different, so it too is replaced.
            if (!(current != null && current.id == this.coverId)) {
                this.fragment.getCategoryViewModel().selectedCover.setValue(
                        new CategoryCover(Long.MIN_VALUE, this.base.cover.fullSizeImageUrl, new CategoryCover.Lock(false, false), java.util.Collections.emptyList()));
            }
        }
        return isCoverItem;
    }
}
