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
import com.dornenex.toxx.R
import java.time.LocalDate
import javax.inject.Inject
import javax.inject.Provider

class ChangeMoodFragment : BaseDialogFragment() {

    companion object {

        /**
         * An id of 0 opens the dialog in save mode. The date travels as an ISO-8601 string and is
         * read back with LocalDate.parse.
         */
        fun createArguments(
            id: Long = 0L, date: LocalDate? = null
        ) = bundleOf(
            "id" to id, "date" to date?.toString()
        )
    }

    interface MoodCallback {

        fun onMoodSaved(mood: MoodEntity)

        fun onMoodRemoved(mood: MoodEntity)
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var noteNavigator: ActivityIntents

    @Inject
    lateinit var moodState: Provider<AdLoader>

    val viewModel by viewModels<MoodViewModel> { viewModelFactory }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_change_mood, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val context = view.context
        val binding = ChangeMoodBinding.bind(view)
        // Copied into a local so the smart cast to BottomSheetDialog holds.
        val dialog = dialog
        if (dialog is BottomSheetDialog) {
            // The sheet opens fully expanded and cannot be dragged away, so it closes only through
            // the close button or dismiss().
            dialog.behavior.run {
                skipCollapsed = true
                isDraggable = false
            }
        }
        val moodId = requireArguments().getLong("id")
        // Any nonzero id means an existing mood, and confirm then removes it instead of saving.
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
                viewModel.remove(moodId)
            }
        }

        viewModel.selectedMood.observe(viewLifecycleOwner) {
            binding.run {
                imageSelected.loadImage(context, it)
            }
        }

        val noteScope = PagedModelAdapter<MoodItem, MoodListItem>(
            AsyncDifferConfig.Builder(NoteItemCallback()).build()
        ) {
            val listItem = MoodListItem(it)
            // A null AdLoader is treated as having no ad-unlocked ids, so no item is marked as
            // ad-unlocked.
            listItem.adUnlocked = (moodState.get()?.adUnlockedIds
                ?: emptyList()).contains(it.id)
            listItem
        }

        val moodAdapter = FastAdapter.with<MoodListItem, PagedModelAdapter<MoodItem, MoodListItem>>(noteScope).apply {
            // Returning true marks every click as handled.
            onClickListener = { _: View?, _: IAdapter<MoodListItem>, item: MoodListItem, position: Int ->
                if (!item.isAvailable()) {
                    // From here the dialog cannot be cancelled by back or an outside touch while
                    // the unlock or purchase flow runs.
                    isCancelable = false
                    // Locked mood: unlock through an ad where allowed, otherwise open the purchase screen
                    if (item.entity.lock.adUnlockable) {
                        moodState.get()
                            ?.show(
                                requireActivity(),
                                FeatureFlags.MOOD,
                                onResult = NoteItemSelectHandler(this@ChangeMoodFragment, item, this, position, binding)
                            )
                    } else {
                        // Started from the activity, so request code 301 comes back to the
                        // activity's onActivityResult, not this fragment's.
                        requireActivity().startActivityForResult(noteNavigator.createIntent(context, "note"), 301)
                    }
                } else {
                    viewModel.setMood(item.entity)
                    binding.listCategory.scrollToItem(item)
                }
                true
            }
        }
        binding.listCategory.adapter = moodAdapter

        viewModel.refreshMoods.observe(viewLifecycleOwner) {
            // Rebinds every item without submitting a new paged list.
            moodAdapter.notifyAdapterDataSetChanged()
        }

        viewModel.moodListing.pagedList.observe(viewLifecycleOwner) {
            noteScope.submitList(it)
        }

        val categoryScope = PagedModelAdapter<CategoryEntity, CategoryListItem>(
            AsyncDifferConfig.Builder(CategoryItemCallback()).build(),
            interceptor = CategoryItemMapper
        )

        binding.list.run {
            adapter = FastAdapter.with<CategoryListItem, PagedModelAdapter<CategoryEntity, CategoryListItem>>(categoryScope).apply {
                onClickListener = { _: View?, _: IAdapter<CategoryListItem>, item: CategoryListItem, _: Int ->
                    viewModel.selectCategory(item.entity)
                    true
                }
            }
        }

        viewModel.categories.observe(viewLifecycleOwner) {
            categoryScope.submitList(it)
        }

        // saveMode is fixed when the view is created, so the result is reported as saved or
        // removed to match the mode the dialog opened in.
        observeEvent(viewModel.moodResult, MoodSavedHandler(saveMode, this))

        observeError(viewModel.error, ErrorToastHandler(context))
    }

    /**
     * Looks for a MoodCallback on the parent fragment first, then the context, then the activity.
     * If none implements it, nothing is notified, but the dialog is still dismissed.
     */
    class MoodSavedHandler(
        private val saveMode: Boolean,
        private val fragment: ChangeMoodFragment,
    ) : Function1<MoodEntity, Unit> {

        override fun invoke(p1: MoodEntity) {
            if (saveMode) {
                Analytics.tracker.log("mood_sticker_save", p1.sticker.id.toString())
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

    class ErrorToastHandler(private val context: Context) : Function1<Throwable, Unit> {

        override fun invoke(p1: Throwable) {
            Toast.makeText(
                context, BitmapUtils.getErrorMessage(context, p1), Toast.LENGTH_LONG
            ).show()
        }
    }

    object CategoryItemMapper : Function1<CategoryEntity, CategoryListItem> {

        override fun invoke(p1: CategoryEntity): CategoryListItem {
            return CategoryListItem(p1)
        }
    }

    class NoteItemCallback : DiffUtil.ItemCallback<MoodItem>() {

        /**
         * Items are matched by id, and their contents are compared with equals().
         */
        override fun areItemsTheSame(
            oldItem: MoodItem, newItem: MoodItem
        ) = oldItem.id == newItem.id

        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(
            oldItem: MoodItem, newItem: MoodItem
        ) = oldItem == newItem
    }

    class CategoryItemCallback : DiffUtil.ItemCallback<CategoryEntity>() {

        override fun areItemsTheSame(
            oldItem: CategoryEntity, newItem: CategoryEntity
        ): Boolean {
            return oldItem.id == newItem.id
        }

        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(
            oldItem: CategoryEntity, newItem: CategoryEntity
        ): Boolean {
            return oldItem == newItem
        }
    }
}
