/*
 * A two-tab header view that moves a selection indicator under the clicked tab with a short bounds
 * animation and then reports that tab's index to an optional listener. Each tab gets its own click
 * listener that holds its index and calls moveSelection before notifying. Callers can call
 * moveSelection directly to move the indicator without any callback.
 */
package xyz.meltavan.toxx.app.explorer.words

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import unnamed.ExplorerWordsTabsBinding
import androidx.transition.ChangeBounds
import androidx.transition.TransitionManager

class ExplorerWordsTabs(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs) {

    interface TabListener {
        fun onTabSelected(position: Int)
    }

    private val binding = ExplorerWordsTabsBinding.inflate(
        LayoutInflater.from(context), this
    )

    /**
     * Null by default; clicks then still move the indicator but report nothing.
     */
    var listener: TabListener? = null

    private class TabClickListener(
        private val position: Int,
        private val tabs: ExplorerWordsTabs
    ) : OnClickListener {
        override fun onClick(v: View?) {
            // Positions other than 0 or 1 do nothing.
            when (position) {
                0 -> {
                    tabs.moveSelection(0)
                    tabs.listener?.onTabSelected(0)
                }
                1 -> {
                    tabs.moveSelection(1)
                    tabs.listener?.onTabSelected(1)
                }
            }
        }
    }

    init {
        binding.textEveryday.setOnClickListener(TabClickListener(0, this))
        binding.textCharacters.setOnClickListener(TabClickListener(1, this))
    }

    // Animates the selection indicator under the tab at the given position.
    fun moveSelection(position: Int) {
        // The transition must start before the layout params change, so the old bounds are
        // captured and animated toward the new ones over 150 ms.
        TransitionManager.beginDelayedTransition(
            this,
            ChangeBounds().apply { setDuration(150L) }
        )
        // Any position other than 0 or 1 throws, with the position as the message.
        val parent = when (position) {
            0 -> binding.textEveryday
            1 -> binding.textCharacters
            else -> throw IllegalArgumentException(position.toString())
        }
        // Writing the params back through setLayoutParams asks for a new layout, which the pending
        // transition then animates.
        val selection = binding.viewSelection
        (selection.layoutParams as LayoutParams).apply {
            q = parent.id
            s = parent.id
        }.also(selection::setLayoutParams)
    }
}
