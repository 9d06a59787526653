/*
 * Edits a single category on one screen: the category's name, its cover image and the stickers
 * placed over it, shown as one of three bottom sheets picked by the view model's page index.
 * onCreate loads the category from the arguments. onViewCreated then sets up the sticker icons and
 * the LiveData observers. The page index observer tears down the previous sheet's observers and
 * views before it inflates the next sheet. Images picked from the device come back through
 * onActivityResult and are turned into a cover or a sticker that carries Long.MIN_VALUE as its id.
 * The companion's static helpers are called from listeners to show the name dialog, to save or
 * revert cover and sticker edits, and to bring back the confirm button once a transition ends.
 */
package com.dornenex.toxx.app.list.category

import androidx.transition.TransitionManager
import unnamed.observeEvent
import unnamed.observe
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.GenericItem
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.paged.PagedModelAdapter
import com.mikepenz.fastadapter.select.getSelectExtension
import com.xiaopo.flying.sticker.BitmapStickerIcon
import com.xiaopo.flying.sticker.FlipHorizontallyEvent
import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.activity.addCallback
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.AutoTransition
import androidx.viewbinding.ViewBindings
import com.bumptech.glide.load.model.ResourceLoader
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.color.MaterialColors
import com.dornenex.toxx.R
import com.dornenex.toxx.app.list.databinding.LayoutEditCategoryInfoBinding
import com.xiaopo.flying.sticker.StickerParentView
import javax.inject.Inject
import unnamed.ActivityIntents
import unnamed.AdLoader
import unnamed.BaseScreen
import unnamed.BitmapUtils
import unnamed.CategoryCover
import unnamed.CategoryCoverEntity
import unnamed.CategoryItemClickAction
import unnamed.CategoryItemListener
import unnamed.CategoryItemObserver
import unnamed.CategorySearchFunction
import unnamed.CategorySelectionLambda
import unnamed.CategoryNameWatcher
import unnamed.ClickActionListener
import unnamed.ConfirmEditClickListener
import unnamed.CoverCategoriesObserver
import unnamed.CoverCategoryClickListener
import unnamed.CoverCategoryDiffCallback
import unnamed.CoversObserver
import unnamed.DeleteStateObserver
import unnamed.DialogDismissListener
import unnamed.DialogEditCategoryNameBinding
import unnamed.DispatchRunnable
import unnamed.DispatchingClickListener
import unnamed.EditCategoryImageBinder
import unnamed.EditCategoryNameBinder
import unnamed.EditCategoryViewModel
import unnamed.Event
import unnamed.EventValue
import unnamed.FragmentEditCategoryBinding
import unnamed.InfoClickListener
import unnamed.LoadCoverImageAction
import unnamed.MainViewModel
import unnamed.RecordDetail
import unnamed.RecordEntity
import unnamed.SaveStateObserver
import unnamed.ScaleChangeListener
import unnamed.ScaleStartListener
import unnamed.SheetSwitchListener
import unnamed.StickerCategoriesObserver
import unnamed.StickerCategoryDiffCallback
import unnamed.StickerCategorySelectionListener
import unnamed.StickerEventObserver
import unnamed.StickerSource
import unnamed.StickerTouchHandler
import unnamed.StickersObserver
import unnamed.dpToFloat
import unnamed.getFastAdapter
import unnamed.modifyItem

class EditCategoryFragment : BaseScreen(R.layout.fragment_edit_category) {

    /**
     * Builds both view models, so it must be set before the first view model access, which
     * onCreate makes.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject
    lateinit var appStore: ActivityIntents
    lateinit var resourceLoader: ResourceLoader<*>
    /**
     * dagger.Lazy defers creating the AdLoader until get() is first called.
     */
    @Inject
    lateinit var bindingHolder: dagger.Lazy<AdLoader>

    /**
     * Scoped to this fragment, so edit state lasts only as long as this screen.
     */
    val categoryViewModel: EditCategoryViewModel by viewModels { viewModelFactory }

