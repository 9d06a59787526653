package com.dornenex.toxx.app.list.widgets

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.dornenex.toxx.FirstRunRunner
import com.dornenex.toxx.R
import com.dornenex.toxx.Toxx
import com.dornenex.toxx.data.repositories.RepositoryModule
import dagger.Lazy
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import unnamed.Article
import unnamed.NavigationAction
import unnamed.PreferenceUtils

/** A diary widget placed by the launcher (Robolectric's AppWidgetManager), bound through its select screen. */
@RunWith(FirstRunRunner::class)
class DiaryWidgetTest {
    private val app = ApplicationProvider.getApplicationContext<Toxx>()
    private val manager = AppWidgetManager.getInstance(app)
    private val diaries = RepositoryModule.provideDiaryRepository(app, PreferenceUtils.getPreferences(app),
        RepositoryModule.provideArticleMapper(app), RepositoryModule.provideDiaryMetaDataMapper(),
        Lazy { RepositoryModule.provideCharCountCalculator() })
    private val image = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)

    /** Taps the first [count] diaries of the select screen once its list has loaded them (newest first). */
    private fun <A : Activity> pick(activity: A, count: Int): A {
        val list = activity.findViewById<RecyclerView>(R.id.list)
        for (i in 0 until 300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (list.adapter!!.itemCount == count) break
            Thread.sleep(10)
        }
        assertEquals(count, list.adapter!!.itemCount)
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        repeat(count) { list.findViewHolderForAdapterPosition(it)!!.itemView.performClick() }
        return activity
    }

    /** The widget's select screen, as a tap on the widget without diaries starts it. */
    private fun selectScreenOf(widget: Int) = shadowOf(manager).getViewFor(widget).findViewById<View>(R.id.viewRoot)
        .performClick().let { shadowOf(app).nextStartedActivity }

    @Test
    fun aRecentDiariesWidgetShowsTheDiariesChosenOnItsSelectScreenAndOpensOne() {
        val older = runBlocking { diaries.saveDiary(Article(emptyList()), image, -1L, 0L).diary }
        Thread.sleep(5)
        val newer = runBlocking { diaries.saveDiary(Article(emptyList()), image, -1L, 0L).diary }

        val widget = shadowOf(manager).createWidgets(RecentDiaryAppWidgetProvider::class.java, R.layout.app_widget_diary_recent_empty, 1).single()
        // No diaries chosen yet: a tap opens the select screen for this widget.
        val select = selectScreenOf(widget)
        assertEquals(Select5DiariesActivity::class.java.name, select.component!!.className)

        val activity = pick(Robolectric.buildActivity(Select5DiariesActivity::class.java, select).setup().get(), 2)
        // Both are picked (newest first), then confirmed.
        activity.findViewById<View>(R.id.btnConfirm).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)

        // The widget is drawn again with the two previews; a tap on one opens that diary.
        val view = shadowOf(manager).getViewFor(widget)
        assertNotNull(view.findViewById<ImageView>(R.id.image1).drawable)
        assertNotNull(view.findViewById<ImageView>(R.id.image2).drawable)
        view.findViewById<View>(R.id.image2).performClick()
        val open = shadowOf(app).nextStartedActivity
        assertEquals(NavigationAction.EditDiary(older.id), open.getParcelableExtra<NavigationAction>("direction"))
        assertEquals(listOf(newer.id, older.id), unnamed.WidgetRepository(app, PreferenceUtils.getPreferences(app)).getDiaryIds(widget))
    }

    @Test
    fun aNewestDiaryWidgetShowsTheOneDiaryPickedOnItsSelectScreen() {
        val diary = runBlocking { diaries.saveDiary(Article(emptyList()), image, -1L, 0L).diary }
        val widget = shadowOf(manager).createWidgets(NewestDiaryAppWidgetProvider::class.java, R.layout.app_widget_diary_newest_empty, 1).single()
        val select = selectScreenOf(widget)
        assertEquals(Select1DiaryActivity::class.java.name, select.component!!.className)

        // One pick completes the choice.
        val activity = pick(Robolectric.buildActivity(Select1DiaryActivity::class.java, select).setup().get(), 1)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
        // Robolectric hands the update broadcast to every manifest receiver of its action, the recent-diaries
        // provider last; as on a device, it goes to the newest-diary provider alone.
        NewestDiaryAppWidgetProvider().onReceive(app, Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(widget)))

        val view = shadowOf(manager).getViewFor(widget).findViewById<ImageView>(R.id.imageAppWidgetNewestDiary)
        assertNotNull(view.drawable)
        view.performClick()
        assertEquals(NavigationAction.EditDiary(diary.id),
            shadowOf(app).nextStartedActivity.getParcelableExtra<NavigationAction>("direction"))
    }
}
