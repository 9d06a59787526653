/*
 * Kotlin one-argument function object that marks a SearchItem as selected and publishes that
 * item's category to the fragment's EditCategoryViewModel, returning Unit.
 */
package unnamed;

import com.dornenex.toxx.app.list.category.EditCategoryFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EditCategoryItemUpdater extends Lambda implements Function1 {
	public final EditCategoryFragment fragment;

	@Override
	public Object invoke(Object obj) {
		SearchItem it = (SearchItem)obj;
		// Throws if the item is null, before any state changes.
		Intrinsics.checkNotNullParameter(it, "$this$updateItemAtPosition");
		it.setSelected(true);
		EditCategoryViewModel editCategoryViewModel = fragment.getCategoryViewModel();
		editCategoryViewModel.selectedCategory.setValue(it.category);
		return Unit.INSTANCE;
	}

	public EditCategoryItemUpdater(EditCategoryFragment editCategoryFragment) {
		// Arity 1 tells the Kotlin runtime this lambda takes one argument.
		super(1);
		this.fragment = editCategoryFragment;
	}
}
