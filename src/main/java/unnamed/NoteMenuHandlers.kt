package unnamed

import android.content.Intent
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.paging.PagedList
import com.dornenex.toxx.app.note.NoteActivity
import com.dornenex.toxx.app.note.NoteBackgroundView
import com.dornenex.toxx.app.note.NoteBrushView
import com.dornenex.toxx.app.note.shop.NoteStickerShopActivity
import com.dornenex.toxx.data.data.NoteBackgroundCategoryData
import com.dornenex.toxx.data.data.NoteBrushCategoryData
import kotlinx.coroutines.launch

// The note editor panels' callbacks that NoteUiStateObserver builds with each panel.

/** The background panel left: its three observers go. */
class MenuDismissAction(private val activity: NoteActivity) : () -> Unit {
    override fun invoke() {
        activity.viewModel.fontListLazy.removeObservers(activity)
        activity.viewModel.fontDetailLiveData.removeObservers(activity)
        activity.viewModel.brushLiveData.removeObservers(activity)
    }
}

class BackgroundCategoryHandler(private val viewModel: NoteViewModel) : (NoteBackgroundCategoryData) -> Unit {
    override fun invoke(category: NoteBackgroundCategoryData) = viewModel.changeBackgroundCategory(category)
}

/**
 * A background picked, as the brush panel's pick (SubmitNoteLambda): an unlocked one becomes the note's background,
 * one that ads unlock is kept unlocked and used once the rewarded ad earned its reward, any other opens the pro page.
 */
class ChangeBackgroundHandler(private val activity: NoteActivity) : (NoteBackground) -> Unit {
    override fun invoke(background: NoteBackground) {
        val viewModel = activity.viewModel
        when {
            !background.product.locked -> viewModel.setSetting(background)
            background.product.unlockByAds -> activity.config.requestRewardedAd(activity, true, 0, null) {
                viewModel.viewModelScope.launch {
                    NoteUnlockBackgroundCoroutine(viewModel, background)()
                    viewModel.setSetting(background)
                }
            }
            else -> activity.imageLauncher.launch(activity.settings.createProIntent(activity, "notebook_background", false))
        }
    }
}

/** The background panel's lists: 0 the categories, 1 the selected category's backgrounds, 2 the selected category. */
class BackgroundObserver(private val menu: NoteBackgroundView, private val kind: Int) : Observer<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> menu.categoryListener.submitList(value as PagedList<NoteBackgroundCategoryData>?)
            1 -> menu.backgroundListener.submitList(value as PagedList<NoteBackground>?)
            else -> {
                val category = value as NoteBackgroundCategoryData
                menu.selectedCategory = category
                menu.categoryListener.selectedId = category.categoryId
                menu.categoryListener.notifyItemRangeChanged(0, menu.categoryListener.itemCount, PayloadSelection.INSTANCE)
            }
        }
    }
}

/** The slider of the transparency and tint panels moved: the handled sticker takes the alpha. */
class TransparencyChangeHandler(private val activity: NoteActivity) : (Float) -> Unit {
    override fun invoke(value: Float) {
        activity.binding.viewWorkSticker.currentHandlingItem?.setStickerAlpha(value)
    }
}

/** The slider let go: the alpha change goes into the undo history. */
class TransparencySliderEndHandler(private val activity: NoteActivity) : () -> Unit {
    override fun invoke() {
        activity.binding.viewWorkSticker.currentHandlingItem?.dispatchAlphaChange()
    }
}

class TintColorChangeHandler(private val activity: NoteActivity) : (ColorItem) -> Unit {
    override fun invoke(color: ColorItem) {
        activity.binding.viewWorkSticker.currentHandlingItem?.setStickerColor(color.color)
    }
}

/** Before the text panel is first drawn: its field takes the focus and the keyboard opens. */
class TextLayoutRunnable(private val view: View, private val menu: NoteTextView) : Runnable {
    override fun run() {
        menu.binding.edit.requestFocus()
        ViewCompat.getWindowInsetsController(view)?.show(WindowInsetsCompat.Type.ime())
    }
}

/** The handled text sticker restyled while its panel stays open. */
class TextUpdateHandler(private val activity: NoteActivity) : (NoteLayer.NoteTextLayer) -> Unit {
    override fun invoke(layer: NoteLayer.NoteTextLayer) {
        activity.lifecycleScope.launch { StickerRefreshCoroutine(activity, layer, null).invoke(this) }
    }
}

