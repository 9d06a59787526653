/*
 * Callback for a category load result. On success it shows the category's image file in the edit
 * screen's image view through Glide, unless a cover state is already set.
 */
package unnamed;

import android.content.Context;

import com.dornenex.toxx.app.base.ui.MoveImageView;
import com.dornenex.toxx.app.list.category.EditCategoryFragment;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.signature.ObjectKey;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import com.bumptech.glide.Glide;

public final class LoadCoverImageAction extends Lambda<Unit> implements Function1<Object, Unit> {
    public final Context context;
    public final FragmentEditCategoryBinding binding;
    public final EditCategoryFragment fragment;

    @Override
    public Unit invoke(Object obj) {
        Outcome outcome = (Outcome) obj;
        Intrinsics.checkNotNullParameter(outcome, "signal");

        // Failures and any other outcome change nothing.
        if (outcome instanceof Outcome.Success) {
            EditCategoryFragment fragment = this.fragment;
            EditCategoryFragment.Companion companion = EditCategoryFragment.COMPANION;
            // A cover already held in coverStateLiveData takes precedence, so the stored image
            // does not overwrite it.
            if (fragment.getCategoryViewModel().coverStateLiveData.getValue() == null) {
                CategoryEntity categoryEntity = (CategoryEntity) ((Outcome.Success) outcome).getResult();
                // A success carrying a null category loads nothing.
                if (categoryEntity != null) {
                    // Keying the cache on the file's last-modified time makes an edited file at
                    // the same path load fresh rather than from cache; the cross-fade smooths the
                    // swap.
                    Glide.with(this.context).load(categoryEntity.imageFile).transition(DrawableTransitionOptions.withCrossFade())
                            .signature(new ObjectKey(categoryEntity.imageFile.lastModified())).into((MoveImageView) this.binding.imageEditCategoryContent);
                }
            }
        }

        return Unit.INSTANCE;
    }

    public LoadCoverImageAction(EditCategoryFragment fragment, Context context, FragmentEditCategoryBinding binding) {
        super(1);
        this.fragment = fragment;
        this.context = context;
        this.binding = binding;
    }
}
