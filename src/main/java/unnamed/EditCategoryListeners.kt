package unnamed

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Toast
import androidx.navigation.fragment.NavHostFragment
import androidx.paging.PagedList
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.Transition
import com.dornenex.toxx.R
import com.dornenex.toxx.app.list.category.EditCategoryFragment
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.GenericItem
import com.mikepenz.fastadapter.IAdapter
import com.mikepenz.fastadapter.ISelectionListener
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.paged.PagedModelAdapter
import com.mikepenz.fastadapter.select.getSelectExtension
import com.xiaopo.flying.sticker.DrawableSticker
import android.graphics.Bitmap
import com.bumptech.glide.Glide
import com.xiaopo.flying.sticker.Sticker
import com.xiaopo.flying.sticker.StickerParentView
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.dornenex.toxx.app.list.databinding.LayoutEditCategoryInfoBinding

// The edit-category screen's listeners and observers (EditCategoryFragment names each).

/** Zooming the cover picture starts from its present scale. */
class ScaleStartListener(private val binding: FragmentEditCategoryBinding) : () -> Float {
    override fun invoke() = binding.imageEditCategoryContent.scaleX
}

/** The zoomed cover picture takes the new scale on both axes. */
class ScaleChangeListener(private val binding: FragmentEditCategoryBinding) : (Float) -> Unit {
    override fun invoke(scale: Float) {
        binding.imageEditCategoryContent.scaleX = scale
        binding.imageEditCategoryContent.scaleY = scale
    }
}

/** The info sheet's cover area (kind 0) opens the cover sheet, its DIY area (kind 1) the sticker sheet. */
class SheetSwitchListener(private val fragment: EditCategoryFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.categoryViewModel.pageIndex.value = if (kind == 0) 1 else 2
    }
}

/** The name area (kind 0) opens the name sheet; the delete button (kind 1) asks first, then deletes the category. */
class InfoClickListener(private val context: Context, private val fragment: EditCategoryFragment, private val kind: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        if (kind == 0) {
            EditCategoryFragment.showEditNameDialog(context, fragment, null)
            return
        }
        ConfirmDialog(context, 1).show(title = R.string.category_delete_title, message = R.string.category_delete_desp) {
            fragment.categoryViewModel.category.value?.let { fragment.categoryViewModel.deleteAction.value = it.id }
        }
    }
}

/** The confirm button of the cover sheet (kind 0) or the sticker sheet (kind 1): keeps the edit and goes back to the info sheet. */
class ConfirmEditClickListener(
    private val fragment: EditCategoryFragment,
    private val binding: FragmentEditCategoryBinding,
    private val transition: Transition,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (kind == 0) {
            EditCategoryFragment.onCoverEditToggled(fragment, binding, true)
        } else {
            EditCategoryFragment.onStickerEditToggled(fragment, binding.viewEditCategorySticker, true)
        }
        EditCategoryFragment.showConfirmAfterTransition(binding, transition as androidx.transition.AutoTransition, fragment)
        fragment.categoryViewModel.pageIndex.value = 0
    }
}

/** The name sheet's confirm button is enabled while the name is not blank. */
class CategoryNameWatcher(private val binding: DialogEditCategoryNameBinding) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        binding.btnEditCategoryNameConfirm.isEnabled = !s.isNullOrBlank()
    }
}

/** A saved category asks home to reload its categories and closes the screen; a failure is told. */
class SaveStateObserver(private val fragment: EditCategoryFragment) : (Outcome<*, *>) -> Unit {
    override fun invoke(outcome: Outcome<*, *>) {
        when (outcome) {
            is Outcome.Success -> {
                fragment.mainViewModel.addFlag(1)
                NavHostFragment.findNavController(fragment).navigateUp()
            }
            is Outcome.Failed -> Toast.makeText(fragment.requireContext(), outcome.exception.message.toString(), Toast.LENGTH_SHORT).show()
            else -> {}
        }
    }
}

/** A deleted category asks home to reload its categories and goes back there (its category screen is gone). */
class DeleteStateObserver(private val fragment: EditCategoryFragment) : (Outcome<*, *>) -> Unit {
    override fun invoke(outcome: Outcome<*, *>) {
        when (outcome) {
            is Outcome.Success -> {
                fragment.mainViewModel.addFlag(1)
                NavHostFragment.findNavController(fragment).popBackStack(R.id.dest_home, false)
            }
            is Outcome.Failed -> Toast.makeText(fragment.requireContext(), outcome.exception.message.toString(), Toast.LENGTH_SHORT).show()
            else -> {}
        }
    }
}

