package unnamed

import android.content.Context
import androidx.recyclerview.widget.RecyclerView

/** The characters page's grid starts from the top again when the picked category's word type changes. */
class ContentScroller(private val list: RecyclerView, private val context: Context) : (Int) -> Unit {
    override fun invoke(mode: Int) = list.scrollToPosition(0)
}
