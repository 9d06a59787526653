/*
 * A horizontal tab strip with two labels, textEveryday and textCharacters, and a selection image
 * constrained under the chosen one. The constructor inflates the layout into this
 * ConstraintLayout, looks up the three children and fails at once if one is absent. Clicks on each
 * label are handed to ExplorerTabClickListener together with that tab's index. selectTab then
 * moves the selection image to the label for that index with a short animation.
 */
package com.dornenex.toxx.app.explorer.words

import androidx.transition.TransitionManager
import androidx.viewbinding.ViewBindings
import androidx.transition.ChangeBounds
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dornenex.toxx.R
import com.dornenex.toxx.app.explorer.databinding.ViewExplorerWordsTabsBinding
import unnamed.ExplorerTabClickListener

class ExplorerWordsTabs(
    context: Context, attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    interface Listener {
        fun onTabSelected(position: Int)
    }

    companion object {

        const val DEFAULT_TAB = 0
    }

    var listener: Listener? = null

    private val binding: ViewExplorerWordsTabsBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.view_explorer_words_tabs, this)
        // Each lookup throws through missingView instead of leaving a null, so binding always
        // holds all three views.
        val textCharacters = ViewBindings.findChildViewById(this, R.id.textCharacters) as TextView?
            ?: missingView(R.id.textCharacters)
        val textEveryday = ViewBindings.findChildViewById(this, R.id.textEveryday) as TextView?
            ?: missingView(R.id.textEveryday)
        val viewSelection = ViewBindings.findChildViewById(this, R.id.viewSelection) as ImageView?
            ?: missingView(R.id.viewSelection)
        binding = ViewExplorerWordsTabsBinding(
            this,
            textCharacters,
            textEveryday,
            viewSelection
        )
        // Index 0 is textEveryday and 1 is textCharacters; these must match the mapping in
        // selectTab.
        binding.textEveryday.setOnClickListener(
            ExplorerTabClickListener(
                this,
                0
            )
        )
        binding.textCharacters.setOnClickListener(
            ExplorerTabClickListener(
                this,
                1
            )
        )
    }

    /**
     * Declared as Nothing so it can end each elvis branch in init; the message carries the
     * resource name of the absent view.
     */
    private fun missingView(id: Int): Nothing =
        throw NullPointerException("Missing required view with ID: ".plus(resources.getResourceName(id)))

    fun selectTab(tab: Int) {
        val transition = ChangeBounds()
        transition.duration = 150
        // Must run before the layout params change, so ChangeBounds records the old position and
        // animates the image over 150 ms instead of letting it jump.
        TransitionManager.beginDelayedTransition(this, transition)
        val targetViewId: Int = when (tab) {
            0 -> {
                R.id.textEveryday
            }
            1 -> {
                R.id.textCharacters
            }
            else -> {
                // Only 0 and 1 are valid; any other index throws before the image is touched.
                throw IllegalArgumentException("$tab")
            }
        }
        val image = binding.viewSelection
        val currentParams = image.layoutParams as LayoutParams
        // Pinning both start and end to the same label centres the image horizontally on it;
        // reassigning layoutParams below requests the layout pass that the transition captures.
        currentParams.startToStart = targetViewId
        currentParams.endToEnd = targetViewId
        image.layoutParams = currentParams
    }
}