    /**
     * Scoped to the host activity and shared with other screens created by the same factory.
     */
    val mainViewModel: MainViewModel by activityViewModels { viewModelFactory }

    /**
     * A missing URI in a successful result returns early, and every other request code or result
     * is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            REQUEST_GALLERY_IMAGE -> {
                if (resultCode == RESULT_OK && data != null) {
                    // Returns without touching the view model when the picker gave no URI.
                    val uri = data.data ?: return

                    val coverUrl = uri.toString()
                    // Long.MIN_VALUE in both id slots marks the cover as picked from the device;
                    // mode 1 of the page observer checks the same value to allow moving and
                    // zooming. The URI string fills both image fields, and the theme's primary
                    // color is used with a fallback of 0.
                    categoryViewModel.setCover(
                        CategoryCoverEntity(
                            Long.MIN_VALUE,
                            Long.MIN_VALUE,
                            coverUrl,
                            coverUrl,
                            MaterialColors.getColor(requireContext(), androidx.appcompat.R.attr.colorPrimary, 0)
                        )
                    )
                    categoryViewModel.selectedCover.value = CategoryCover(Long.MIN_VALUE, coverUrl, CategoryCover.Lock(false, false), emptyList())
                    // Updates the first item of the cover category list, if that list is currently
                    // inflated, so it shows the picked image.
                    view?.findViewById<RecyclerView>(R.id.listEditCategoryCoverCategory)?.let { list ->
                        list.getFastAdapter<GenericItem> {
                            it.modifyItem(0) { item -> CategoryNameUpdater(coverUrl).invoke(item) }
                        }
                    }
                }
            }
            REQUEST_CATEGORY_IMAGE -> {
                if (resultCode == RESULT_OK && data != null) {
                    val uri = data.data ?: return
                    val coverName = uri.toString()
                    val coverUrl = uri.toString()
                    // The URI string is used as both name and URL, and the Long.MIN_VALUE id
                    // matches the one used for device-picked covers.
                    val sticker = RecordEntity(Long.MIN_VALUE, coverName, coverUrl, StickerSource.LOCAL)
                    // Wrapped in an Event so that observeEvent in onViewCreated places the sticker
                    // once.
                    categoryViewModel.stickerSelection.value = Event(sticker)
                    // Joins the device's stickers (at most 30, newest first)
                    categoryViewModel.addRecentSticker(sticker)

                    categoryViewModel.addHistorySticker(sticker)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getLong returns NEW_ID (-1) when the key is absent, and the elvis operator covers null
        // arguments.
        categoryViewModel.loadData(arguments?.getLong(ARG_CATEGORY_ID, NEW_ID) ?: NEW_ID)
        // requireArguments throws if the fragment was created without arguments, so callers should
        // build them with createArguments.
        categoryViewModel.categoryIndex = requireArguments().getInt(ARG_CATEGORY_TYPE)
    }

    /**
     * The order of setup matters: sticker icons and observers come first, and the page index
     * observer is registered last because it reads state that the earlier observers fill in.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val context = view.context
        val binding = FragmentEditCategoryBinding.bind(view)
        val bindingContext = binding.root.context

        val stickerView = binding.viewEditCategorySticker
        // All four icons share this radius, derived from 10 dp for the sticker view's display
        // density.
        val iconRadius = dpToFloat(stickerView.context, 10)
        val deleteIcon = BitmapStickerIcon(AppCompatResources.getDrawable(bindingContext, R.drawable.ic_sticker_delete), 0)
        deleteIcon.radius = iconRadius
        deleteIcon.iconEvent = StickerTouchHandler(stickerView, 0)
        val duplicateIcon =
            BitmapStickerIcon(AppCompatResources.getDrawable(bindingContext, R.drawable.ic_sticker_duplicate), 1)
        duplicateIcon.radius = iconRadius
        duplicateIcon.iconEvent = StickerTouchHandler(DispatchRunnable(binding, this, stickerView))
        val flipIcon = BitmapStickerIcon(AppCompatResources.getDrawable(bindingContext, R.drawable.ic_sticker_flip), 2)
        flipIcon.radius = iconRadius
        flipIcon.iconEvent = FlipHorizontallyEvent(stickerView)
        val resizeIcon = BitmapStickerIcon(AppCompatResources.getDrawable(bindingContext, R.drawable.ic_sticker_resize), 3)
        resizeIcon.radius = iconRadius
        resizeIcon.iconEvent = StickerTouchHandler(stickerView, 1)
        // The icon indices 0 to 3 follow the list order: delete, duplicate, flip, resize.
        val icons = listOf(deleteIcon, duplicateIcon, flipIcon, resizeIcon)
        // Clearing first keeps exactly these four icons even if the view already held some.
        stickerView.icons.clear()
        stickerView.icons.addAll(icons)

        binding.layoutEditCategoryEditing.setOnStartScale(ScaleStartListener(binding))
        binding.layoutEditCategoryEditing.setOnNewScale(ScaleChangeListener(binding))
        this.observe(categoryViewModel.categoryResult, LoadCoverImageAction(this, bindingContext, binding)::invoke)
        this.observeEvent(categoryViewModel.coverStateLiveData, EditCategoryImageBinder(binding, bindingContext))
        this.observeEvent(categoryViewModel.stickerSelection, StickerEventObserver(this, binding))
        this.observe(categoryViewModel.saveState, SaveStateObserver(this))
        this.observe(categoryViewModel.deleteState, DeleteStateObserver(this))
        binding.btnEditCategoryBack.setOnClickListener(DispatchingClickListener(this, context, binding))
        // Registered against viewLifecycleOwner so the callback is removed with the view. System
        // back then behaves exactly like the on-screen back button.
        requireActivity().onBackPressedDispatcher
            .addCallback(viewLifecycleOwner) {
                binding.btnEditCategoryBack.performClick()
            }

        // Runs on each page change. The five sheet-specific LiveData lose their observers first,
        // because each show*Sheet call adds new ones bound to freshly inflated adapters; without
        // this the old, detached adapters would keep receiving updates and observers would pile up
        // on each switch.
        this.observe(categoryViewModel.pageIndex) { mode: Int? ->
            categoryViewModel.coverName.removeObservers(viewLifecycleOwner)
            categoryViewModel.coverCategories.pagedList.removeObservers(viewLifecycleOwner)
            categoryViewModel.selectedCover.removeObservers(viewLifecycleOwner)
            categoryViewModel.stickerCategories.pagedList.removeObservers(viewLifecycleOwner)
            categoryViewModel.stickers.removeObservers(viewLifecycleOwner)

            // The transition must begin before removeAllViews so that the sheet swap and guideline
            // change animate. The confirm button and its children are left out so its icon and
            // visibility change at once.
            val transition = AutoTransition()
            transition.setDuration(resources.getInteger(android.R.integer.config_shortAnimTime).toLong())
            transition.excludeTarget(binding.btnEditCategoryConfirm, true)
            transition.excludeChildren(binding.btnEditCategoryConfirm, true)
            TransitionManager.beginDelayedTransition(binding.root, transition)
            binding.layoutEditCategorySheets.removeAllViews()

            // Values other than 0, 1 and 2 leave the sheet container empty and the confirm button
            // unchanged.
            when (mode) {
                0 -> {
                    showInfoSheet(binding)
                    binding.imageEditCategoryContent.moveEnabled = false
                    binding.layoutEditCategoryEditing.setEnableZoom(false)
                    binding.viewEditCategorySticker.deselectCurrent()
                    binding.viewEditCategorySticker.isEnabled = false
                    // Only a loaded, existing category gets a delete action; a new category hides
                    // the button.
                    if (categoryViewModel.category.value != null) {
                        val confirmButton = binding.btnEditCategoryConfirm
                        confirmButton.visibility = View.VISIBLE
                        confirmButton.setImageResource(R.drawable.ic_general_delete)
                        confirmButton.setOnClickListener(InfoClickListener(context, this, 1))
                    } else {
                        binding.btnEditCategoryConfirm.visibility = View.GONE
                    }
                }
                1 -> {
                    showCoverSheet(binding)
                    // Only a custom cover picked from the device can be moved and zoomed
                    val cover = categoryViewModel.lastCoverState?.cover
                    // For example, a cover set in onActivityResult has coverId Long.MIN_VALUE, so
                    // it is movable, while any cover with another id stays fixed.
                    val movable = cover != null && cover.coverId == Long.MIN_VALUE
                    binding.imageEditCategoryContent.moveEnabled = movable
                    binding.layoutEditCategoryEditing.setEnableZoom(movable)
                    binding.viewEditCategorySticker.deselectCurrent()
                    binding.viewEditCategorySticker.isEnabled = false
                    val confirmButton = binding.btnEditCategoryConfirm
                    confirmButton.visibility = View.VISIBLE
                    confirmButton.setImageResource(R.drawable.ic_general_check)
                    confirmButton.setOnClickListener(ConfirmEditClickListener(this, binding, transition, 0))
                }
                2 -> {
                    // Only this mode enables the sticker view; the other two modes deselect the
                    // current sticker and disable it.
                    showStickerSheet(binding)
                    binding.imageEditCategoryContent.moveEnabled = false
                    binding.layoutEditCategoryEditing.setEnableZoom(false)
                    binding.viewEditCategorySticker.isEnabled = true
                    val confirmButton = binding.btnEditCategoryConfirm
                    confirmButton.visibility = View.VISIBLE
                    confirmButton.setImageResource(R.drawable.ic_general_check)
                    confirmButton.setOnClickListener(ConfirmEditClickListener(this, binding, transition, 1))
                }
            }
        }

        // Only events whose content is a Throwable show a toast of its message; null or other
        // content is ignored.
        categoryViewModel.events.observe(viewLifecycleOwner) { event ->
            val error = (event as? EventValue<*>)?.getContentIfNotHandled() as? Throwable ?: return@observe
            Toast.makeText(
                requireContext(),
                BitmapUtils.centerAlignText(error.message.toString()),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Moves the guideline that splits preview and sheet, then scales the cover card evenly on both
     * axes. Assigning layoutParams back is what makes the guideline's new percent take effect in
     * layout.
     */
    private fun applySheetLayout(binding: FragmentEditCategoryBinding, guidePercent: Float, coverScale: Float) {
        val guideline = binding.guideline
        val layoutParams = guideline.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.guidePercent = guidePercent
        guideline.layoutParams = layoutParams
        val cover = binding.cardEditCategoryCover
        cover.scaleX = coverScale
        cover.scaleY = coverScale
    }

