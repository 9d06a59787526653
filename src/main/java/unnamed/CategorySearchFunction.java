/*
 * Turns a category record into a SearchItem whose flag tells whether the record's id is in the id
 * list of the AdLoader held by the fragment's binding holder.
 */
package unnamed;

import com.dornenex.toxx.app.list.category.EditCategoryFragment;

import java.util.List;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CategorySearchFunction extends Lambda implements Function1 {
    
    public final EditCategoryFragment fragment;
    
    public CategorySearchFunction(EditCategoryFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
    
    @Override
    public Object invoke(Object p1) {
        RecordDetail category = (RecordDetail)p1;
        Intrinsics.checkNotNullParameter(category, "it");
        AdLoader loader = (AdLoader) this.fragment.getBindingHolder().get();
        // A missing loader and a null id list both fall back to an empty list, so in either case
        // the category is reported as not contained.
        List collection = ((loader == null? null : loader.ids) == null ? EmptyList.INSTANCE : loader.ids);
        boolean contains = collection.contains(category.id);
        return new SearchItem(category, contains);
    }
}
