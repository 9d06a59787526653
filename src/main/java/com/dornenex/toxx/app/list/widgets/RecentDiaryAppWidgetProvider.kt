/*
 * Keeps home-screen widgets showing previews of up to two chosen diaries. onReceive injects the
 * three repositories before the base class dispatches to onUpdate or onDeleted, which both read
 * them. onUpdate takes each widget id in turn and reads its stored diary ids. With no ids it shows
 * an empty layout whose tap opens a selection screen for that widget. Otherwise it loads each
 * diary's metadata and a rounded preview bitmap into an image slot and links the slot to the
 * diary's editor.
 */
package com.dornenex.toxx.app.list.widgets

import com.bumptech.glide.signature.ObjectKey
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import com.dornenex.toxx.R
import dagger.android.AndroidInjection
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import unnamed.AnalyticsEvents
import unnamed.BitmapLoader
import unnamed.IntentFactory
import unnamed.DiaryRepository
import unnamed.NavigationAction
import unnamed.WidgetRepository
import unnamed.dpToPx
import unnamed.dpToPxFloat
import unnamed.getActivity

class RecentDiaryAppWidgetProvider : AppWidgetProvider() {

    /**
     * Set only by AndroidInjection in onReceive; reading any of these lateinit fields before that
     * throws.
     */
    @Inject
    lateinit var widgetRepository: WidgetRepository

    @Inject
    lateinit var diaryRepository: DiaryRepository

    @Inject
    lateinit var clickIntentFactory: IntentFactory

    /**
     * Runs when the first instance of this widget is placed and records a single analytics event.
     */
    override fun onEnabled(context: Context) {
        AnalyticsEvents.Tracker.INSTANCE.track("widget_use", "group")
    }

    override fun onReceive(context: Context, intent: Intent?) {
        // Must come before super.onReceive, because the base class then calls onUpdate or
        // onDeleted, which use the injected fields.
        AndroidInjection.inject(this, context)
        super.onReceive(context, intent)
    }

    override fun onUpdate(
        context: Context?,
        appWidgetManager: AppWidgetManager?,
        appWidgetIds: IntArray?
    ) {
        // A null or empty argument means there is nothing to draw, so nothing is updated.
        if (context == null || appWidgetManager == null || appWidgetIds == null || appWidgetIds.isEmpty()) return
        // runBlocking holds the broadcast thread until every widget has been drawn, and the ids
        // are handled one after another.
        runBlocking {
            appWidgetIds.forEach { appWidgetId ->
                try {
                    val diaryIds = widgetRepository.getDiaryIds(appWidgetId)
                    if (diaryIds.isEmpty()) {
                        val remoteViews = RemoteViews(
                            context.packageName,
                            R.layout.app_widget_diary_recent_empty
                        )
                        // The extra tells the selection screen which widget it fills, and the
                        // widget id is passed to getActivity as its second argument.
                        val clickIntent = Intent(context, Select5DiariesActivity::class.java)
                            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
                        remoteViews.setOnClickPendingIntent(
                            R.id.viewRoot, context.getActivity(clickIntent, appWidgetId)
                        )
                        appWidgetManager.updateAppWidget(appWidgetId, remoteViews)
                    } else {
                        val remoteViews = RemoteViews(
                            context.packageName,
                            R.layout.app_widget_recent_diary
                        )
                        // Index 0 fills image1, and any later index writes to image2.
                        diaryIds.forEachIndexed { index, diaryId ->
                            val imageId = if (index == 0) R.id.image1 else R.id.image2
                            val diary = diaryRepository.loadDiaryMetadata(diaryId)
                            // Missing metadata clears the slot's bitmap and sets no click for it.
                            if (diary == null) {
                                remoteViews.setImageViewBitmap(imageId, null)
                            } else {
                                // A tap opens the main screen with an EditDiary action for this
                                // diary, and the slot index goes to getActivity as its second
                                // argument.
                                val clickIntent = clickIntentFactory.createMainIntent(
                                    context,
                                    NavigationAction.EditDiary(diaryId)
                                )
                                remoteViews.setOnClickPendingIntent(
                                    imageId, context.getActivity(clickIntent, index)
                                )
                                // Example at 3x density: 106 dp is 318 px, and 318 / 0.773 gives a
                                // height of 411 px after truncation.
                                val width = context.dpToPx(106)
                                val previewFile = diary.getImageFile(context)
                                // The key is built from updateTime, so it changes whenever the
                                // diary is saved with a new time.
                                val backgroundSource = ObjectKey(diary.updateTime.toString())
                                // preview keeps a width-to-height ratio of 0.773
                                val height = (width / 0.773f).toInt()
                                val radius = context.dpToPxFloat(4)
                                // Decoding the file runs on the IO dispatcher while runBlocking
                                // waits for the result.
                                val bitmap = withContext(Dispatchers.IO) {
                                    BitmapLoader.load(
                                        context,
                                        previewFile,
                                        viewWidth = width,
                                        viewHeight = height,
                                        backgroundSource = backgroundSource,
                                        radius = radius,
                                    )
                                }
                                remoteViews.setImageViewBitmap(imageId, bitmap)
                            }
                        }
                        // A single update is sent per widget, after every slot has been filled.
                        appWidgetManager.updateAppWidget(appWidgetId, remoteViews)
                    }
                } catch (e: Exception) {
                    // ignore
                }
            }
        }
    }

    /**
     * Drops the stored data for each deleted widget id, and a null array does nothing.
     */
    override fun onDeleted(context: Context?, appWidgetIds: IntArray?) {
        appWidgetIds?.forEach {
            widgetRepository.removeWidget(it)
        }
    }

}