    /**
     * The sheet is inflated straight into the container (attachToParent true), and the name
     * observer is added here so that it is removed again on the next page change.
     */
    private fun showInfoSheet(binding: FragmentEditCategoryBinding) {
        val context = binding.root.context
        val infoBinding =
            LayoutEditCategoryInfoBinding.inflate(layoutInflater, binding.layoutEditCategorySheets, true)
        // Same guideline and cover scale as the cover sheet, so switching between those two sheets
        // keeps the preview in place.
        applySheetLayout(binding, 0.534375F, 0.821234F)
        infoBinding.viewEditCategoryNameArea.setOnClickListener(InfoClickListener(context, this, 0))
        infoBinding.viewEditCategoryCoverArea.setOnClickListener(SheetSwitchListener(this, 0))
        infoBinding.viewEditCategoryDiyArea.setOnClickListener(SheetSwitchListener(this, 1))
        infoBinding.btnEditCategorySave.setOnClickListener(ClickActionListener(this, binding, infoBinding, context))
        this.observe(categoryViewModel.coverName, EditCategoryNameBinder(infoBinding))
    }

    /**
     * Binds the sheet by hand. missingId always holds the last id looked up, so the exception
     * names the first view that was not found. For example, if the cover list is present but the
     * category list is not, the message names listEditCategoryCoverCategory.
     */
    private fun showCoverSheet(binding: FragmentEditCategoryBinding) {
        val container = binding.layoutEditCategorySheets
        val sheetView = layoutInflater.inflate(R.layout.layout_edit_category_cover, container, false)
        container.addView(sheetView)
        var missingId = R.id.listEditCategoryCover
        val listCover = ViewBindings.findChildViewById<RecyclerView>(sheetView, missingId)
        if (listCover != null) {
            missingId = R.id.listEditCategoryCoverCategory
            val listCategory = ViewBindings.findChildViewById<RecyclerView>(sheetView, missingId)
            if (listCategory != null) {
                missingId = R.id.viewCategoryCoverCategoryBackground
                // The background image is only checked for presence and is not otherwise used.
                if (ViewBindings.findChildViewById<ImageView>(sheetView, missingId) != null) {
                    applySheetLayout(binding, 0.534375F, 0.821234F)

                    val context = listCategory.context
                    // Paged list of cover categories, diffed off the main thread by
                    // CoverCategoryDiffCallback. Each page item is mapped to a list item through
                    // CategorySelectionLambda.
                    val categoryAdapter = PagedModelAdapter<CategoryCover, GenericItem>(
                        AsyncDifferConfig.Builder(CoverCategoryDiffCallback()).build()
                    ) { CategorySelectionLambda(this).invoke(it) as GenericItem }
                    val categoryFastAdapter = FastAdapter.with(categoryAdapter)
                    val categorySelection = categoryFastAdapter.getSelectExtension()
                    // Single selection, and selecting re-binds the item so its selected state is
                    // drawn.
                    categorySelection.isSelectable = true
                    categorySelection.multiSelect = false
                    categorySelection.selectWithItemUpdate = true
                    categorySelection.selectionListener =
                        CategoryItemObserver(listCategory, this, categoryFastAdapter)
                    categoryFastAdapter.onClickListener = CoverCategoryClickListener(this, context, categoryFastAdapter)
                    listCategory.adapter = categoryFastAdapter
                    this.observe(
                        categoryViewModel.coverCategories.pagedList,
                        CoverCategoriesObserver(categoryAdapter, this, categoryFastAdapter, listCategory)
                    )

                    // Plain, non-paged adapter for the covers of the chosen category, filled by
                    // CoversObserver from selectedCover.
                    val coverAdapter = ItemAdapter<GenericItem>()
                    val coverFastAdapter = FastAdapter.with(coverAdapter)
                    val coverSelection = coverFastAdapter.getSelectExtension()
                    coverSelection.isSelectable = true
                    coverSelection.multiSelect = false
                    coverSelection.selectWithItemUpdate = true
                    coverSelection.selectionListener = CategoryItemListener(listCover, this, binding)
                    listCover.adapter = coverFastAdapter
                    this.observe(categoryViewModel.selectedCover,
                        CoversObserver(coverAdapter, this, listCover, coverFastAdapter)
                    )
                    return
                }
            }
        }
        // Reached only when one of the three required views is missing from the inflated layout.
        throw NullPointerException("Missing required view with ID: ".plus(sheetView.resources.getResourceName(missingId)))
    }

