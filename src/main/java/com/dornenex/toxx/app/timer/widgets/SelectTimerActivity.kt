/*
 * Screen for choosing which timer a home-screen widget displays. It reads the widget id and the
 * advanced flag from the launching intent. It then lists the timers that GetTimers emits, with the
 * pinned one first. Tapping a timer saves the pairing through saveTimerWidget and closes the
 * screen. The create button gets the same id and flag.
 */
package com.dornenex.toxx.app.timer.widgets

import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.dornenex.toxx.app.base.di.BaseInjectableActivity
import com.dornenex.toxx.app.timer.databinding.ActivitySelectTimerBinding
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import unnamed.ActivityIntents
import unnamed.CreateTimerClickListener
import unnamed.GetTimers
import unnamed.TimerEntity
import unnamed.SelectTimerItem
import unnamed.SyncSettings
import unnamed.saveTimerWidget

class SelectTimerActivity : BaseInjectableActivity() {

    @Inject
    lateinit var timerRepository: GetTimers
    @Inject
    lateinit var analytics: ActivityIntents

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivitySelectTimerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Missing extras fall back to widget id 0 and advanced false.
        val appWidgetId = intent.getIntExtra("app_widget_id", 0)
        val advanced = intent.getBooleanExtra("advanced", false)

        val itemAdapter = ItemAdapter<SelectTimerItem>()
        val fastAdapter = FastAdapter.with(itemAdapter)

        binding.listSelectTimer.adapter = fastAdapter

        // Captures this screen's appWidgetId and advanced, so every item tap binds the same widget
        // before finish() closes the picker.
        val onAdClick: (SelectTimerItem) -> Unit = { timer ->
            saveTimerWidget(appWidgetId, timer.entity.id, advanced)
            finish()
        }

        lifecycleScope.launch {
            // Each emission rebuilds the whole list. With timers A, B, C and B pinned, the list
            // becomes B, A, C; if no id matches, the order is unchanged. Timers sharing the pinned
            // id are all filtered out, and only the first is put back.
            timerRepository.execute(Unit).collect {
                // The currently selected timer is listed first
                val selectedTimerId = SyncSettings.pinnedTimerId
                val selectedTimer = it.firstOrNull { timer: TimerEntity -> timer.id == selectedTimerId }
                val otherTimers = it.filter { timer: TimerEntity -> timer.id != selectedTimerId }.toMutableList()
                if (selectedTimer != null) {
                    otherTimers.add(0, selectedTimer)
                }

                // isSelected is false for every item, so the pinned timer stands out only by its
                // position.
                val items = otherTimers.map { ad -> SelectTimerItem(entity = ad, onClick = onAdClick, isSelected = false) }
                itemAdapter.set(items)
            }
        }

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
