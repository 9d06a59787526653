/*
 * A three-tab strip (textAll, textCategory, textNoteCategory) whose selection image and selected
 * state follow the chosen tab. Construction inflates the layout into this ConstraintLayout and
 * resolves the four children into the binding, throwing NullPointerException if any is absent. It
 * then wires each label's click to HomeTabClickListener with its index. selectTab maps an index to
 * a label, marks only that label selected and re-anchors the image under it inside an animated
 * transition.
 */
package com.dornenex.toxx.app.list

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
import unnamed.HomeTabClickListener
import com.dornenex.toxx.app.list.databinding.ViewHomeTabsBinding

class HomeTabs(
    context: Context, attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    interface Listener {
        fun onTabSelected(tab: Int)
    }

    companion object {

        const val DEFAULT_TAB = 0
    }

    var listener: Listener? = null

    private val binding: ViewHomeTabsBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.view_home_tabs, this)
        val textAll = ViewBindings.findChildViewById(this, R.id.textAll) as TextView?
            ?: missingView(R.id.textAll)
        val textCategory = ViewBindings.findChildViewById(this, R.id.textCategory) as TextView?
            ?: missingView(R.id.textCategory)
        val textNoteCategory = ViewBindings.findChildViewById(this, R.id.textNoteCategory) as TextView?
            ?: missingView(R.id.textNoteCategory)
        val viewSelection = ViewBindings.findChildViewById(this, R.id.viewSelection) as ImageView?
            ?: missingView(R.id.viewSelection)
        binding = ViewHomeTabsBinding(
            root = this,
            textAll = textAll,
            textCategory = textCategory,
            textNoteCategory = textNoteCategory,
            viewSelection = viewSelection
        )
        // Indices 0, 1 and 2 go to textAll, textCategory and textNoteCategory, the same order
        // selectTab uses.
        binding.textAll.setOnClickListener(
            HomeTabClickListener(
                this,
                0
            )
        )
        binding.textCategory.setOnClickListener(
            HomeTabClickListener(
                this,
                1
            )
        )
        binding.textNoteCategory.setOnClickListener(
            HomeTabClickListener(
                this,
                2
            )
        )
    }

    /**
     * Declared as Nothing so it can end each elvis branch in init; the message names the missing
     * resource.
     */
    private fun missingView(id: Int): Nothing =
        throw NullPointerException("Missing required view with ID: ".plus(resources.getResourceName(id)))

    fun selectTab(tab: Int) {
        val transition = ChangeBounds()
        transition.duration = 150
        // Started before any view changes, so the 150 ms ChangeBounds animates the indicator's
        // move instead of snapping it.
        TransitionManager.beginDelayedTransition(this, transition)
        val targetViewId: Int = when (tab) {
            0 -> {
                R.id.textAll
            }
            1 -> {
                R.id.textCategory
            }
            2 -> {
                R.id.textNoteCategory
            }
            else -> {
                // Indices outside 0..2 throw here, before the selection state or the indicator
                // change.
                throw IllegalArgumentException("$tab")
            }
        }
        // Comparing ids leaves exactly one label selected: for tab 1, textCategory becomes
        // selected and the other two are cleared, which lets selected-state resources restyle
        // them.
        binding.textAll.isSelected = binding.textAll.id == targetViewId
        binding.textCategory.isSelected = binding.textCategory.id == targetViewId
        binding.textNoteCategory.isSelected = binding.textNoteCategory.id == targetViewId
        val image = binding.viewSelection
        val currentParams = image.layoutParams as LayoutParams
        // Both edges go to the target label so the image is centred on it; assigning layoutParams
        // again triggers the layout pass the transition animates.
        currentParams.startToStart = targetViewId
        currentParams.endToEnd = targetViewId
        image.layoutParams = currentParams
    }
}
