package unnamed;

import android.content.Context;

import com.dornenex.toxx.app.base.ui.MoveImageView;
import com.dornenex.toxx.app.list.category.EditCategoryFragment;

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
                    ((GlideRequest) com.bumptech.glide.a.f(this.context).r(categoryEntity.imageFile).Y(ImageTransitionOptions.withCrossFade())
                            .x(new ByteBufferSource(categoryEntity.imageFile.lastModified()))).L((MoveImageView) this.binding.coverImage);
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
