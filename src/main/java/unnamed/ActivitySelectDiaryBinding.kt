/*
 * Inflates activity_select_diary through the companion's inflate, which finds each id and passes
 * the views to the constructor in declared order. The root stays private and is reached only
 * through getRoot.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.dornenex.toxx.R

/**
 * Binding of activity_select_diary (a diary widget's choice of diaries): title, list, empty text, the
 * create buttons, the cap message and confirm.
 */
class ActivitySelectDiaryBinding(
    private val rootView: ConstraintLayout,
    val textTitle: TextView,
    val list: RecyclerView,
    val textEmpty: TextView,
    val btnCreate: View,
    val btnCreateSmall: View,
    val textMaxCount: TextView,
    val btnConfirm: View
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        fun inflate(inflater: LayoutInflater): ActivitySelectDiaryBinding {
            // The cast throws ClassCastException unless the layout's root element is a
            // ConstraintLayout. Kotlin checks the non-null constructor parameters, so an id
            // missing from the layout fails here rather than later.
            val view = inflater.inflate(R.layout.activity_select_diary, null, false) as ConstraintLayout
            return ActivitySelectDiaryBinding(
                view, view.findViewById(R.id.textTitle), view.findViewById(R.id.list),
                view.findViewById(R.id.textEmpty), view.findViewById(R.id.btnCreate),
                view.findViewById(R.id.btnCreateSmall), view.findViewById(R.id.textMaxCount),
                view.findViewById(R.id.btnConfirm)
            )
        }
    }
}