    private fun showStickerSheet(binding: FragmentEditCategoryBinding) {
        // Sticker categories are requested before any observer is attached, so the pagedList
        // observer below gets the loaded data.
        categoryViewModel.loadStickerCategories()
        val container = binding.layoutEditCategorySheets
        val sheetView = layoutInflater.inflate(R.layout.layout_edit_category_sticker, container, false)
        container.addView(sheetView)
        var missingId = R.id.listEditCategorySticker
        val listSticker = ViewBindings.findChildViewById<RecyclerView>(sheetView, missingId)
        if (listSticker != null) {
            missingId = R.id.listEditCategoryStickerCategory
            val listCategory = ViewBindings.findChildViewById<RecyclerView>(sheetView, missingId)
            if (listCategory != null) {
                // Unlike the other two sheets, the cover card here is left at full scale (1.0).
                applySheetLayout(binding, 0.6214F, 1.0F)

                val context = listCategory.context
                val categoryAdapter = PagedModelAdapter<RecordDetail, GenericItem>(
                    AsyncDifferConfig.Builder(StickerCategoryDiffCallback()).build()
                ) { CategorySearchFunction(this).invoke(it) as GenericItem }
                val categoryFastAdapter = FastAdapter.with(categoryAdapter)
                val categorySelection = categoryFastAdapter.getSelectExtension()
                categorySelection.isSelectable = true
                categorySelection.multiSelect = false
                categorySelection.selectWithItemUpdate = true
                categorySelection.selectionListener = StickerCategorySelectionListener(listCategory, this)
                listCategory.adapter = categoryFastAdapter
                this.observe(
                    categoryViewModel.stickerCategories.pagedList,
                    StickerCategoriesObserver(categoryAdapter, this, categoryFastAdapter, listCategory)
                )

                val stickerContext = listSticker.context
                val stickerAdapter = ItemAdapter<GenericItem>()
                val stickerFastAdapter = FastAdapter.with(stickerAdapter)
                stickerFastAdapter.onClickListener =
                    CategoryItemClickAction(this, stickerContext, stickerFastAdapter, stickerAdapter)
                listSticker.adapter = stickerFastAdapter
                // Clearing the item animator turns off RecyclerView's change and move animations
                // for the sticker grid.
                listSticker.itemAnimator = null
                this.observe(categoryViewModel.stickers, StickersObserver(this, stickerAdapter, stickerFastAdapter))
                return
            }
        }
        throw NullPointerException("Missing required view with ID: ".plus(sheetView.resources.getResourceName(missingId)))
    }

