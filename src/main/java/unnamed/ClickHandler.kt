/*
 * Routes view clicks for many screens through one View.OnClickListener. Each secondary constructor
 * stores a fixed action code with a target and an argument. onClick switches on that code, casts
 * the two stored objects back to the types that constructor accepted, and runs that screen's
 * behaviour. Most branches find the clicked row from a RecyclerView holder's
 * bindingAdapterPosition and pass the list item to a callback held by the adapter. Others
 * navigate, toggle a preference, check and submit feedback, open a popup menu or write a share
 * image. Only the three constructor values are kept, though some branches read or update state on
 * the target, such as a fragment's last submit time or an adapter's selection.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import android.widget.EditText
import android.widget.ScrollView
import android.widget.TextView
import androidx.navigation.NavOptions
import androidx.recyclerview.widget.RecyclerView
import com.dornenex.toxx.R
import com.dornenex.toxx.app.bonus.DailyBonusView
import com.dornenex.toxx.app.explorer.answer.ExplorerAnswerFragment
import com.dornenex.toxx.app.list.HomeFragment
import com.dornenex.toxx.app.list.category.CategoryFragment
import com.dornenex.toxx.app.note.shop.NoteStickerShopActivity
import com.dornenex.toxx.app.note.shop.NoteStickerShopItemDetailView
import com.dornenex.toxx.app.settings.FeedbackFragment
import com.dornenex.toxx.app.settings.FontSettingsFragment
import com.dornenex.toxx.app.timer.detail.TimerDetailFragment
import com.dornenex.toxx.app.timer.edit.TimerEditFragment
import java.io.File
import java.io.FileOutputStream
import unnamed.ExplorerAnswerViewModel.ExplorerState
import com.mikepenz.fastadapter.FastAdapter
import com.dornenex.toxx.app.explorer.databinding.FragmentExplorerWordsEverydayBinding
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.listeners.ClickEventHook
import com.mikepenz.fastadapter.listeners.EventHook
import androidx.navigation.fragment.findNavController
import androidx.core.os.bundleOf
import com.dornenex.toxx.presentation.settings.FeedbackViewModel
import kotlin.jvm.internal.Ref

/**
 * Click listener shared by several screens; [action] selects which behaviour runs
 * for the given [target] and [argument].
 */