/** A picked sticker is put on the cover, marked as newly added until the sticker sheet is confirmed. */
class StickerEventObserver(private val fragment: EditCategoryFragment, private val binding: FragmentEditCategoryBinding) :
    (RecordEntity) -> Unit {
    override fun invoke(sticker: RecordEntity) {
        DispatchRunnable(fragment, sticker.fullSizeImageUrl) { bitmap ->
            if (bitmap != null) {
                val item = DrawableSticker(BitmapDrawable(fragment.resources, bitmap))
                item.data = sticker
                binding.viewEditCategorySticker.addSticker(item, 0.5f, 0.5f, 0, 0f, false, false, true) { view ->
                    view.setTag(R.id.category_sticker_newly_added, true)
                }
            }
        }.run()
    }
}

class CoverCategoryDiffCallback : DiffUtil.ItemCallback<CategoryCover>() {
    override fun areItemsTheSame(oldItem: CategoryCover, newItem: CategoryCover) = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: CategoryCover, newItem: CategoryCover) = oldItem == newItem
}

class StickerCategoryDiffCallback : DiffUtil.ItemCallback<RecordDetail>() {
    override fun areItemsTheSame(oldItem: RecordDetail, newItem: RecordDetail) = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: RecordDetail, newItem: RecordDetail) =
        oldItem.name == newItem.name && oldItem.stickers == newItem.stickers
}

/** Selects the first row [matches] picks (the one selected, the others not). */
internal fun FastAdapter<GenericItem>.selectFirst(matches: (GenericItem) -> Any?) {
    for (position in 0 until itemCount) {
        val item = getItem(position) ?: continue
        if (matches(item) == true) {
            getSelectExtension().deselect()
            getSelectExtension().select(position, true, false)
            return
        }
    }
}

/** The server's cover categories (after the device's row); the current cover's category is selected. */
class CoverCategoriesObserver(
    private val adapter: PagedModelAdapter<CategoryCover, GenericItem>,
    private val fragment: EditCategoryFragment,
    private val fastAdapter: FastAdapter<GenericItem>,
    private val list: RecyclerView,
) : (PagedList<CategoryCover>) -> Unit {
    override fun invoke(categories: PagedList<CategoryCover>) {
        adapter.submitList(categories) {
            val state = fragment.categoryViewModel.getCurrentCoverState() ?: return@submitList
            if (state.cover.coverId == Long.MIN_VALUE) {
                fastAdapter.selectFirst(CategorySelectAction(state, fragment, state.cover.categoryId)::invoke)
            } else {
                fastAdapter.selectFirst(CategorySelectHandler(state.cover.categoryId, list, fragment)::invoke)
            }
        }
    }
}

/** The covers of the selected cover category; the current cover is selected. */
class CoversObserver(
    private val adapter: ItemAdapter<GenericItem>,
    private val fragment: EditCategoryFragment,
    private val list: RecyclerView,
    private val fastAdapter: FastAdapter<GenericItem>,
) : (CategoryCover?) -> Unit {
    override fun invoke(category: CategoryCover?) {
        adapter.set(category?.items.orEmpty().map(::CategoryCoverItem))
        val current = fragment.categoryViewModel.getCurrentCoverState() ?: return
        fastAdapter.selectFirst(HighlightItemIdAction(current.cover.coverId, list)::invoke)
    }
}

/** A locked cover category: unlocked by a video where it may be, else the pro screen; the device's row picks a picture. */
class CoverCategoryClickListener(
    private val fragment: EditCategoryFragment,
    private val context: Context,
    private val fastAdapter: FastAdapter<GenericItem>,
) : (View?, IAdapter<GenericItem>, GenericItem, Int) -> Boolean {
    override fun invoke(view: View?, adapter: IAdapter<GenericItem>, item: GenericItem, position: Int): Boolean {
        if (item is DeviceCategoryCoverItem) {
            fragment.startActivityForResult(fragment.appStore.createImagePickIntent(context), 2)
            return false
        }
        if (item !is CategoryCoverCategoryItem || item.isUnlocked()) {
            return false
        }
        if (item.category.lock.unlockByAd) {
            fragment.bindingHolder.get()?.requestRewardedAd(fragment.requireActivity(), true, 0, null,
                CategoryItemInsertion(fragment, item, fastAdapter, position))
        } else {
            fragment.requireActivity().startActivityForResult(fragment.appStore.createProIntent(context, "diarycover", false), 301)
        }
        return true
    }
}

/** The sticker categories (the used and the device's first); the first is selected when none is. */
class StickerCategoriesObserver(
    private val adapter: PagedModelAdapter<RecordDetail, GenericItem>,
    private val fragment: EditCategoryFragment,
    private val fastAdapter: FastAdapter<GenericItem>,
    private val list: RecyclerView,
) : (PagedList<RecordDetail>) -> Unit {
    override fun invoke(categories: PagedList<RecordDetail>) {
        adapter.submitList(categories) {
            if (fastAdapter.getSelectExtension().selections.isEmpty() && fastAdapter.itemCount > 0) {
                fastAdapter.getSelectExtension().select(0, true, false)
            }
        }
    }
}