    /**
     * Holds the argument keys, request codes and static helpers used by listener classes.
     */
    companion object {
        @JvmField
        val COMPANION = this

        private const val ARG_CATEGORY_ID = "category_id"

        private const val ARG_CATEGORY_TYPE = "category_type"

        /**
         * Marks a category that does not exist yet.
         */
        private const val NEW_ID = -1L

        /**
         * Request code for a sticker image picked from the device, handled in onActivityResult.
         */
        private const val REQUEST_CATEGORY_IMAGE = 1

        /**
         * Request code for a cover image picked from the device, handled in onActivityResult.
         */
        private const val REQUEST_GALLERY_IMAGE = 2

        /**
         * Builds the bundle that onCreate reads; both keys must be present for onCreate to
         * succeed.
         */
        fun createArguments(categoryId: Long, categoryType: Int): Bundle {
            return bundleOf(Pair(ARG_CATEGORY_ID, categoryId), Pair(ARG_CATEGORY_TYPE, categoryType))
        }

        @JvmStatic
        fun showEditNameDialog(
            context: Context,
            fragment: EditCategoryFragment,
            onNameSet: (() -> Unit)?,
        ) {
            // Pre-fills the dialog with the current name, or an empty string if none is loaded
            // yet.
            val initialCategoryName = fragment.categoryViewModel.coverName.value ?: ""
            // The name is stored and marked as changed even when it is blank; only a non-blank
            // name triggers onNameSet.
            val onConfirm: (String) -> Unit = { newName ->
                fragment.categoryViewModel.text.value = newName
                fragment.categoryViewModel.isNameChanged = true
                if (!newName.isBlank()) {
                    onNameSet?.invoke()
                }
            }

            val bottomSheetDialog = BottomSheetDialog(context, R.style.CustomStyle_EditCategoryBottomSheetDialogTheme)
            val binding = DialogEditCategoryNameBinding.inflate(bottomSheetDialog.layoutInflater)
            bottomSheetDialog.setContentView(binding.root)

            binding.btnEditCategoryNameCancel.setOnClickListener(DialogDismissListener(bottomSheetDialog, 0))
            binding.btnEditCategoryNameConfirm.setOnClickListener(
                DispatchingClickListener(onConfirm, binding, bottomSheetDialog)
            )
            // The watcher is added before setText, so it also sees the pre-filled name.
            binding.editEditCategoryName.addTextChangedListener(
                CategoryNameWatcher(binding)
            )
            binding.editEditCategoryName.setText(initialCategoryName)
            binding.editEditCategoryName.requestFocus()

            bottomSheetDialog.show()
        }

        /**
         * enabled saves the preview's current position and scale as the cover state; disabled
         * restores the last saved state, which throws away any unsaved moves.
         */
        @JvmStatic
        fun onCoverEditToggled(
            fragment: EditCategoryFragment,
            binding: FragmentEditCategoryBinding,
            enabled: Boolean,
        ) {
            if (enabled) {
                val categoryViewModel = fragment.categoryViewModel
                val imageTranslationX = binding.imageEditCategoryContent.translationX
                val imageTranslationY = binding.imageEditCategoryContent.translationY
                // Only scaleX is read, because zooming sets both axes to the same value.
                val imageScale = binding.imageEditCategoryContent.scaleX
                val currentCoverState = categoryViewModel.coverStateLiveData.value?.content
                val newCoverState = currentCoverState?.let {
                    EditCategoryViewModel.CurrentCoverState(
                        it.cover,
                        imageTranslationX,
                        imageTranslationY,
                        imageScale
                    )
                }
                // When no cover state is loaded, the last saved state is kept instead of being
                // cleared.
                categoryViewModel.lastCoverState = newCoverState ?: categoryViewModel.lastCoverState
                fragment.categoryViewModel.isCoverChanged = true
            } else {
                fragment.categoryViewModel.lastCoverState?.let {
                    fragment.categoryViewModel.setCoverState(it)
                }
            }
        }

        /**
         * Stickers carry a newly-added tag. Confirming clears it on every child so they are kept;
         * cancelling removes each child still tagged true.
         */
        @JvmStatic
        fun onStickerEditToggled(
            fragment: EditCategoryFragment,
            stickerContainer: StickerParentView,
            enabled: Boolean,
        ) {
            if (enabled) {
                // Children without the tag (null) are left as they are in both branches.
                for (childIndex in 0 until stickerContainer.childCount) {
                    val child = stickerContainer.getChildAt(childIndex)
                    child.setTag(R.id.category_sticker_newly_added, false)
                }
                fragment.categoryViewModel.isCoverApplied = true
            } else {
                // Discard stickers added since editing started
                for (child in stickerContainer.children.toList()) {
                    if (child.getTag(R.id.category_sticker_newly_added) == true) {
                        stickerContainer.removeView(child)
                    }
                }
            }
        }

        /**
         * Hides the confirm button at once, then shows it again once the transition is over, but
         * only if the fragment is still resumed, the page is the info sheet (0) and a category is
         * loaded. For example, with the short animation time set in the page observer, the check
         * runs that many milliseconds later. In other modes the button stays hidden until the page
         * observer sets it again.
         */
        @JvmStatic
        fun showConfirmAfterTransition(
            binding: FragmentEditCategoryBinding,
            transition: AutoTransition,
            fragment: EditCategoryFragment,
        ) {
            binding.btnEditCategoryConfirm.visibility = View.GONE
            binding.btnEditCategoryConfirm.postDelayed({
                if (fragment.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                    val mode = fragment.categoryViewModel.pageIndex.value
                    if (mode != null && mode == 0 && fragment.categoryViewModel.category.value != null) {
                        binding.btnEditCategoryConfirm.visibility = View.VISIBLE
                    }
                }
            }, transition.duration)
        }
    }

}