class ClickHandler private constructor(val action: Int, val target: Any, val argument: Any) :
    View.OnClickListener {

    /**
     * The action code alone decides how target and argument are cast. Each branch mirrors the
     * parameter types of the constructor that sets that code, and the primary constructor is
     * private, so the pairing is fixed inside this class.
     */
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                val viewHolder: RecyclerView.ViewHolder = target as RecyclerView.ViewHolder
                val eventHook: EventHook<*> = this.argument as EventHook<*>
                // The adapter is read from a tag on the item view. If the tag is absent or is not
                // a FastAdapter, the safe cast yields null and the click does nothing.
                val itemAdapter = viewHolder.itemView.getTag(R.id.fastadapter_item_adapter)
                val tag = itemAdapter as? FastAdapter<*>
                if (tag != null) {
                    val position = viewHolder.bindingAdapterPosition
                    // -1 is RecyclerView.NO_POSITION, which the holder reports while it has no
                    // adapter position, for example while its row is being removed. Such clicks
                    // are dropped.
                    if (position != -1) {
                        // Unlike action 9, the item comes from the view's item tag rather than
                        // from adapter.getItem, and it must be an IItem before the hook is called.
                        val tag2 = viewHolder.itemView.getTag(R.id.fastadapter_item)
                        val tag3 = if (tag2 is IItem<*>) tag2 else null
                        tag3?.let {
                            // The unchecked casts widen the hook and the adapter to IItem, so the
                            // hook's onClick can take the wildcard-typed adapter and item.
                            @Suppress("UNCHECKED_CAST")
                            (eventHook as ClickEventHook<IItem<*>>).onClick(view, position, tag as FastAdapter<IItem<*>>, it)
                        }
                    }
                }
            }
            1 -> {
                val optionsDialogFragment = target as OptionsDialogFragment
                val context2 = argument as Context
                // The dialog is dismissed first. Allowing state loss lets the dismissal go ahead
                // even after the host has saved its state.
                optionsDialogFragment.dismissAllowingStateLoss()
                // The application object must implement AppCallback. refresh runs before the
                // dialog's listener gets onLoginRequested.
                val applicationContext = context2.applicationContext
                (applicationContext as AppCallback).refresh()
                optionsDialogFragment.listener.onLoginRequested()
            }
            2 -> {
                val bonusShopAdapter = target as BonusShopAdapter3
                val viewHolder2 = this.argument as BonusShopAdapter3.BonusShopViewHolder
                // getOrNull returns null for -1 or for an index past the end, so a click on a row
                // that is being removed or rebound does nothing. currentList may itself be null
                // here.
                bonusShopAdapter.currentList?.getOrNull(viewHolder2.bindingAdapterPosition)
                    ?.let { bonusShopAdapter.onItemClick.invoke(it) }
            }
            3 -> {
                val bonusPlanAdapter = target as BonusShopAdapter
                val bonusViewHolder = this.argument as BonusShopAdapter.BonusViewHolder
                // The item is looked up through the adapter's own getItem at the holder's current
                // position. The callback runs only for a non-null result.
                bonusPlanAdapter.getItem(bonusViewHolder.bindingAdapterPosition)
                    ?.let { bonusPlanAdapter.onItemClick.invoke(it) }
            }
            4 -> {
                val bonusItemAdapter = target as BonusShopAdapter2
                val bonusItemViewHolder = this.argument as BonusShopAdapter2.BonusItemViewHolder
                // Same pattern as action 3, for the second bonus adapter: no item at that position
                // means no callback.
                bonusItemAdapter.getItem(bonusItemViewHolder.bindingAdapterPosition)
                    ?.let { bonusItemAdapter.onItemClick.invoke(it) }
            }
            5 -> {
                val bonusView = target as DailyBonusView
                val bonusState = this.argument as BonusDailyStateEntity
                // onClaim is optional; when it is unset, the click does nothing. The state entity
                // passed is the one captured when the listener was built, not one re-read at click
                // time.
                bonusView.onClaim?.invoke(bonusState)
            }
            6 -> {
                val answerFragment = target as ExplorerAnswerFragment
                val context3 = argument as Context
                // The answer state is read once, at click time. States other than CanBeOpened and
                // Opened fall through with no effect.
                val value = answerFragment.answerViewModel.state.value
                if (value is ExplorerState.CanBeOpened) {
                    AnalyticsEvents.Tracker.INSTANCE.track("explore_answer_book", "open")
                    // From CanBeOpened the book opens again directly, with no pro or flag check,
                    // after the open event is tracked.
                    answerFragment.answerViewModel.openAgain()
                } else if (value is ExplorerState.Opened) {
                    val requireActivity = answerFragment.requireActivity()
                    val proState = answerFragment.answerViewModel.proState.value
                    // A null pro state counts as not pro, so control moves on to the feature flag
                    // check.
                    if (proState != null && proState.isPro) {
                        // Pro users reopen only while the Opened state still allows another
                        // opening. Otherwise the click does nothing.
                        if (value.canBeOpenedAgain) {
                            AnalyticsEvents.Tracker.INSTANCE.track("explore_answer_book", "open")
                            answerFragment.answerViewModel.openAgain()
                        }
                    } else if (FeatureFlags.answerbookUnlockEnabled) {
                        // Without pro and with the unlock flag on, the rewarded ad request is made
                        // only while canBeOpenedAgain holds. AdCallback receives the activity and
                        // the fragment.
                        if (value.canBeOpenedAgain) {
                            answerFragment.fileSaver.requestRewardedAd(
                                requireActivity,
                                false,
                                0, null, AdCallback(requireActivity, answerFragment)
                            )
                        }
                    } else {
                        // Without pro and with the flag off, the intent from createProIntent,
                        // labelled answerbook, is started for result with request code 301. This
                        // happens whatever canBeOpenedAgain holds.
                        val intentFactory = answerFragment.permissionRequester
                        intentFactory.createProIntent(
                            context3,
                            "answerbook", false
                        ).let { requireActivity.startActivityForResult(it, 301) }
                    }
                }
            }
            7 -> {
                val context = target as Context
                val binding = argument as FragmentExplorerWordsEverydayBinding
                AnalyticsEvents.Tracker.INSTANCE.track("explore_sentence_daily", "copy")
                // The text is taken from the content view at click time, so the clipboard gets
                // whatever that view currently shows.
                DownloadUtils.copyToClipboard(context, (binding.textContent as TextView).text)
            }
            8 -> {
                val context = target as Context
                val homeFragment = argument as HomeFragment
                // Toggles the stored list mode: 0 becomes 1, and any other value, including 1,
                // becomes 0. A missing key reads as 0 and so becomes 1.
                val i = if (PreferenceUtils.getPreferences(context).getInt("pref_home_list_mode", 0) == 0) 1 else 0
                // apply writes to disk in the background, but the in-memory preferences already
                // hold the new value when the navigation below runs.
                PreferenceUtils.getPreferences(context).edit().putInt("pref_home_list_mode", i).apply()
                // Popping up to dest_home inclusively removes the current home entry before
                // navigating to it again, so home is rebuilt instead of stacked on top of itself.
                homeFragment.findNavController().navigate(
                    R.id.dest_home, null,
                    NavOptions.Builder()
                        .setPopUpTo(R.id.dest_home, true)
                        .build()
                )
            }
            9 -> {
                val viewHolder = target as RecyclerView.ViewHolder
                val homeFragment = argument as HomeFragment
                var obj: CategoryItemBinder? = null
                // Here the item is fetched from the FastAdapter by position, unlike action 0,
                // which reads the item tag.
                val itemAdapter = viewHolder.itemView.getTag(R.id.fastadapter_item_adapter)
                val tag = itemAdapter as? FastAdapter<*>
                var item: Any? = null
                if (tag != null) {
                    var position: Int? = viewHolder.bindingAdapterPosition
                    // NO_POSITION is turned into null, so no lookup happens for a holder that has
                    // no adapter position.
                    if (position == -1) {
                        position = null
                    }
                    if (position != null) {
                        item = tag.getItem(position)
                    }
                }

                // Only a CategoryItemBinder opens a category. Any other item type, or no item at
                // all, leaves the click without effect.
                val toArgs = item as? CategoryItemBinder
                if (toArgs != null) {
                    obj = toArgs
                }
                obj?.let { categoryItem ->
                    homeFragment.logNoteClick()
                    val controller = homeFragment.findNavController()
                    val arguments = CategoryFragment.createArguments(categoryItem.entity.id)
                    // The default navigation animations are set for enter and exit and for their
                    // pop counterparts.
                    val flags = NavOptions.Builder()
                        .setEnterAnim(R.anim.nav_default_enter_anim)
                        .setExitAnim(R.anim.nav_default_exit_anim)
                        .setPopEnterAnim(R.anim.nav_default_pop_enter_anim)
                        .setPopExitAnim(R.anim.nav_default_pop_exit_anim)
                        .build()
                    controller.navigate(R.id.dest_category, arguments, flags)
                }
            }
            10 -> {
                val categoryFragment = target as CategoryFragment
                val context = argument as Context
                // The category is read only while the view model holds an Outcome.Success. Any
                // other outcome, or a null result, leaves type null and nothing happens.
                val l: CategoryEntity? = (categoryFragment.getCategoryViewModel().category.value as? Outcome.Success<*, *>)?.result as CategoryEntity?
                var type: Int? = null
                if (l != null) {
                    type = l.type
                }
                // Type 1 logs newnote and starts the intent from createWorkIntent for result with
                // request code 200, using the view model's category id. Types other than 1 and 2
                // do nothing.
                if (type != null && type == 1) {
                    AnalyticsEvents.Tracker.INSTANCE.track("function_click", "newnote")
                    categoryFragment.startActivityForResult(
                        categoryFragment.getNavigator().createWorkIntent(
                            context, null,
                            categoryId = categoryFragment.getCategoryViewModel().categoryId.value!!.toLong(), 0, 0
                        ), 200
                    )
                } else if (type != null && type == 2) {
                    // Type 2 logs newnotebook and navigates in-app to the note frame list.
                    AnalyticsEvents.Tracker.INSTANCE.track("function_click", "newnotebook")
                    val controller2 = categoryFragment.findNavController()
                    // l is non-null at this point, because type is only set from a non-null l. Its
                    // id is passed under category_id.
                    val listArguments = bundleOf(
                        Pair("category_id", l!!.id)
                    )
                    val flags = NavOptions.Builder()
                        .setEnterAnim(R.anim.nav_default_enter_anim)
                        .setExitAnim(R.anim.nav_default_exit_anim)
                        .setPopEnterAnim(R.anim.nav_default_pop_enter_anim)
                        .setPopExitAnim(R.anim.nav_default_pop_exit_anim)
                        .build()
                    controller2.navigate(R.id.dest_note_frame_list, listArguments, flags)
                }
            }
            11 -> {
                val optionsViewCallback = target as OptionsList.OptionsItemCallback
                val optionsItemView = argument as OptionsList.OptionsItemView
                // The primary theme colour is resolved from the clicked view's context and turned
                // into a tint list for the popup builder.
                val color = CommonUtils.resolveThemeColor(view.context, R.attr.colorPrimary)
                val tintList = CommonUtils.toColorStateList(color)
                // The ObjectRef lets the builder and the dismiss listener share one holder for the
                // popup. The builder receives it while it is still empty, and it is filled right
                // after popupMenu returns.
                val popupRef = Ref.ObjectRef<MenuPopup?>()
                val popup = AppUtils.popupMenu(
                    OptionsPopupBuilder(tintList, optionsViewCallback, optionsItemView, popupRef)
                )
                popupRef.element = popup
                popup.setOnDismissListener(OptionsPopupDismissListener(popupRef))
                val shownPopup = popupRef.element
                if (shownPopup != null) {
                    // The popup is shown anchored to the clicked view.
                    shownPopup.show(view.context, view)
                }
            }
            12 -> {
                val backgroundAdapter = target as NoteBackgroundAdapter
                // The row item is cast to NoteBackground. No item at the position means no
                // callback.
                val backgroundViewHolder = this.argument as NoteBackgroundAdapter.BackgroundViewHolder
                (backgroundAdapter.currentList?.getOrNull(backgroundViewHolder.bindingAdapterPosition) as NoteBackground?)
                    ?.let { backgroundAdapter.onItemClick.invoke(it) }
            }
            13 -> {
                val itemAdapter = target as SelectableItemAdapter
                val itemViewHolder = this.argument as SelectableItemAdapter.ItemViewHolder
                // The callback receives both the item and the position it was read from.
                itemAdapter.getItem(itemViewHolder.bindingAdapterPosition)
                    ?.let { itemAdapter.onItemClick.invoke(it, itemViewHolder.bindingAdapterPosition) }
            }
            14 -> {
                val brushAdapter = target as NoteBrushAdapter
                // The brush at the holder's position, if there is one, is passed to the adapter's
                // onClick.
                val brushViewHolder = this.argument as NoteBrushAdapter.BrushViewHolder
                (brushAdapter.currentList?.getOrNull(brushViewHolder.bindingAdapterPosition) as NoteBrushEntity?)
                    ?.let { brushAdapter.onClick.invoke(it) }
            }
            15 -> {
                val adapterBi = target as SelectableListAdapter
                // This adapter's currentList is used without a null check, and its callback is
                // onItemCheck, which takes the item and its position.
                val binding = this.argument as SelectableListAdapter.ItemViewHolder
                (adapterBi.currentList.getOrNull(binding.bindingAdapterPosition) as com.dornenex.toxx.data.data.NoteBrushCategoryData?)
                    ?.let { adapterBi.onItemCheck.invoke(it, binding.bindingAdapterPosition) }
            }
            16 -> {
                val adapterBi2 = target as ColorPickerAdapter
                val viewHolderBi = this.argument as ColorPickerAdapter.ColorViewHolder
                adapterBi2.currentList.getOrNull(viewHolderBi.bindingAdapterPosition)?.let {
                    // The listener is told first. The adapter's selected colour is then set from
                    // the clicked item's color.
                    adapterBi2.onColorSelected.invoke(it, viewHolderBi.bindingAdapterPosition)
                    adapterBi2.setSelectedColor(it.color)
                }
            }
            17 -> {
                val noteUiStateObserver = target as com.dornenex.toxx.app.note.NoteFrameAdapter
                // Any ViewHolder is accepted here, since only its bindingAdapterPosition is used.
                val viewHolder3 = this.argument as RecyclerView.ViewHolder
                noteUiStateObserver.currentList?.getOrNull(viewHolder3.bindingAdapterPosition)
                    ?.let { noteUiStateObserver.onClick.invoke(it) }
            }
            18 -> {
                val categoryAdapter = target as NoteCategoryAdapter
                // The category and its position go to onItemClick only when the position maps to
                // an item.
                val categoryViewHolder = this.argument as NoteCategoryAdapter.CategoryViewHolder
                (categoryAdapter.currentList.getOrNull(categoryViewHolder.bindingAdapterPosition) as NoteCategoryEntity?)
                    ?.let {
                        categoryAdapter.onItemClick.invoke(
                            it,
                            categoryViewHolder.bindingAdapterPosition
                        )
                    }
            }
            19 -> {
                val stickerNoteAdapter = target as StickerNoteAdapter
                val viewHolder4 = this.argument as StickerNoteAdapter.ViewHolder
                val t5: NoteStickerEntity? =
                    stickerNoteAdapter.currentList.getOrNull(viewHolder4.bindingAdapterPosition) as NoteStickerEntity?
                if (t5 != null) {
                    // Only a non-null sticker reaches onItemSelected.
                    stickerNoteAdapter.onItemSelected.invoke(t5)
                }
            }
            20 -> {
                val stickerCategoryAdapter = target as StickerCategoryAdapter
                val stickerCategoryViewHolder =
                    this.argument as StickerCategoryAdapter.StickerCategoryViewHolder
                // A missing item at the position skips the callback; otherwise it gets the item
                // and the position.
                stickerCategoryAdapter.currentList.getOrNull(stickerCategoryViewHolder.bindingAdapterPosition)
                    ?.let {
                        stickerCategoryAdapter.onItemClick.invoke(
                            it,
                            stickerCategoryViewHolder.bindingAdapterPosition
                        )
                    }
            }
            21 -> {
                val stickerAdapter = target as NoteTextColorAdapter
                val stickerViewHolder = this.argument as NoteTextColorAdapter.ViewHolder
                stickerAdapter.currentList?.getOrNull(stickerViewHolder.bindingAdapterPosition)
                    ?.let {
                        stickerAdapter.onItemClick.invoke(
                            it,
                            stickerViewHolder.bindingAdapterPosition
                        )
                        // After notifying, the selected id is set to the value that colorOf
                        // derives from the clicked item, so the adapter's selection follows the
                        // click.
                        stickerAdapter.setSelectedId(NoteTextColorAdapter.colorOf(it))
                    }
            }
            22 -> {
                val styleAdapter = target as TimerStyleAdapter
                val styleViewHolder = this.argument as TimerStyleAdapter.StyleViewHolder
                styleAdapter.currentList?.getOrNull(styleViewHolder.bindingAdapterPosition)?.let {
                    val styleId: Int = it.id
                    val selected: Int? = styleAdapter.selectedId
                    // A click on the style that is already selected does nothing. With selectedId
                    // 3, clicking style 3 is ignored, while clicking style 4 selects 4 and then
                    // notifies with its position.
                    if (selected == null || styleId != selected) {
                        // The selection is updated before the callback is invoked.
                        styleAdapter.select(it.id)
                        styleAdapter.onItemClick.invoke(it, styleViewHolder.bindingAdapterPosition)
                    }
                }
            }
            23 -> {
                val fontAdapter = target as StickerAdapter
                val fontViewHolder = this.argument as StickerAdapter.StickerViewHolder
                (fontAdapter.currentList.getOrNull(fontViewHolder.bindingAdapterPosition) as NoteTextFontEntity?)?.let {
                    val id: Long = it.id
                    // The font must differ from both currentId and selectedId before onItemClick
                    // runs. A null selectedId leaves only the currentId check.
                    if (id != fontAdapter.currentId) {
                        val selected: Long? = fontAdapter.selectedId
                        if (selected == null || id != selected) {
                            fontAdapter.onItemClick.apply(fontAdapter, it)
                        }
                    }
                }
            }
            24 -> {
                val shopViewModel = target as NoteStickerShopBanner
                val stickerShopActivity = this.argument as NoteStickerShopActivity
                // Redirect type 1 passes the content to downloadApk. Types 2 and 3 open it with
                // openUrl, with the flag true and false respectively. Any other value does
                // nothing, and a null redirectContent becomes an empty string.
                val i = shopViewModel.redirectType
                if (i != 1) {
                    if (i != 2) {
                        if (i == 3) {
                            DownloadUtils.openUrl(stickerShopActivity, shopViewModel.redirectContent.orEmpty(), false)
                        }
                    } else {
                        DownloadUtils.openUrl(stickerShopActivity, shopViewModel.redirectContent.orEmpty(), true)
                    }
                } else {
                    // The application object is cast safely, so the click is ignored if it is not
                    // an ApkUpdater.
                    val apkUrl = shopViewModel.redirectContent
                    (stickerShopActivity.applicationContext as? ApkUpdater)?.downloadApk(apkUrl.orEmpty())
                }
            }
            25 -> {
                val fontManagerViewModel = target as com.dornenex.toxx.app.note.shop.NoteStickerShopItemDetailView
                // If checkUsing reports false for the item, the use callback runs; otherwise
                // navigate runs. Either way, the buttons are then refreshed for the same item.
                val listItem = this.argument as NoteStickerShopItem
                (if (!fontManagerViewModel.getCheckUsing().invoke(listItem)) fontManagerViewModel.getUse() else fontManagerViewModel.getNavigate())
                    .invoke(listItem)
                com.dornenex.toxx.app.note.shop.NoteStickerShopItemDetailView.updateButtons(fontManagerViewModel, listItem)
            }
            26 -> {
                val feedbackBinding = target as BottomSheetBinding
                val feedbackFragment = this.argument as FeedbackFragment
                // Both fields are read as typed. A blank contact becomes null, so its length
                // counts as 0 and it is sent as an empty string.
                val str3 = (feedbackBinding.editFeedback as EditText).text.toString()
                val str4 = (feedbackBinding.editFeedbackContact as EditText).text.toString()
                val str5 = if (str4.isBlank()) null else str4
                val currentTimeMillis = System.currentTimeMillis()
                val feedbackView: ScrollView
                val resId: Int
                // Checks run in order: message over 110 characters, then contact over 40, then the
                // 2000 ms throttle. The first failure picks the snackbar text; a 110-character
                // message passes and a 111-character one fails.
                if (str3.length > 110) {
                    feedbackView = feedbackBinding.root as ScrollView
                    resId = R.string.feedback_too_long
                } else {
                    val i2 = str5?.length ?: 0
                    if (i2 > 40) {
                        feedbackView = feedbackBinding.root as ScrollView
                        resId = R.string.feedback_contact_too_long
                    } else if (currentTimeMillis - feedbackFragment.lastSubmitTime > 2000) {
                        // The time is stored before the message and contact are posted to the view
                        // model's feedbackRequest.
                        feedbackFragment.lastSubmitTime = currentTimeMillis
                        (feedbackFragment.viewModel.value as FeedbackViewModel).feedbackRequest.value =
                            SendFeedback.Params(
                                str3,
                                str5 ?: ""
                            )
                        // Returning here skips the snackbar, which only reports rejections.
                        return
                    } else {
                        feedbackView = feedbackBinding.root as ScrollView
                        resId = R.string.feedback_too_frequent
                    }
                }
                // Every rejection path assigns both the root view and the message id before
                // reaching this call.
                SnackbarUtils.showSnackbar(feedbackView, resId)
            }
            27 -> {
                val viewHolder5 = target as RecyclerView.ViewHolder
                val fontSettingsFragment = this.argument as FontSettingsFragment
                val tag2 =
                    viewHolder5.itemView.getTag(R.id.fastadapter_item_adapter) as? FastAdapter<*>
                var item: Any? = null
                if (tag2 != null) {
                    // NO_POSITION means no item is looked up and no delete request is made.
                    val position = viewHolder5.bindingAdapterPosition
                    if (position != -1) {
                        item = tag2.getItem(position)
                    }
                }
                // A null item passes the nullable cast and ends the click. Otherwise the font's
                // URL becomes the delete request.
                val fontListItem2 = item as FontListItem?
                if (fontListItem2 != null) {
                    val properties = fontListItem2.item.fontUrl
                    // A font without a URL (the system font) deletes nothing.
                    if (properties != null) {
                        fontSettingsFragment.viewModel.deleteRequest.value = properties
                    }
                }
            }
            28 -> {
                val timerDetailFragment = target as TimerDetailFragment
                val context = argument as Context
                try {
                    // Any exception from building the bitmap, recreating the file, compressing or
                    // showing the dialog is logged, and the click ends there.
                    val createShareBitmap = timerDetailFragment.createShareBitmap()
                    // The image goes to one fixed cache file name, so each share replaces the
                    // previous image.
                    val file = File(context.cacheDir, "timer_share_image.jpg")
                    BitmapUtils.recreateFile(file)
                    // use closes the stream before the dialog gets the path, so the JPEG, at
                    // quality 95, is fully written by the time it is read.
                    FileOutputStream(file).use { fileOutputStream ->
                        createShareBitmap.compress(
                            Bitmap.CompressFormat.JPEG,
                            95,
                            fileOutputStream
                        )
                    }
                    // The dialog receives the file path and the share title string. Its last
                    // callback is an empty lambda.
                    timerDetailFragment.intentFactory.showImageDialog(
                        timerDetailFragment.childFragmentManager,
                        file.absolutePath,
                        timerDetailFragment.getString(R.string.settings_share_to),
                        {}
                    )
                } catch (e: Exception) {
                    ErrorLogger.log(e)
                }
            }
            else -> {
                // Only action 29 reaches this branch: the private primary constructor is called
                // only by the typed constructors below, which pass 0 to 29, and 0 to 28 have their
                // own branches.
                val timerEditFragment = target as TimerEditFragment
                val context = argument as Context
                TimerEditFragment.handleBackPress(timerEditFragment, context)
            }
        }
    }

    /**
     * Each secondary constructor pins one action code to one pair of parameter types. The overload
     * chosen at the call site therefore decides which branch of onClick runs.
     */
    constructor(target: Context, argument: HomeFragment) : this(8, target, argument)

    constructor(target: Context, argument: FragmentExplorerWordsEverydayBinding) : this(7, target, argument)

    /**
     * Three constructors take a ViewHolder target. The argument's static type separates them:
     * HomeFragment gives 9, FontSettingsFragment gives 27 and an EventHook gives 0.
     */
    constructor(target: RecyclerView.ViewHolder, argument: HomeFragment) : this(9, target, argument)

    constructor(target: RecyclerView.ViewHolder, argument: FontSettingsFragment) : this(27, target, argument)

    constructor(target: RecyclerView.ViewHolder, argument: EventHook<*>) : this(0, target, argument)

    constructor(target: DailyBonusView, argument: BonusDailyStateEntity) : this(5, target, argument)

    constructor(target: ExplorerAnswerFragment, argument: Context) : this(6, target, argument)

    constructor(target: CategoryFragment, argument: Context) : this(10, target, argument)

    constructor(target: TimerDetailFragment, argument: Context) : this(28, target, argument)

    /**
     * This is the only constructor that sets action 29, which onClick handles in its else branch.
     */
    constructor(target: TimerEditFragment, argument: Context) : this(29, target, argument)

    constructor(target: BonusShopAdapter, argument: BonusShopAdapter.BonusViewHolder) : this(3, target, argument)

    constructor(target: NoteBrushAdapter, argument: NoteBrushAdapter.BrushViewHolder) : this(14, target, argument)

    constructor(target: SelectableListAdapter, argument: SelectableListAdapter.ItemViewHolder) : this(15, target, argument)

    constructor(target: NoteStickerShopItemDetailView, argument: NoteStickerShopItem) : this(25, target, argument)

    constructor(target: ColorPickerAdapter, argument: ColorPickerAdapter.ColorViewHolder) : this(16, target, argument)

    constructor(target: StickerNoteAdapter, argument: StickerNoteAdapter.ViewHolder) : this(19, target, argument)

    constructor(target: StickerCategoryAdapter, argument: StickerCategoryAdapter.StickerCategoryViewHolder) : this(20, target, argument)

    constructor(target: BonusShopAdapter2, argument: BonusShopAdapter2.BonusItemViewHolder) : this(4, target, argument)

    constructor(target: NoteTextColorAdapter, argument: NoteTextColorAdapter.ViewHolder) : this(21, target, argument)

    constructor(target: OptionsDialogFragment, argument: Context) : this(1, target, argument)

    constructor(target: OptionsList.OptionsItemCallback, argument: OptionsList.OptionsItemView) : this(11, target, argument)

    constructor(target: TimerStyleAdapter, argument: TimerStyleAdapter.StyleViewHolder) : this(22, target, argument)

    constructor(target: BottomSheetBinding, argument: FeedbackFragment) : this(26, target, argument)

    constructor(target: com.dornenex.toxx.app.note.NoteFrameAdapter, argument: RecyclerView.ViewHolder) : this(17, target, argument)

    constructor(target: NoteCategoryAdapter, argument: NoteCategoryAdapter.CategoryViewHolder) : this(18, target, argument)

    constructor(target: StickerAdapter, argument: StickerAdapter.StickerViewHolder) : this(23, target, argument)

    constructor(target: NoteBackgroundAdapter, argument: NoteBackgroundAdapter.BackgroundViewHolder) : this(12, target, argument)

    constructor(target: SelectableItemAdapter, argument: SelectableItemAdapter.ItemViewHolder) : this(13, target, argument)

    constructor(target: NoteStickerShopBanner, argument: NoteStickerShopActivity) : this(24, target, argument)

    constructor(target: BonusShopAdapter3, argument: BonusShopAdapter3.BonusShopViewHolder) : this(2, target, argument)
}
