/*
 * Wraps the mood picker sheet's root ConstraintLayout and its child views. bind finds each view by
 * id once, so callers can read the fields directly afterwards. getRoot returns the stored root.
 */
package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.dornenex.toxx.R

/** The mood picker sheet's binding (fragment_change_mood). */
class ChangeMoodBinding(
    private val rootView: ConstraintLayout,
    @JvmField val close: ImageView,
    @JvmField val confirm: ImageView,
    @JvmField val textHint: TextView,
    @JvmField val imageSelected: ImageView,
    @JvmField val textName: TextView,
    @JvmField val list: RecyclerView,
    @JvmField val listCategory: RecyclerView,
) : ViewBinding {
    /**
     * Returns the narrower ConstraintLayout type, so callers need no cast.
     */
    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        /**
         * The given view must be the layout's ConstraintLayout root, or the cast throws
         * ClassCastException. An id missing from the layout makes findViewById return null, which
         * the non-null constructor parameters reject at once.
         */
        @JvmStatic
        fun bind(view: View) = ChangeMoodBinding(
            view as ConstraintLayout, view.findViewById(R.id.close), view.findViewById(R.id.confirm),
            view.findViewById(R.id.textHint), view.findViewById(R.id.imageSelected), view.findViewById(R.id.textName),
            view.findViewById(R.id.list), view.findViewById(R.id.listCategory)
        )
    }
}
