/*
 * Keeps home screen timer widgets in step with timers. Preferences map each widget id to a timer
 * id under "pref_widget_timer_<id>" and to an advanced flag under
 * "pref_widget_timer_advanced_<id>". Saving or refreshing sends an update broadcast to the
 * matching widget provider. updateTimerWidget reads the mapping, loads the timer and its style,
 * draws an inflated layout into a bitmap and pushes it as RemoteViews. A missing mapping, a
 * missing timer or any non-cancellation failure falls back to an empty widget whose tap opens
 * SelectTimerActivity.
 */
@file:JvmName("TimerWidgetUtilsKt")

package unnamed

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import android.widget.RemoteViews
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.edit
import androidx.core.net.toUri
import com.dornenex.toxx.R
import com.dornenex.toxx.app.timer.TimerDelegateView
import com.dornenex.toxx.app.timer.widgets.AdvancedTimerWidget
import com.dornenex.toxx.app.timer.widgets.SelectTimerActivity
import com.dornenex.toxx.app.timer.widgets.SimpleTimerWidget
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.withContext
import timber.log.Timber
/**
 * Drops both keys for the widget, so later updates treat it as unassigned; updateTimerWidget calls
 * this when the stored timer no longer exists.
 */
fun Context.clearTimerPreferences(widgetId: Int) {
    PreferenceUtils.preferences(this).edit {
        remove("pref_widget_timer_$widgetId")
        remove("pref_widget_timer_advanced_$widgetId")
    }
}

/**
 * Stores the mapping before broadcasting, so the update triggered here already reads the new timer
 * id.
 */
fun Context.saveTimerWidget(widgetId: Int, timerId: Long, advanced: Boolean) {
    PreferenceUtils.preferences(this).edit {
        putLong("pref_widget_timer_$widgetId", timerId)
        putBoolean("pref_widget_timer_advanced_$widgetId", advanced)
    }
    sendWidgetUpdateBroadcast(
        this,
        cls = if (advanced) AdvancedTimerWidget::class.java else SimpleTimerWidget::class.java,
        ids = intArrayOf(widgetId)
    )
}

/**
 * Finds every widget showing this timer and asks its provider to redraw it.
 */
fun Context.refreshTimerWidgets(timerId: Long) {
    val context = this
    val preferences = PreferenceUtils.preferences(context)
    // Advanced keys share the prefix but hold Booleans, so they never equal timerId; for example
    // "pref_widget_timer_42" = 7L with timerId 7 yields widget 42, and suffixes that are not
    // integers are dropped.
    preferences
        .all
        .filter { it.key.startsWith("pref_widget_timer_") && it.value == timerId }
        .map { it.key.removePrefix("pref_widget_timer_") }
        .mapNotNull { it.toIntOrNull() }
        .forEach { widgetId ->
            val advanced = preferences.getBoolean("pref_widget_timer_advanced_$widgetId", false)
            if (advanced) {
                sendWidgetUpdateBroadcast(
                    context,
                    AdvancedTimerWidget::class.java,
                    ids = intArrayOf(widgetId)
                )
            } else {
                sendWidgetUpdateBroadcast(
                    context,
                    SimpleTimerWidget::class.java,
                    ids = intArrayOf(widgetId)
                )
            }
        }
}

/**
 * Redraws one widget as a bitmap image from its stored timer, falling back to the empty layout
 * when there is nothing to show or drawing fails.
 */
