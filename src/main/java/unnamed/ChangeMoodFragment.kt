/*
 * Runs a bottom sheet for picking a mood image, then either saves it as a new mood or updates an
 * existing one, depending on the "id" argument. A category list and a paged image list both come
 * from the view model, and category taps are passed back to it. Each image item carries its
 * category's lock and whether an ad has unlocked it. A locked image is unlocked by a rewarded ad
 * or opens the purchase screen; an open one becomes the selected mood, shown at the top. The view
 * model's result goes to a MoodCallback, and then the sheet dismisses itself.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IAdapter
import com.mikepenz.fastadapter.paged.PagedModelAdapter
import com.bumptech.glide.Glide
import com.dornenex.toxx.app.base.di.BaseInjectableBottomSheetDialogFragment
import com.dornenex.toxx.presentation.mood.ChangeMoodViewModel
import com.umeng.analytics.MobclickAgent
import com.dornenex.toxx.R
import java.time.LocalDate
import javax.inject.Inject
import javax.inject.Provider

class ChangeMoodFragment : BaseInjectableBottomSheetDialogFragment() {

    companion object {

        /**
         * onViewCreated reads these arguments. An id of 0, the default, means save a new mood; any
         * other id means update that mood. The date is stored as its ISO string and parsed back
         * with LocalDate.parse, and a null date stays null.
         */
        fun createArguments(
            id: Long = 0L, date: LocalDate? = null
        ) = bundleOf(
            "id" to id, "date" to date?.toString()
        )
    }

    /**
     * MoodSavedHandler calls this on the parent fragment, context or activity, whichever
     * implements it first.
     */
    interface MoodCallback {

        fun onMoodSaved(mood: MoodEntity)

        fun onMoodRemoved(mood: MoodEntity)
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var noteNavigator: IntentFactory

    /**
     * get() is called each time an image item is built or clicked, not once at injection.
     */
    @Inject
    lateinit var moodState: Provider<AdLoader>

    val viewModel by viewModels<ChangeMoodViewModel> { viewModelFactory }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_change_mood, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val context = view.context
        val binding = ChangeMoodBinding.bind(view)
        val dialog = dialog
        // This applies only when shown as a BottomSheetDialog: the sheet opens fully expanded,
        // skips the collapsed state and cannot be dragged closed.
        if (dialog is BottomSheetDialog) {
            dialog.behavior.run {
                skipCollapsed = true
                isDraggable = false
            }
        }
        val moodId = requireArguments().getLong("id")
        // For example, createArguments(date = today) gives id 0, so confirm calls save(today).
        // createArguments(id = 42) makes confirm call update(42), and date is null.
        val saveMode = moodId == 0L
        val date = requireArguments().getString("date")?.run {
            LocalDate.parse(this)
        }

        binding.close.setOnClickListener {
            dismiss()
        }

        binding.confirm.setOnClickListener {
            if (saveMode) {
                viewModel.save(date)
            } else {
                viewModel.update(moodId)
            }
        }

        viewModel.selectedMood.observe(viewLifecycleOwner) {
            binding.run {
                Glide.with(context).load(it.imageUrl).into(imageSelected)
            }
        }

        val noteScope = PagedModelAdapter<MoodImage, MoodListItem>(
            AsyncDifferConfig.Builder(NoteItemCallback()).build()
        ) {
            val listItem = MoodListItem(it)
            // Lock and ad state are fixed when the item is built. With no category selected, the
            // lock falls back to ProductInfo.DEFAULT. With no loader, the unlocked list is empty.
            listItem.lock = viewModel.selectedCategory.value?.lock ?: ProductInfo.DEFAULT
            listItem.adUnlocked = (moodState.get()?.unlockedIds
                ?: emptyList()).contains(it.id)
            listItem
        }

        val moodAdapter = FastAdapter.with<MoodListItem>(noteScope).apply {
            onClickListener = { _: View?, _: IAdapter<MoodListItem>, item: MoodListItem, position: Int ->
                if (!item.isAvailable()) {
                    // This blocks dismissal while the ad runs. The first callback given to
                    // requestRewardedAd sets it back to true.
                    isCancelable = false
                    // Locked mood: unlock through an ad where allowed, otherwise open the purchase screen
                    if (item.lock.unlockByAds) {
                        moodState.get()
                            ?.requestRewardedAd(
                                requireActivity(), true, 0,
                                { isCancelable = true },
                                NoteItemSelectHandler(this@ChangeMoodFragment, item, this, position, binding)
                            )
                    } else {
                        // The activity starts this screen with request code 301, so the result
                        // arrives in the activity's onActivityResult, not in this fragment.
                        requireActivity().startActivityForResult(noteNavigator.createProIntent(context, "note", false), 301)
                    }
                } else {
                    viewModel.setMood(item.entity)
                    // Returning true marks the click as handled.
                    binding.listCategory.smoothScrollToPosition(position)
                }
                true
            }
        }
        binding.listCategory.adapter = moodAdapter

        viewModel.refreshMoods.observe(viewLifecycleOwner) {
            // This rebinds the items already shown without submitting a new list, so each item's
            // current state is redrawn.
            moodAdapter.notifyAdapterDataSetChanged()
        }

        viewModel.moodListing.pagedList.observe(viewLifecycleOwner) {
            noteScope.submitList(it)
        }

        // Categories are built by CategoryItemMapper and need no lock or ad state, unlike image
        // items.
        val categoryScope = PagedModelAdapter<MoodImageCategory, CategoryListItem>(
            AsyncDifferConfig.Builder(CategoryItemCallback()).build(),
            interceptor = CategoryItemMapper
        )

        binding.list.run {
            adapter = FastAdapter.with<CategoryListItem>(categoryScope).apply {
                onClickListener = { _: View?, _: IAdapter<CategoryListItem>, item: CategoryListItem, _: Int ->
                    viewModel.selectCategory(item.entity)
                    true
                }
            }
        }

        viewModel.categories.observe(viewLifecycleOwner) {
            categoryScope.submitList(it)
        }

        // saveMode is captured here so the handler reports through the matching callback method.
        observeEvent(viewModel.moodResult, MoodSavedHandler(saveMode, this))

        observeEvent(viewModel.error) { ErrorToastHandler(context)(it as Throwable) }
    }

    /**
     * In save mode, this logs an analytics event with the image id and calls onMoodSaved.
     * Otherwise it calls onMoodRemoved. Lookup order is parent fragment, then context, then
     * activity. If none implements MoodCallback, the sheet is still dismissed.
     */
    class MoodSavedHandler(
        private val saveMode: Boolean,
        private val fragment: ChangeMoodFragment,
    ) : Function1<MoodEntity, Unit> {

        override fun invoke(p1: MoodEntity) {
            if (saveMode) {
                MobclickAgent.onEvent(fragment.requireContext(), "mood_sticker_save", p1.image.id.toString())
                (fragment.parentFragment as? MoodCallback
                    ?: fragment.context as? MoodCallback ?: fragment.activity as? MoodCallback)?.onMoodSaved(
                    p1
                )
            } else {
                (fragment.parentFragment as? MoodCallback
                    ?: fragment.context as? MoodCallback ?: fragment.activity as? MoodCallback)?.onMoodRemoved(
                    p1
                )
            }
            fragment.dismiss()
        }
    }

    /**
     * Shows a long toast with the message that BitmapUtils derives from the throwable.
     */
    class ErrorToastHandler(private val context: Context) : Function1<Throwable, Unit> {

        override fun invoke(p1: Throwable) {
            Toast.makeText(
                context, BitmapUtils.getErrorMessage(context, p1), Toast.LENGTH_LONG
            ).show()
        }
    }

    object CategoryItemMapper : Function1<MoodImageCategory, CategoryListItem> {

        override fun invoke(p1: MoodImageCategory): CategoryListItem {
            return CategoryListItem(p1)
        }
    }

    /**
     * Images count as the same item when their ids match. A redraw happens when equals differs.
     * The suppression silences lint's warning about equals in DiffUtil.
     */
    class NoteItemCallback : DiffUtil.ItemCallback<MoodImage>() {

        override fun areItemsTheSame(
            oldItem: MoodImage, newItem: MoodImage
        ) = oldItem.id == newItem.id

        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(
            oldItem: MoodImage, newItem: MoodImage
        ) = oldItem == newItem
    }

    /**
     * This uses the same rule as NoteItemCallback, applied to categories: match by id, then
     * compare with equals.
     */
    class CategoryItemCallback : DiffUtil.ItemCallback<MoodImageCategory>() {

        override fun areItemsTheSame(
            oldItem: MoodImageCategory, newItem: MoodImageCategory
        ): Boolean {
            return oldItem.id == newItem.id
        }

        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(
            oldItem: MoodImageCategory, newItem: MoodImageCategory
        ): Boolean {
            return oldItem == newItem
        }
    }
}
