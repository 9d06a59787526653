/*
 * Handles a category pick in the note background view. It forwards the chosen category to the
 * view's change listener, then scrolls the view's list back to the first item.
 */
package unnamed;

import com.dornenex.toxx.app.note.NoteBackgroundView;
import com.dornenex.toxx.data.data.NoteBackgroundCategoryData;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CategoryChangeHandler extends Lambda<Unit> implements Function2<NoteBackgroundCategoryData, Integer, Unit> {
    public final NoteBackgroundView dialog;

    public CategoryChangeHandler(NoteBackgroundView categoryDialog) {
        super(2);
        this.dialog = categoryDialog;
    }

    @Override
    public Unit invoke(NoteBackgroundCategoryData categoryItem, Integer position) {
        // Only the category is null-checked; the position argument is never read.
        Intrinsics.checkNotNullParameter(categoryItem, "entity");
        this.dialog.getOnChangeCategory().invoke(categoryItem);
        // The scroll runs after the listener, so every pick ends with the list at position 0.
        this.dialog.binding.listView.scrollToPosition(0);
        return Unit.INSTANCE;
    }
}
