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
import kotlinx.coroutines.runBlocking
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

    @Test
    fun aWidgetBoundToATimerDrawsItAndOneWithoutOffersTheChoice() {
        val timer = runBlocking { RepositoryModule.provideTimerRepository(DatabaseModule.provideEternalDatabase(app)).getAll() }.first()
        val (bound, empty) = shadowOf(manager).createWidgets(SimpleTimerWidget::class.java, R.layout.app_widget_simple_timer_empty, 2)
        PreferenceUtils.preferences(app).edit { putLong("pref_widget_timer_$bound", timer.id) }

        SimpleTimerWidget().onReceive(app, Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(bound, empty)))

        // Drawn: the timer's image (a failure would have unbound the widget and shown the empty one).
        assertNotNull(shadowOf(manager).getViewFor(bound).findViewById(R.id.imageAppWidgetTimer))
        assertEquals(timer.id, PreferenceUtils.preferences(app).getLong("pref_widget_timer_$bound", 0))
        assertEquals(R.id.layoutSimpleTimerWidgetEmptyAdd, shadowOf(manager).getViewFor(empty).id)
    }
}