/** A selected sticker category lists its stickers. */
class StickerCategorySelectionListener(private val list: RecyclerView, private val fragment: EditCategoryFragment) :
    ISelectionListener<GenericItem> {
    override fun onSelectionChanged(item: GenericItem, selected: Boolean) {
        if (selected && item is SearchItem) {
            fragment.categoryViewModel.selectedCategory.value = item.category
        }
    }
}

/** The stickers of the selected category; the device's category starts with the row that picks a picture. */
class StickersObserver(
    private val fragment: EditCategoryFragment,
    private val adapter: ItemAdapter<GenericItem>,
    private val fastAdapter: FastAdapter<GenericItem>,
) : (List<RecordEntity>?) -> Unit {
    override fun invoke(stickers: List<RecordEntity>?) {
        val device = fragment.categoryViewModel.selectedCategory.value?.id == Long.MIN_VALUE + 1
        // A sticker a rewarded video unlocked this session (StickerAdCallback) stays unlocked.
        adapter.set((if (device) listOf<GenericItem>(CustomStickerItem(fragment.categoryViewModel.proState.value?.isPro == true)) else emptyList()) + stickers.orEmpty().map { StickerItem(it, if (fragment.bindingHolder.get()?.unlockedIds?.contains(it.id) == true) ProductInfo.DEFAULT else it.product) })
    }
}

/**
 * The duplicate icon's copy of the handled sticker (DispatchRunnable kind 1): once the picture is
 * loaded it goes on [parent] at the given fractions of its size, with the original's angle, width
 * and flips, marked as newly added like a picked sticker.
 */
class StickerPlacement(
    private val stickerView: StickerParentView,
    private val entity: RecordEntity,
    private val x: Float,
    private val y: Float,
    private val original: Sticker,
    private val parent: StickerParentView
) : (Bitmap?) -> Unit {
    override fun invoke(bitmap: Bitmap?) {
        if (bitmap == null || stickerView.width == 0) return
        val copy = DrawableSticker(BitmapDrawable(stickerView.resources, bitmap))
        copy.data = entity
        parent.addSticker(
            copy, x, y, original.currentAngle.toInt(), original.currentWidth / stickerView.width,
            original.isFlippedVertically, original.isFlippedHorizontally, true
        ) { view -> view.setTag(R.id.category_sticker_newly_added, true) }
    }
}

/** Loads the sticker picture at [url] off the main thread and hands it (null on failure) to [placement]. */
class StickerUploadTask(
    private val fragment: EditCategoryFragment,
    private val url: String,
    private val placement: (Bitmap?) -> Unit,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val context = fragment.requireContext().applicationContext
        val bitmap = withContext(Dispatchers.IO) {
            try {
                Glide.with(context).asBitmap().load(url).submit().get()
            } catch (e: Exception) {
                null
            }
        }
        placement(bitmap)
    }
}

/** Page 0's back with unsaved cover or sticker changes, confirmed: the screen is left. */
class BackPressCallback(private val fragment: EditCategoryFragment) : () -> Unit {
    override fun invoke() {
        NavHostFragment.findNavController(fragment).navigateUp()
    }
}

/** The cover sheet's back, confirmed: the cover goes back to its last applied state and the info sheet shows. */
class ExitConfirmCallback(private val fragment: EditCategoryFragment, private val binding: FragmentEditCategoryBinding) :
    () -> Unit {
    override fun invoke() {
        EditCategoryFragment.onCoverEditToggled(fragment, binding, false)
        fragment.categoryViewModel.pageIndex.value = 0
    }
}

/** The sticker sheet's back, confirmed: the stickers added since it opened are dropped and the info sheet shows. */
class DiscardChangesCallback(private val fragment: EditCategoryFragment, private val binding: FragmentEditCategoryBinding) :
    () -> Unit {
    override fun invoke() {
        EditCategoryFragment.onStickerEditToggled(fragment, binding.viewEditCategorySticker, false)
        fragment.categoryViewModel.pageIndex.value = 0
    }
}

/** A name given through the save button's name sheet carries on with the save. */
class OnNameEditedCallback(private val content: LayoutEditCategoryInfoBinding) : () -> Unit {
    override fun invoke() {
        content.btnEditCategorySave.performClick()
    }
}

// The save's tracking (ClickActionListener kind 1): the sticker view's children, their stickers,
// the stickers' entities, the entities' ids, the ids that exist.
object StickerChildMapping : (View) -> Sticker? {
    override fun invoke(child: View): Sticker? = (child as? StickerItemView)?.sticker
}

object StickerIdMapping : (Sticker?) -> Any? {
    override fun invoke(sticker: Sticker?): Any? = sticker?.data
}

object StickerTransform : (Any?) -> Long? {
    override fun invoke(data: Any?): Long? = (data as? RecordEntity)?.id
}

object StickerFilter : (Long?) -> Boolean {
    override fun invoke(id: Long?): Boolean = id != null
}
