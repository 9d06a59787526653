/*
 * Maps a CategoryCover to a list item and marks it selected when its id appears in the category
 * ids of the fragment's current binding holder value.
 */
package unnamed;

import com.dornenex.toxx.app.list.category.EditCategoryFragment;

import java.util.List;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CategorySelectionLambda extends Lambda implements Function1 {
    public final EditCategoryFragment fragment;

    public CategorySelectionLambda(EditCategoryFragment editCategoryFragment) {
        super(1);
        this.fragment = editCategoryFragment;
    }

    @Override
    public Object invoke(Object obj) {
        CategoryCover categoryCover = (CategoryCover) obj;
        List<Long> list;
        Intrinsics.checkNotNullParameter(categoryCover, "");
        // The holder can yield null, and then the ids list stays null.
        AdLoader adLoader = (AdLoader) this.fragment.getBindingHolder().get();
        if (adLoader == null) {
            list = null;
        } else {
            list = adLoader.categoryIds;
        }
        // A null list is replaced by the empty list, so nothing counts as selected.
        boolean contains = (list == null ? EmptyList.INSTANCE : list).contains(Long.valueOf(categoryCover.id));
        // An id equal to Long.MIN_VALUE yields a DeviceCategoryCoverItem that carries only the
        // selection flag. Any other id wraps the cover itself in a CategoryCoverCategoryItem.
        return categoryCover.id == 0x8000000000000000L ? new DeviceCategoryCoverItem(false, null, contains, 3) : new CategoryCoverCategoryItem(categoryCover, contains);
    }
}