internal suspend fun Context.updateTimerWidget(
    appWidgetManager: AppWidgetManager,
    widgetId: Int,
    advanced: Boolean,
    timerRepo: GetTimer,
    timerLoadSource: GetTimerStyleDetail,
    intentFactory: IntentFactory
) {
    val context = this
    val timerId = PreferenceUtils.preferences(context)
        .getLong("pref_widget_timer_$widgetId", 0L)
    // 0 is the default read for a missing key, so it means no timer is assigned.
    if (timerId == 0L) {
        showEmptyTimerWidget(
            context,
            advanced = advanced,
            widgetId = widgetId,
            appWidgetManager = appWidgetManager
        )
        return
    }

    try {
        val views = RemoteViews(context.packageName, R.layout.app_widget_timer)
        var timer = withContext(timerRepo.coroutineContext) {
            timerRepo.create(timerId)
        }
        // The mapping points to a timer that is gone, so it is cleared before the empty layout is
        // shown.
        if (timer == null) {
            context.clearTimerPreferences(widgetId)
            showEmptyTimerWidget(
                context,
                advanced = advanced,
                widgetId = widgetId,
                appWidgetManager = appWidgetManager
            )
            return
        }

        // A format 1 timer is rebuilt with 0 passed as the sixth constructor argument and every
        // other field copied, before it is formatted below.
        if (timer.format == 1) {
            timer = TimerEntity(
                timer.id, timer.name, timer.targetDateTime, timer.endDateTime, timer.order, 0, timer.styleId,
                timer.styleResourceName, timer.textColorOnCustomImage, timer.serverId
            )
        }

        val binding = TimerWidgetBinding.inflate(
            LayoutInflater.from(
                ContextThemeWrapper(
                    context.applicationContext,
                    R.style.AppTheme
                )
            )
        )
        // Renders the hierarchy in software so it can be drawn onto the plain bitmap canvas.
        binding.root.setLayerType(View.LAYER_TYPE_SOFTWARE, null)

        // Width is 300dp in both cases; the starting height, 300dp or 140dp, is replaced once the
        // style image size is known.
        val bitmapWidth = if (advanced) {
            context.dpToPx(300)
        } else {
            context.dpToPx(300)
        }
        var bitmapHeight = if (advanced) {
            context.dpToPx(300)
        } else {
            context.dpToPx(140)
        }
        // This first bitmap is swapped out at the resize below; the same canvas is kept and
        // pointed at the new bitmap.
        var bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888)
        bitmap.density = Resources.getSystem().displayMetrics.densityDpi
        val canvas = Canvas(bitmap)
        val timerView = binding.timerView
        val timerRoundCorner = binding.roundCorner
        timerRoundCorner.radius = timerView.context.dpToPxFloat(12)

        // Only simple widgets get 6dp of horizontal padding.
        if (!advanced) {
            val horizontalPadding = timerView.context.dpToPx(6)
            binding.root.setPadding(
                /* left = */ horizontalPadding,
                /* top = */ binding.root.paddingTop,
                /* right = */ horizontalPadding,
                /* bottom = */ binding.root.paddingBottom
            )
        }

        val load = withContext(timerLoadSource.coroutineContext) {
            timerLoadSource.create(
                GetTimerStyleDetail.Params(timer.styleId, timer.styleResourceName, advanced)
            )
        }

        // Scale the height to the aspect ratio of the loaded style image
        val options = BitmapFactory.Options()
        // Only the image dimensions are read; no pixels are decoded.
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(load.background.absolutePath, options)
        // Height follows the image's aspect ratio: with an 840px width and a 1200x600 image the
        // ratio is 2.0, giving 420px; a zero height makes createBitmap throw, and the catch below
        // shows the empty widget.
        bitmapHeight = (bitmapWidth / (options.outWidth.toFloat() / options.outHeight)).toInt()
        bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888)
        bitmap.density = Resources.getSystem().displayMetrics.densityDpi
        canvas.setBitmap(bitmap)

        TimerDelegateView.bind(
            timerView, load, timer.getCustomImageFile(context)?.toUri(), Size(bitmapWidth, bitmapHeight), null, 8
        )
        // Long.MIN_VALUE marks a custom image style, whose text colours come from the timer
        // itself.
        if (timer.styleId == Long.MIN_VALUE) {
            timerView.setTextColors(timer.textColorOnCustomImage)
        }

        if (advanced) {
            timerRoundCorner.radius = timerView.context.dpToPxFloat(12)
        }
        // Each text view is optional in the layout and is set only when present.
        timerView.titleTextView?.text = TimerFormatter.formatTimerText(context, timer)
        timerView.countdownTextView?.text = TimerFormatter.formatTimerDefault(context, timer, false, 2)
        timerView.targetDateTextView?.text = TimerFormatter.formatDateRange(context, timer)
        // Measuring with EXACTLY at the bitmap size makes the layout fill the whole bitmap.
        binding.root.measure(
            View.MeasureSpec.makeMeasureSpec(bitmapWidth, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(bitmapHeight, View.MeasureSpec.EXACTLY)
        )
        binding.root.layout(0, 0, binding.root.measuredWidth, binding.root.measuredHeight)
        binding.root.draw(canvas)
        views.setImageViewBitmap(R.id.imageAppWidgetTimer, bitmap)

        // Using the widget id as request code keeps each widget's PendingIntent separate, so each
        // widget opens the editor for its own timer.
        val intent = intentFactory.createMainIntent(context, NavigationAction.EditTimer(timerId = timerId))
        views.setOnClickPendingIntent(
            R.id.imageAppWidgetTimer,
            context.getActivity(intent, requestCode = widgetId)
        )

        appWidgetManager.updateAppWidget(widgetId, views)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Timber.e(e)
        e.printStackTrace()
        showEmptyTimerWidget(
            context,
            advanced = advanced,
            widgetId = widgetId,
            appWidgetManager = appWidgetManager
        )
    }
}

/**
 * Shows the placeholder layout for the widget type; tapping it opens SelectTimerActivity with the
 * widget id and advanced flag, so a timer can be assigned.
 */
fun showEmptyTimerWidget(
    context: Context,
    advanced: Boolean,
    widgetId: Int,
    appWidgetManager: AppWidgetManager
) {
    val views = RemoteViews(
        context.packageName,
        if (advanced) {
            R.layout.app_widget_advanced_timer_empty
        } else {
            R.layout.app_widget_simple_timer_empty
        }
    )
    views.setOnClickPendingIntent(
        if (advanced) {
            R.id.layoutAdvancedTimerWidgetEmptyAdd
        } else {
            R.id.layoutSimpleTimerWidgetEmptyAdd
        },
        context.getActivity(
            Intent(context, SelectTimerActivity::class.java)
                .putExtra("app_widget_id", widgetId)
                .putExtra("advanced", advanced)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
            requestCode = widgetId
        )
    )
    appWidgetManager.updateAppWidget(widgetId, views)
}

/**
 * With ids left out, every widget instance of the provider class is updated; JvmOverloads lets
 * Java callers skip ids too.
 */
@JvmOverloads
fun sendWidgetUpdateBroadcast(
    context: Context,
    cls: Class<*>,
    ids: IntArray = AppWidgetManager.getInstance(context).getAppWidgetIds(ComponentName(
        context,
        cls
    ))
) {
    val intent = Intent(context, cls)
    intent.action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
    intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids)
    context.sendBroadcast(intent)
}
