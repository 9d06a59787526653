package unnamed

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import com.dornenex.toxx.app.list.widgets.NewestDiaryAppWidgetProvider
import com.dornenex.toxx.app.list.widgets.RecentDiaryAppWidgetProvider
import javax.inject.Inject

/**
 * The diaries chosen for each diary widget, in their order, kept in the default preferences under
 * `pref_widget_diary_<widgetId>` (the names WidgetStore and SelectionCallback were its other names).
 */
class WidgetRepository @Inject constructor(
    private val context: Context,
    private val preferences: SharedPreferences
) {
    fun getDiaryIds(widgetId: Int): List<Long> =
        preferences.getString(key(widgetId), null)?.split(',')?.filter(String::isNotEmpty)?.map(String::toLong).orEmpty()

    fun removeWidget(widgetId: Int) = preferences.edit { remove(key(widgetId)) }

    /**
     * Keeps the diaries picked for the widget and has it drawn again: the recent-diaries widget when [recent],
     * else the newest-diary one.
     */
    fun saveSelection(widgetId: Int, diaryIds: Set<Long>, recent: Boolean) {
        preferences.edit { putString(key(widgetId), diaryIds.joinToString(",")) }
        val provider = if (recent) RecentDiaryAppWidgetProvider::class.java else NewestDiaryAppWidgetProvider::class.java
        sendWidgetUpdateBroadcast(context, provider, intArrayOf(widgetId))
    }

    private fun key(widgetId: Int) = "pref_widget_diary_$widgetId"
}
