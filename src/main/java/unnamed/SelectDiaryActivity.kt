/*
 * Lets the user pick up to getMaxCount() diaries for an app widget and stores the choice through
 * the injected WidgetRepository. onCreate first sets a cancelled result carrying the widget id, so
 * leaving early cancels the widget setup, then loads diaries newest first into a FastAdapter list.
 * Clicks toggle ids in selectedIds. With a maximum of one, the first pick saves and finishes at
 * once. Otherwise a confirm button appears and saves the set. Create buttons open the main screen
 * to make a new diary for this widget.
 */
package unnamed

import android.appwidget.AppWidgetManager
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.transition.TransitionManager
import com.mikepenz.fastadapter.FastAdapter
import com.dornenex.toxx.R
import com.dornenex.toxx.app.base.di.BaseInjectableActivity
import javax.inject.Inject
import kotlinx.coroutines.launch

import com.mikepenz.fastadapter.adapters.ItemAdapter
abstract class SelectDiaryActivity : BaseInjectableActivity() {

    @Inject
    lateinit var diaryLoader: RepositoryFetchHandler

    @Inject
    lateinit var selectionCallback: WidgetRepository

    @Inject
    lateinit var adapterHolder: ActivityIntents

    lateinit var binding: ActivitySelectDiaryBinding

    /**
     * Ids of the chosen diaries, kept in step with each item's selected flag and handed to
     * saveSelection.
     */
    private val selectedIds = mutableSetOf<Long>()

    abstract fun getMaxCount(): Int

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = ActivitySelectDiaryBinding.inflate(
            layoutInflater
        )
        this.binding = binding
        setContentView(
            binding.root
        )

        // Falls back to 0 when the launching intent has no extras or no widget id.
        val appWidgetId = intent?.extras?.getInt(
            AppWidgetManager.EXTRA_APPWIDGET_ID, 0
        ) ?: 0

        val maxCount = getMaxCount()

        // Default result, so backing out reports cancellation to the widget host with the id
        // attached.
        setResult(
            RESULT_CANCELED,
            Intent().putExtra(
                AppWidgetManager.EXTRA_APPWIDGET_ID,
                appWidgetId
            )
        )

        val itemAdapter = ItemAdapter<RecyclerItem>()
        val fastAdapter: FastAdapter<RecyclerItem> = FastAdapter.with(itemAdapter)

        val isSingleSelection = maxCount == 1

        fastAdapter.onClickListener = { _, _, item, position ->
            if (item.selected) {
                selectedIds.remove(item.diary.id)
                item.selected = false
                // Passing SelectionPayload tells the bind step that only the selection changed.
                fastAdapter.notifyItemChanged(position, RecyclerItem.SelectionPayload)
            } else if (selectedIds.size >= maxCount) {
                // At the limit the click selects nothing and the max-count text shows for two
                // seconds, with its appearing and disappearing both animated.
                TransitionManager.beginDelayedTransition(binding.root)
                binding.textMaxCount.visibility = View.VISIBLE
                binding.textMaxCount.postDelayed({
                    TransitionManager.beginDelayedTransition(binding.root)
                    binding.textMaxCount.visibility = View.GONE
                }, 2000)
            } else {
                selectedIds.add(item.diary.id)
                item.selected = true
                fastAdapter.notifyItemChanged(position, RecyclerItem.SelectionPayload)
            }

            // With a single allowed diary the first pick completes the widget setup
            if (isSingleSelection) {
                // A click that deselects leaves the set empty, so only a new pick saves here; the
                // last argument is false in this branch.
                if (selectedIds.size == 1) {
                    selectionCallback.saveSelection(
                        appWidgetId, selectedIds, !isSingleSelection
                    )
                    setResult(
                        RESULT_OK, Intent().putExtra(
                            AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId
                        )
                    )
                    finish()
                }
            } else {
                // In multi-select, confirm shows only while at least one diary is chosen.
                binding.btnConfirm.visibility =
                    if (selectedIds.size <= 0) View.GONE else View.VISIBLE
            }
            true
        }

        binding.list.adapter = fastAdapter

        lifecycleScope.launch {
            // Sorted newest first by createTime, so times 5, 9, 2 come out as 9, 5, 2.
            val diaries = diaryLoader(Unit).sortedWith(DescendingOrderComparator)
            itemAdapter.set(
                diaries.map(::RecyclerItem)
            )

            if (diaries.isEmpty()) {
                binding.btnCreate.visibility = View.VISIBLE
                binding.textEmpty.visibility = View.VISIBLE
            } else if (!isSingleSelection) {
                // In multi-select with diaries, the small create button shows and the title's
                // end-to-start constraint is set to -1, ConstraintLayout's unset value.
                binding.btnCreateSmall.visibility = View.VISIBLE
                val layoutParams = binding.textTitle.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.endToStart = -1
                binding.textTitle.layoutParams = layoutParams
            } else {
                binding.btnCreate.visibility = View.VISIBLE
            }
        }

        binding.textMaxCount.setText(getString(R.string.app_widget_diary_select_max_count, maxCount))

        val onClickListener = View.OnClickListener {
            startActivity(
                adapterHolder.createMainIntent(this, NavigationAction.CreateDiaryForWidget(appWidgetId, if (!isSingleSelection) 1 else 0))
            )
        }

        binding.btnCreate.setOnClickListener(
            onClickListener
        )
        binding.btnCreateSmall.setOnClickListener(
            onClickListener
        )

        binding.btnConfirm.setOnClickListener {
            // Saves whatever selectedIds holds, with the last flag true because this button only
            // shows in multi-select.
            selectionCallback.saveSelection(
                appWidgetId, selectedIds, !isSingleSelection
            )
            setResult(
                RESULT_OK, Intent().putExtra(
                    AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId
                )
            )
            finish()
        }
    }
}

private object DescendingOrderComparator : Comparator<Diary> {
    /**
     * Arguments are swapped in compareValues, so later createTime values sort first.
     */
    override fun compare(first: Diary, second: Diary) = compareValues(second.createTime, first.createTime)
}
