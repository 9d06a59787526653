/*
 * Widget provider for the small countdown style, mirroring AdvancedTimerWidget except for its
 * analytics label and the style flag it passes. Enabling it queues the shared daily refresh job.
 * Updates redraw each given widget via updateTimerWidget, and deletions clear each widget's saved
 * preferences. onReceive injects the dependencies before the base class routes the broadcast to
 * these callbacks.
 */
package com.dornenex.toxx.app.timer.widgets

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import java.time.LocalTime
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import unnamed.ActivityIntents
import unnamed.AnalyticsEvents
import dagger.android.AndroidInjection
import javax.inject.Inject
import unnamed.GetTimer
import unnamed.GetTimerStyleDetail
import unnamed.clearTimerPreferences
import unnamed.updateTimerWidget

class SimpleTimerWidget : AppWidgetProvider() {

    @Inject
    lateinit var timerRepository: GetTimer
    @Inject
    lateinit var widgetRepository: GetTimerStyleDetail
    @Inject
    lateinit var analytics: ActivityIntents

    /**
     * Tracking runs ahead of the null check. The delay equals the milliseconds to the end of the
     * day: at 06:30, toSecondOfDay is 23400, giving 86400000 - 23400000 = 63000000 ms, which is
     * 17.5 hours.
     */
    override fun onEnabled(context: Context?) {
        AnalyticsEvents.Tracker.INSTANCE.track("widget_use", "small_countdown")

        if (context == null) {
            return
        }
        // Refresh the widgets once a day, starting at the next midnight
        val request =
            PeriodicWorkRequestBuilder<UpdateTimerWidgetWorker>(24, TimeUnit.HOURS)
                .setInitialDelay(
                    86400000L - LocalTime.now()
                        .toSecondOfDay() * 1000,
                    TimeUnit.MILLISECONDS
                )
                .build()
        // Because AdvancedTimerWidget queues under the same name, KEEP makes whichever provider is
        // enabled first own the schedule, and later calls are ignored.
        WorkManager.getInstance(context)
            .enqueueUniquePeriodicWork(
                "update_timer_widgets",
                ExistingPeriodicWorkPolicy.KEEP,
                request
            )
    }

    override fun onUpdate(
        context: Context?,
        appWidgetManager: AppWidgetManager?,
        appWidgetIds: IntArray?
    ) {
        if (context == null || appWidgetManager == null || appWidgetIds == null) {
            return
        }

        if (appWidgetIds.isEmpty()) {
            return
        }

        // runBlocking holds the broadcast until all ids are drawn; false selects the non-advanced
        // rendering, matching the advanced extra that SelectTimerActivity saves.
        runBlocking(Dispatchers.IO) {
                appWidgetIds.forEach {
                    context.updateTimerWidget(
                        appWidgetManager,
                        it,
                        false,
                        timerRepository,
                        widgetRepository,
                        analytics
                    )
                }
        }
    }

    override fun onDeleted(context: Context?, appWidgetIds: IntArray?) {
        if (context == null || appWidgetIds == null) {
            return
        }

        if (appWidgetIds.isEmpty()) {
            return
        }

        // Only the stored preferences are touched here, so none of the injected fields are read.
        appWidgetIds.forEach {
            context.clearTimerPreferences(it)
        }
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // Injection has to run first because super.onReceive calls onUpdate, which reads the
        // lateinit fields.
        AndroidInjection.inject(this, context)
        super.onReceive(context, intent)
    }
}
