/*
 * Finishes the work screen after a diary save: it copies cached images into the diary's image file
 * on the IO dispatcher, returns RESULT_OK with should_rate set, and, when launched from a widget,
 * stores the saved diary's id as that widget's selection.
 */
package unnamed

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.Intent
import com.dornenex.toxx.app.work.WorkActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * rh must be Outcome.Success, or the cast throws. A saved diary posts the diary bonus task (type 1).
 */
suspend fun WorkActivity.setUpViewsCoroutine(rh: Outcome<*, DiaryBundle>) {
    withContext(Dispatchers.IO) {
        imageStore.copyCacheTo((rh as Outcome.Success).result.diary.getImageFile(this@setUpViewsCoroutine), true)
    }
    setResult(Activity.RESULT_OK, Intent().putExtra("should_rate", true))
    viewModel.tryToPostBonusTask(1)
    // A missing intent or extra both yield INVALID_APPWIDGET_ID, so the selection is saved only
    // for widget launches.
    val appWidgetId = intent?.getIntExtra("app_widget_id", AppWidgetManager.INVALID_APPWIDGET_ID)
        ?: AppWidgetManager.INVALID_APPWIDGET_ID
    if (appWidgetId != AppWidgetManager.INVALID_APPWIDGET_ID) {
        contentServices.get().saveSelection(
            appWidgetId,
            setOf((rh as Outcome.Success).result.diary.id),
            intent?.getIntExtra("app_widget_type", 0) == 1
        )
    }
    finish()
}
