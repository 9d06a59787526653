/*
 * Renders home-screen widgets that show an image of the first diary stored for each widget, or an
 * empty state that opens a diary picker. Each broadcast first gets its fields injected in
 * onReceive; the base class then dispatches to onUpdate or onDeleted, so injection must happen
 * before super. onUpdate reads the diary ids saved for a widget in WidgetRepository and loads that
 * diary through GetDiaryMetaDataSync. It then builds a scaled, rounded bitmap and pushes
 * RemoteViews, while onDeleted removes each deleted widget's stored entry.
 */
package com.dornenex.toxx.app.list.widgets

import kotlinx.coroutines.Dispatchers
import com.bumptech.glide.signature.ObjectKey
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import com.dornenex.toxx.R
import javax.inject.Inject
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import unnamed.AnalyticsEvents
import dagger.android.AndroidInjection
import unnamed.BitmapLoader
import unnamed.GetDiaryMetaDataSync
import unnamed.IntentFactory
import unnamed.NavigationAction
import unnamed.WidgetRepository
import unnamed.diary
import unnamed.dpToFloat
import unnamed.dpToPx
import unnamed.getActivity

class NewestDiaryAppWidgetProvider : AppWidgetProvider() {

    @Inject
    lateinit var repository: GetDiaryMetaDataSync

    @Inject
    lateinit var widgetStore: WidgetRepository

    @Inject
    lateinit var intentProvider: IntentFactory

    override fun onReceive(context: Context?, intent: Intent?) {
        // Runs on every broadcast ahead of super.onReceive, because the callbacks it dispatches to
        // read the injected fields.
        AndroidInjection.inject(this, context)
        super.onReceive(context, intent)
    }

    override fun onEnabled(context: Context?) {
        // AppWidgetProvider calls this when the first instance of this widget is placed, so the
        // event is tracked once per enable, not once per widget.
        AnalyticsEvents.Tracker.INSTANCE.track("widget_use", "single")
    }

    override fun onDeleted(context: Context?, appWidgetIds: IntArray?) {
        appWidgetIds ?: return
        appWidgetIds.forEach { widgetId ->
            widgetStore.removeWidget(widgetId)
        }
    }

    override fun onUpdate(context: Context?, appWidgetManager: AppWidgetManager?, appWidgetIds: IntArray?) {
        context ?: return
        appWidgetManager ?: return
        appWidgetIds ?: return
        if (appWidgetIds.isEmpty()) return

        // runBlocking holds the broadcast thread until every widget has been handled; the lookup
        // and the decoding inside switch to other dispatchers.
        runBlocking {
            appWidgetIds.forEachIndexed { _, widgetId ->
                try {
                    val diaryIds = widgetStore.getDiaryIds(widgetId)
                    if (diaryIds.isEmpty()) {
                        showEmptyState(context, widgetId, appWidgetManager)
                        return@forEachIndexed
                    }

                    // Only the first stored id is shown; an empty list, or a diary that no longer
                    // resolves, falls back to the empty state.
                    val latestDiaryId = diaryIds.first()
                    val latestDiary = withContext(repository.dispatcher) {
                        latestDiaryId.diary(repository)
                    }
                    if (latestDiary == null) {
                        showEmptyState(context, widgetId, appWidgetManager)
                        return@forEachIndexed
                    }

                    val views = RemoteViews(context.packageName, R.layout.app_widget_newest_diary)
                    val editDiaryIntent = intentProvider.createMainIntent(
                        context, NavigationAction.EditDiary(latestDiaryId)
                    )
                    val editDiaryPendingIntent = context.getActivity(
                        editDiaryIntent, 0
                    )
                    views.setOnClickPendingIntent(R.id.imageAppWidgetNewestDiary, editDiaryPendingIntent)

                    val bitmapMaxWidth = context.dpToPx(240)
                    val bitmapAspectRatio = 0.773f
                    // Height follows from width: if dpToPx(240) gave 720 px, then 720 / 0.773 ≈
                    // 931.4, which is truncated to 931.
                    val bitmapMaxHeight = (bitmapMaxWidth / bitmapAspectRatio).toInt()

                    val background = latestDiary.getImageFile(context)
                    // Keyed on updateTime, so the key passed to BitmapLoader changes whenever the
                    // diary's update time changes.
                    val overlay = ObjectKey(latestDiary.updateTime.toString())
                    val radius = context.dpToFloat(5)

                    // Decoding and drawing run on Dispatchers.IO, not the calling thread.
                    val bitmap = withContext(Dispatchers.IO) {
                        BitmapLoader.load(
                            context, background, bitmapMaxWidth, bitmapMaxHeight, overlay, radius
                        )
                    }
                    views.setImageViewBitmap(R.id.imageAppWidgetNewestDiary, bitmap)
                    appWidgetManager.updateAppWidget(widgetId, views)
                } catch (e: Exception) {
                    // A failure for one widget is swallowed, so that widget keeps whatever it
                    // showed before while the loop goes on to the next id.
                    return@forEachIndexed
                }
            }
        }
    }

    private fun showEmptyState(
        context: Context, widgetId: Int, appWidgetManager: AppWidgetManager
    ) {
        val views = RemoteViews(context.packageName, R.layout.app_widget_diary_newest_empty)
        // The widget id travels as EXTRA_APPWIDGET_ID and is also passed to getActivity, where the
        // edit intent above passes 0.
        val selectDiaryIntent = Intent(
            context, Select1DiaryActivity::class.java
        ).putExtra(
            AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId
        )
        val selectDiaryPendingIntent = context.getActivity(
            selectDiaryIntent, widgetId
        )
        views.setOnClickPendingIntent(R.id.viewRoot, selectDiaryPendingIntent)
        appWidgetManager.updateAppWidget(widgetId, views)
    }
}
