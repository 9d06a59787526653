/*
 * Reacts when an item in the category editor's list becomes selected, and ignores deselection.
 * Every selected item is first passed to RecyclerViewUtilsKt.postItem. A cover item then becomes
 * the view model's cover. A color item is applied only when a current cover state exists: the
 * listener builds a copy of that cover with the new color and stores it together with the image
 * view's present translation and scale. The image position therefore survives a recolor.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.dornenex.toxx.app.base.ui.MoveImageView;
import com.dornenex.toxx.app.list.category.EditCategoryFragment;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.ISelectionListener;
import kotlin.jvm.internal.Intrinsics;

public final class CategoryItemListener implements ISelectionListener<IItem<? extends RecyclerView.ViewHolder>> {

    /**
     * The list that selected items are posted to.
     */
    public final RecyclerView recyclerView;
    public final EditCategoryFragment fragment;
    /**
     * Gives access to the image view whose translation and scale are read on a color pick.
     */
    public final FragmentEditCategoryBinding binding;

    public CategoryItemListener(
            RecyclerView recyclerView, EditCategoryFragment fragment, FragmentEditCategoryBinding binding
    ) {
        this.recyclerView = recyclerView;
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public void onSelectionChanged(IItem<? extends RecyclerView.ViewHolder> item, boolean isSelected) {
        // Deselection falls through with no effect.
        if (isSelected) {
            RecyclerViewUtilsKt.postItem(recyclerView, item);

            // The early return keeps a cover item from reaching the color branch.
            if (item instanceof CategoryCoverItem) {

                EditCategoryFragment fragment = this.fragment;

                EditCategoryFragment.Companion companion = EditCategoryFragment.Companion;
                fragment.getCategoryViewModel().setCover(((CategoryCoverItem) item).entity);
                return;
            }

            if (item instanceof CategoryColorItem) {

                EditCategoryFragment fragment = this.fragment;

                EditCategoryFragment.Companion companion = EditCategoryFragment.Companion;
                EditCategoryViewModel.CurrentCoverState currentState = fragment.getCategoryViewModel().getCurrentCoverState();
                // With no current cover state a color pick is dropped, because there is no cover
                // to recolor.
                if (currentState != null) {

                    FragmentEditCategoryBinding binding = this.binding;

                    EditCategoryViewModel viewModel = fragment.getCategoryViewModel();
                    CategoryCoverEntity cover = currentState.cover;
                    int color = ((CategoryColorItem) item).color;
                    long coverId = cover.coverId;
                    long categoryId = cover.categoryId;
                    String previewImageUrl = cover.previewImageUrl;
                    String fullSizeImageUrl = cover.fullSizeImageUrl;
                    // Both URLs must be non-null, or a NullPointerException is thrown before any
                    // state changes.
                    Intrinsics.checkNotNullParameter(previewImageUrl, "previewImageUrl");
                    Intrinsics.checkNotNullParameter(fullSizeImageUrl, "fullSizeImageUrl");
                    // Every field of the old cover is kept except the color, which comes from the
                    // selected item.
                    CategoryCoverEntity recoloredCover = new CategoryCoverEntity(coverId, categoryId, previewImageUrl, fullSizeImageUrl, color);
                    float translationX = ((MoveImageView) binding.imageEditCategoryContent).getTranslationX();
                    float translationY = ((MoveImageView) binding.imageEditCategoryContent).getTranslationY();
                    // Only the X scale is read and passed on as the single scale value.
                    float scale = ((MoveImageView) binding.imageEditCategoryContent).getScaleX();
                    viewModel.setCoverState(new EditCategoryViewModel.CurrentCoverState(recoloredCover, translationX, translationY, scale));
                }
            }
        }
    }
}
