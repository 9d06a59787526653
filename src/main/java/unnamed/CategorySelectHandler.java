/*
 * Predicate over adapter items that picks out the CategoryCoverCategoryItem whose category id
 * equals categoryId. For that item it calls postItem on the RecyclerView and makes its category
 * the fragment's selected cover. It returns true only for that match and false for every other
 * item.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.dornenex.toxx.app.list.category.EditCategoryFragment;
import com.mikepenz.fastadapter.IItem;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CategorySelectHandler extends Lambda implements Function1 {
    
    public final EditCategoryFragment fragment;
    
    public final RecyclerView recyclerView;
    
    /**
     * Target CategoryItem id.
     */
    public final long categoryId;
    
    public CategorySelectHandler(long categoryId, RecyclerView recyclerView, EditCategoryFragment fragment) {
        super(1);
        this.categoryId = categoryId;
        this.recyclerView = recyclerView;
        this.fragment = fragment;
    }
    
    @Override
    public Object invoke(Object o) {
        IItem listItem = (IItem)o;
        Intrinsics.checkNotNullParameter(listItem, "item");
        Boolean result;
        // The item must be a CategoryCoverCategoryItem and its id must match; items of any other
        // type are never a match.
        if (listItem instanceof CategoryCoverCategoryItem && ((CategoryCoverCategoryItem) listItem).category.id == this.categoryId) {
            RecyclerViewUtilsKt.postItem(this.recyclerView, listItem);
            EditCategoryFragment.Companion companion = EditCategoryFragment.COMPANION;
            CategoryCover selected = this.fragment.getCategoryViewModel().selectedCover.getValue();
            boolean alreadySelected = false;
            // The selected cover is replaced only when its id differs. For example, a selected id
            // of 5 with a categoryId of 5 leaves selectedCover untouched, while a null selection
            // or id 3 is replaced by this item's category.
            if (selected != null && selected.id == this.categoryId) {
                alreadySelected = true;
            }
            
            if (!alreadySelected) {
                this.fragment.getCategoryViewModel().selectedCover.setValue(((CategoryCoverCategoryItem)listItem).category);
            }
            
            result = true;
        } else {
            result = false;
        }
        
        return result;
    }
}
