package com.dornenex.toxx.app.timer.widgets

import android.app.Application
import android.appwidget.AppWidgetManager
import android.content.Intent
import androidx.core.content.edit
import androidx.test.core.app.ApplicationProvider
import com.dornenex.toxx.FirstRunRunner
import com.dornenex.toxx.R
import com.dornenex.toxx.data.db.DatabaseModule
import com.dornenex.toxx.data.repositories.RepositoryModule
import java.net.URL
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import unnamed.PreferenceUtils

/** The simple timer widget, injected by the app's Dagger graph, drawing a timer of the seeded database. */
@RunWith(FirstRunRunner::class)
class TimerWidgetTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val manager = AppWidgetManager.getInstance(app)
    private val timers = RepositoryModule.provideTimerRepository(DatabaseModule.provideEternalDatabase(app))
    private val timer = runBlocking { timers.getAll() }.first()

    /** [count] new simple widgets, the first bound to the timer, updated as the system updates them. */
    private fun widgets(count: Int): IntArray {
        val ids = shadowOf(manager).createWidgets(SimpleTimerWidget::class.java, R.layout.app_widget_simple_timer_empty, count)
        PreferenceUtils.preferences(app).edit { putLong("pref_widget_timer_${ids[0]}", timer.id) }
        SimpleTimerWidget().onReceive(app, Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids))
        return ids
    }

    @Test
    fun aWidgetBoundToATimerDrawsItAndOneWithoutOffersTheChoice() {
        val (bound, empty) = widgets(2)

        // Drawn: the timer's image (a failure would have unbound the widget and shown the empty one).
        assertNotNull(shadowOf(manager).getViewFor(bound).findViewById(R.id.imageAppWidgetTimer))
        assertEquals(timer.id, PreferenceUtils.preferences(app).getLong("pref_widget_timer_$bound", 0))
        assertEquals(R.id.layoutSimpleTimerWidgetEmptyAdd, shadowOf(manager).getViewFor(empty).id)
    }

    @Test
    fun aWidgetBoundToATimerInAServedStyleDrawsIt() {
        // The timer in the server's first style, as the style screen saves it: the style's id and its archive's address.
        val style = JSONObject(URL(System.getProperty("toxx.baseUrl") + "timer/styles?categoryId=1&page=1&pageSize=1").readText())
            .getJSONArray("data").getJSONObject(0)
        runBlocking { timers.updateRecord(timer.id, style.getLong("bgId"), style.getString("url"), -1) }

        // Drawn in the style's simple form (a failure would have unbound the widget and shown the empty one).
        assertNotNull(shadowOf(manager).getViewFor(widgets(1)[0]).findViewById(R.id.imageAppWidgetTimer))
    }

    @Test
    fun aWidgetWhoseTimersStyleCannotBeFetchedStaysBoundToTheTimer() {
        // The timer in a style whose archive the server does not give (gone from it, or out of reach for now).
        runBlocking { timers.updateRecord(timer.id, 1L, System.getProperty("toxx.baseUrl") + "timer/gone.zip", -1) }
        val bound = widgets(1)[0]

        // Not drawn this time, but still the timer's widget for the next update.
        assertEquals(timer.id, PreferenceUtils.preferences(app).getLong("pref_widget_timer_$bound", 0))
    }
}
