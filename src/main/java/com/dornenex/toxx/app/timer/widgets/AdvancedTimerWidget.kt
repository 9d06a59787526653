/*
 * Home-screen widget provider for the large countdown style. When the first instance is placed, it
 * schedules a daily refresh job that it shares with the small style. On each update it redraws
 * every given widget through updateTimerWidget, using the three injected dependencies. When
 * widgets are removed, it clears their stored preferences. Every broadcast passes through
 * onReceive, which fills the fields before the base class dispatches to the callbacks.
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

class AdvancedTimerWidget : AppWidgetProvider() {

    @Inject
    lateinit var timerRepository: GetTimer
    @Inject
    lateinit var widgetRepository: GetTimerStyleDetail
    @Inject
    lateinit var analytics: ActivityIntents

    /**
     * The analytics event is sent before the null check, so it is recorded even without a context.
     * The initial delay is the milliseconds left in the day: at 18:00, toSecondOfDay is 64800, so
     * the delay is 86400000 - 64800000 = 21600000 ms, which is six hours.
     */
    override fun onEnabled(context: Context?) {
        AnalyticsEvents.Tracker.INSTANCE.track("widget_use", "big_countdown")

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
        // SimpleTimerWidget uses the same unique name, and KEEP leaves an already queued job
        // untouched, so a later enable by either provider does not reschedule it.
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

        // Blocks the broadcast thread until every id has been redrawn on the IO dispatcher; true
        // here is the argument that SimpleTimerWidget passes as false.
        runBlocking(Dispatchers.IO) {
            appWidgetIds.forEach {
                context.updateTimerWidget(
                    appWidgetManager,
                    it,
                    true,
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

        appWidgetIds.forEach {
            context.clearTimerPreferences(it)
        }
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // Must come before super.onReceive, which dispatches to onUpdate; otherwise the lateinit
        // fields would still be unset when read there.
        AndroidInjection.inject(this, context)
        super.onReceive(context, intent)
    }
}