/**
 * A sticker picked in the sticker panel: from an unlocked category it is fetched and placed (UseStickerCoroutine), a
 * category that ads unlock is kept unlocked once the rewarded ad earned its reward, any other opens the pro page.
 */
class StickerUseHandler(private val activity: NoteActivity) : (StickerRecord, NoteStickerEntity) -> Unit {
    override fun invoke(category: StickerRecord, sticker: NoteStickerEntity) {
        val viewModel = activity.viewModel
        when {
            !category.productInfo.locked -> {
                viewModel.textPageDraft?.cancel()
                viewModel.textPageDraft = viewModel.viewModelScope.launch { UseStickerCoroutine(viewModel, sticker)() }
            }
            category.productInfo.unlockByAds -> activity.config.requestRewardedAd(activity, true, 0, null) {
                viewModel.viewModelScope.launch { unlockStickerCategory(viewModel, category) }
            }
            else -> activity.imageLauncher.launch(activity.settings.createProIntent(activity, "notebook_sticker", false))
        }
    }
}

/** The sticker shop; its result (the category bought) comes back through the activity's fontLauncher. */
class StickerShopHandler(private val activity: NoteActivity) : () -> Unit {
    override fun invoke() {
        activity.fontLauncher.launch(Intent(activity, NoteStickerShopActivity::class.java))
    }
}

class StickerCategoryHandler(private val viewModel: NoteViewModel) : (StickerRecord) -> Unit {
    override fun invoke(category: StickerRecord) {
        viewModel.eventFlow.value = category
    }
}

/** A category row clicked in the sticker panel. */
class StickerStatusCallback(private val menu: StickerView3) : (StickerRecord, Int) -> Unit {
    override fun invoke(category: StickerRecord, position: Int) {
        menu.onChangeCategory.invoke(category)
    }
}

/** The selected category's row bound: it is the panel's selected category. */
class StickerItemCallback(private val menu: StickerView3) : (StickerRecord) -> Unit {
    override fun invoke(category: StickerRecord) {
        menu.selectedCategory = category
    }
}

/** The sticker panel: 0 the categories, 1 the selected category (its row marked, its stickers listed), 2 the sticker used. */
class StickerObserver(private val menu: StickerView3, private val kind: Int) : Observer<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> menu.categoryAdapter.submitList(value as PagedList<StickerRecord>?)
            1 -> {
                val category = value as StickerRecord
                menu.selectedCategory = category
                menu.categoryAdapter.selectedId = category.id
                menu.categoryAdapter.notifyItemRangeChanged(0, menu.categoryAdapter.itemCount, PayloadSelection.INSTANCE)
                menu.stickerAdapter.submitList(category.stickers)
            }
            else -> {
                val sticker = value as NoteStickerEntity
                menu.selectedSticker = sticker
                menu.stickerAdapter.selectedId = sticker.stickerId
                menu.stickerAdapter.notifyItemRangeChanged(0, menu.stickerAdapter.itemCount, PayloadSelection.INSTANCE)
            }
        }
    }
}

/** A brush category row clicked: it is picked and the brush list starts at its top. */
class BrushCategoryCallback(private val menu: NoteBrushView) : (NoteBrushCategoryData, Int) -> Unit {
    override fun invoke(category: NoteBrushCategoryData, position: Int) {
        menu.onChangeCategory.invoke(category)
        menu.binding.listView.scrollToPosition(0)
    }
}

/** The first brush category bound while none is picked: it is picked once the list settles. */
class BrushItemCallback(private val menu: NoteBrushView) : (NoteBrushCategoryData) -> Unit {
    override fun invoke(category: NoteBrushCategoryData) {
        if (menu.selectedCategory == null) {
            menu.binding.listCategory.post(DispatchRunnable2(menu, category))
        }
    }
}

/** The brush panel's lists: 0 the categories, 1 the selected category's brushes, 2 the selected category. */
class BrushObserver(private val menu: NoteBrushView, private val kind: Int) : Observer<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> menu.colorListener.submitList(value as PagedList<NoteBrushCategoryData>?)
            1 -> menu.brushListener.submitList(value as PagedList<NoteBrushEntity>?)
            else -> {
                val category = value as NoteBrushCategoryData
                menu.selectedCategory = category
                menu.colorListener.selectedId = category.categoryId
                menu.colorListener.notifyItemRangeChanged(0, menu.colorListener.itemCount, PayloadSelection.INSTANCE)
            }
        }
    }
}
