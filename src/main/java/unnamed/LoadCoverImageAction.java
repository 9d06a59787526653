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

public final class LoadCoverImageAction extends Lambda implements Function1 {
    public final Context context;
    public final HomeBinding binding;
    public final EditCategoryFragment fragment;

    /**
     * Acts only on a successful load. Any other outcome is ignored.
     */
    @Override
    public Object invoke(Object obj) {
        Outcome outcome = (Outcome) obj;
        Intrinsics.checkNotNullParameter(outcome, "signal");

        if (outcome instanceof Outcome.Success) {
            EditCategoryFragment fragment = this.fragment;
            EditCategoryFragment.Companion companion = EditCategoryFragment.COMPANION;
            // A stored cover is shown only when no image is selected, so a new pick is not
            // overwritten. A null entity is skipped.
            if (fragment.getCategoryViewModel().selectedImage.d() == null) {
                CategoryEntity categoryEntity = (CategoryEntity) ((Outcome.Success) outcome).result;
                if (categoryEntity != null) {
                    ((GlideRequest) Glide.with(this.context).r(categoryEntity.imageFile).Y(DrawableTransitionOptions.withCrossFade())
                            .x(new ObjectKey(categoryEntity.imageFile.lastModified()))).L((MoveImageView) this.binding.coverImage);
                }
            }
        }

        return Unit.INSTANCE;
    }

    public LoadCoverImageAction(EditCategoryFragment fragment, Context context, HomeBinding binding) {
        super(1);
        this.fragment = fragment;
        this.context = context;
        this.binding = binding;
    }
}
