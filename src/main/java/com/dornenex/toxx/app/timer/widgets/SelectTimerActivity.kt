package com.dornenex.toxx.app.timer.widgets

import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.utils.DefaultItemList
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.dornenex.toxx.databinding.ActivitySelectTimerBinding
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import unnamed.ActivityIntents
import unnamed.BaseActivity
import unnamed.CreateTimerClickListener
import unnamed.GetTimers
import unnamed.TimerEntity
import unnamed.TimerItem
import unnamed.WidgetConfig
import unnamed.observeTimers
import unnamed.saveTimerWidget

class SelectTimerActivity : BaseActivity() {

    lateinit var timerRepository: GetTimers
    lateinit var analytics: ActivityIntents

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivitySelectTimerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Defaults to 0, which is AppWidgetManager.INVALID_APPWIDGET_ID, when the extra is
        // missing.
        val appWidgetId = intent.getIntExtra("app_widget_id", 0)
        val advanced = intent.getBooleanExtra("advanced", false)

        val itemAdapter = ItemAdapter<TimerItem>()
        val fastAdapter = FastAdapter<TimerItem>()
        fastAdapter.adapters.add(0, itemAdapter)
        val itemList = itemAdapter.itemList
        if (itemList is DefaultItemList) {
            itemList.owner = fastAdapter
        }
        itemAdapter.owner = fastAdapter
        // Each adapter's order matches its index, and sizes are cached only after all wiring is
        // done.
        fastAdapter.adapters.forEachIndexed { index, adapter ->
            adapter.order = index
        }
        fastAdapter.cacheSizes()

        binding.listSelectTimer.adapter = fastAdapter

        // Choosing a timer saves it for this widget id with the same advanced flag, then closes
        // the screen.
        val onAdClick: (TimerItem) -> Unit = { timer ->
            saveTimerWidget(appWidgetId, timer.entity.id, advanced)
            finish()
        }

        lifecycleScope.launch {
            observeTimers(timerRepository).collect {
                // The currently selected timer is listed first
                val selectedTimerId = WidgetConfig.selectedTimerId.get()
                // If the selected id is absent, the list keeps its incoming order. Any duplicates
                // of that id collapse to the first match.
                val selectedTimer = it.firstOrNull { timer: TimerEntity -> timer.id == selectedTimerId }
                val otherTimers = it.filter { timer: TimerEntity -> timer.id != selectedTimerId }.toMutableList()
                if (selectedTimer != null) {
                    otherTimers.add(0, selectedTimer)
                }

                // isSelected is always false, even for the timer moved to the front.
                val items = otherTimers.map { ad -> TimerItem(entity = ad, onClick = onAdClick, isSelected = false) }
                itemAdapter.set(items)
            }
        }

        // Creating a new timer carries on with the same widget id and advanced flag.
        binding.btnSelectTimerCreate.setOnClickListener(
            CreateTimerClickListener(
                this,
                appWidgetId,
                advanced
            )
        )
    }

    companion object {
        const val INITIAL_INDEX = 0
    }
}
