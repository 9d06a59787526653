/*
 * A ConstraintLayout toolbar for a rich-text AREditText. It inflates its buttons, wires each one
 * to a ToolClickListener by action number, and keeps a fixed list of tool items whose editors all
 * share the edit text set through editText. Alignment lookups read spans at the cursor through
 * findSpan. setMode changes which button is selected and which option panel shows, and reports
 * each change to a ToolbarCallback; setVisibility sends shown or hidden notices based on which
 * buttons are selected. editText must be set before its getter is read, or the getter throws.
 */
package com.dornenex.toxx.app.work.edit

import android.content.Context
import android.text.Layout
import android.text.style.AlignmentSpan
import android.util.AttributeSet
import android.view.View
import java.io.File

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.viewbinding.ViewBindings

import com.chinalwb.are.AREditText
import com.dornenex.toxx.R

import unnamed.AlignCenterItem
import unnamed.AlignNormalItem
import unnamed.AlignOppositeItem
import unnamed.BulletListItem
import unnamed.EditorCallback
import unnamed.EditorHost
import unnamed.ForegroundColorAction
import unnamed.FontItem
import unnamed.ImageItem
import unnamed.ListNumberItem
import unnamed.TextSizeItem
import unnamed.TimeItem
import unnamed.ToolClickListener
import unnamed.ToolItem
import unnamed.ToolbarBinding
import unnamed.dpToPx
import unnamed.PreferenceUtils.preferences

class WorkToolbar(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs), EditorHost {
    val binding: ToolbarBinding
    /**
     * Null until editText is assigned; findSpan reads this directly so it returns null instead of
     * throwing.
     */
    private var editorView: AREditText? = null
    /**
     * Starts at 2, so a first setMode(2) returns at once and leaves the views as inflated.
     */
    var currentMode = 2
        private set
    var callback: ToolbarCallback? = null

    override var editText: AREditText
        get() = editorView!!
        set(value) {
            this.editorView = value
            // Pushes the same edit text into every tool item's editor, so all items act on one
            // text.
            toolItems.forEach { it.getEditor().setEditText(value) }
        }

    override val toolItems: List<ToolItem>

    private val currentAlignment: Layout.Alignment
        get() {
            // Takes the first AlignmentSpan covering the cursor; with no span, or any alignment
            // other than centre or opposite, this yields ALIGN_NORMAL.
            return when (findSpan(AlignmentSpan::class.java, false)?.alignment) {
                Layout.Alignment.ALIGN_CENTER -> Layout.Alignment.ALIGN_CENTER
                Layout.Alignment.ALIGN_OPPOSITE -> Layout.Alignment.ALIGN_OPPOSITE
                else -> Layout.Alignment.ALIGN_NORMAL
            }
        }

    init {
        // Sets a 40 dp minimum height, converted by dpToPx, before the layout is inflated into
        // this view.
        minHeight = dpToPx(context, 40)
        inflate(context, R.layout.view_work_toolbar, this)
        // Fails with the resource name of the first id the layout does not contain.
        fun <T : View> findRequiredView(id: Int): T =
            ViewBindings.findChildViewById<T>(this, id)
                ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
        val binding = ToolbarBinding(
            this,
            findRequiredView(R.id.btnWorkToolbarAlignment),
            findRequiredView(R.id.btnWorkToolbarBold),
            findRequiredView(R.id.btnWorkToolbarComplete),
            findRequiredView(R.id.btnWorkToolbarImage),
            findRequiredView(R.id.btnWorkToolbarOrderedList),
            findRequiredView(R.id.btnWorkToolbarTextColor),
            findRequiredView(R.id.btnWorkToolbarTextFont),
            findRequiredView(R.id.btnWorkToolbarTextOptions),
            findRequiredView(R.id.btnWorkToolbarTime),
            findRequiredView(R.id.btnWorkToolbarUnorderedList),
            findRequiredView(R.id.listWorkToolbarOptions),
            findRequiredView(R.id.textWorkToolbarTextSize),
            findRequiredView(R.id.viewWorkToolbarOptionBackground),
            findRequiredView(R.id.viewWorkToolbarTextOptionsBackground),
            findRequiredView(R.id.viewWorkToolbarTextSizeDecreaseClickArea),
            findRequiredView(R.id.viewWorkToolbarTextSizeIncreaseClickArea),
        )
        // Must be assigned before setFontSizeLabel and setTextOptionsVisible below, because both
        // read binding.
        this.binding = binding
        // The second argument selects the action the listener performs.
        binding.btnWorkToolbarTextOptions.setOnClickListener(ToolClickListener(this, 0))
        binding.btnWorkToolbarTextColor.setOnClickListener(ToolClickListener(this, 3))
        binding.btnWorkToolbarTextFont.setOnClickListener(ToolClickListener(this, 4))
        binding.btnWorkToolbarTime.setOnClickListener(ToolClickListener(this, 5))
        binding.btnWorkToolbarImage.setOnClickListener(ToolClickListener(this, 6))
        binding.btnWorkToolbarAlignment.setOnClickListener(ToolClickListener(this, 7))
        binding.btnWorkToolbarUnorderedList.setOnClickListener(ToolClickListener(this, 8))
        binding.btnWorkToolbarOrderedList.setOnClickListener(ToolClickListener(this, 9))
        binding.btnWorkToolbarBold.setOnClickListener(ToolClickListener(this, 10))
        binding.btnWorkToolbarComplete.setOnClickListener(ToolClickListener(this, 11))
        // Reads the stored size, with 14 as the default when the key is absent.
        var currentWsFontSize = preferences(context).getFloat("pref_font_size", 14f)
        setFontSizeLabel(currentWsFontSize)
        // The click areas beside the label, not the label itself, carry actions 1 and 2.
        binding.viewWorkToolbarTextSizeIncreaseClickArea.setOnClickListener(ToolClickListener(this, 1))
        binding.viewWorkToolbarTextSizeDecreaseClickArea.setOnClickListener(ToolClickListener(this, 2))
        // Starts with the alignment, list and bold buttons hidden, and the option background
        // anchored under the options list.
        setTextOptionsVisible(false)
        // Ten items. Because cycleAlignment uses firstOrNull, a missing align item only skips its
        // click; because insertImage uses first, a missing ImageItem makes it throw
        // NoSuchElementException.
        this.toolItems = listOf(
            AlignOppositeItem(),
            AlignNormalItem(),
            AlignCenterItem(),
            ListNumberItem(),
            BulletListItem(),
            ForegroundColorAction(),
            FontItem(),
            ImageItem(),
            TimeItem(),
            TextSizeItem()
        )
        toolItems.forEach {
            it.setToolbar(this)
            // Each item receives the toolbar before its view is requested; an item that yields no
            // view throws IllegalArgumentException during construction.
            requireNotNull(it.getView(context))
        }
    }

    /**
     * Clicks the item for the alignment after the one now at the cursor (left, centre, right), then
     * re-reads the alignment so the icon shows the result.
     */
    fun cycleAlignment(view: View) {
        // Centre goes to opposite, opposite to normal, and anything else to centre; if the item or
        // its view is absent, the click is skipped but the icon is still refreshed.
        when (currentAlignment) {
            Layout.Alignment.ALIGN_CENTER -> toolItems.firstOrNull { it is AlignOppositeItem }
            Layout.Alignment.ALIGN_OPPOSITE -> toolItems.firstOrNull { it is AlignNormalItem }
            else -> toolItems.firstOrNull { it is AlignCenterItem }
        }?.getView(context)?.performClick()
        updateAlignmentIcon()
    }

    /** Puts a picked image at the cursor (the image item's style). */
    fun insertImage(file: File) = (toolItems.first { it is ImageItem }.getEditor() as EditorCallback).insertImage(file)

    fun <T : Any> findSpan(spanClass: Class<T>, last: Boolean): T? {
        // Uses the selection start as both bounds, so only spans touching the cursor position are
        // returned; returns null when no editor is set.
        val startIndex = editorView?.selectionStart ?: return null
        return editorView?.text?.getSpans(startIndex, startIndex, spanClass)?.let {
            if (last) it.lastOrNull() else it.firstOrNull()
        }
    }

    private fun setTextOptionsVisible(visible: Boolean) {
        binding.viewWorkToolbarTextOptionsBackground.isVisible = visible
        binding.btnWorkToolbarAlignment.isVisible = visible
        binding.btnWorkToolbarUnorderedList.isVisible = visible
        binding.btnWorkToolbarOrderedList.isVisible = visible
        binding.btnWorkToolbarBold.isVisible = visible
        // Moves the option background's top constraint: under the text-options background when
        // those buttons show, otherwise under the options list.
        binding.viewWorkToolbarOptionBackground.updateLayoutParams<ConstraintLayout.LayoutParams> {
            topToBottom = if (visible) R.id.viewWorkToolbarTextOptionsBackground else R.id.listWorkToolbarOptions
        }
    }

    /**
     * On showing, each selected button replays its own notice, and both fire if both are selected;
     * on any other visibility, both hidden notices always fire.
     */
    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        if (visibility == VISIBLE) {
            if (binding.btnWorkToolbarTextFont.isSelected) {
                callback?.onTextOptionsShown()
            }
            if (binding.btnWorkToolbarTextColor.isSelected) {
                callback?.onListOptionsShown()
            }
        } else {
            callback?.onListOptionsHidden()
            callback?.onColorOptionsHidden()
        }
    }

    fun setMode(mode: Int) {
        // Repeating the current mode is ignored, so no callbacks are sent again.
        if (currentMode == mode) return
        // Stored before the branch, so an unknown value is still kept in currentMode but touches
        // no views and sends no callback.
        currentMode = mode
        when (mode) {
            // The font button is selected and the options list is shown.
            0 -> {
                binding.btnWorkToolbarTextOptions.isSelected = false
                binding.btnWorkToolbarTextColor.isSelected = false
                binding.btnWorkToolbarTextFont.isSelected = true
                binding.listWorkToolbarOptions.isVisible = true
                setTextOptionsVisible(false)
                callback?.onTextOptionsShown()
            }
            // Text options are selected, the list is hidden and the alignment, list and bold
            // buttons appear.
            3 -> {
                binding.btnWorkToolbarTextOptions.isSelected = true
                binding.btnWorkToolbarTextFont.isSelected = false
                binding.btnWorkToolbarTextColor.isSelected = false
                binding.listWorkToolbarOptions.isVisible = false
                setTextOptionsVisible(true)
                callback?.onListOptionsHidden()
            }
            // Sends onListOptionsShown and then onListOptionsHidden, and returns before
            // onColorOptionsHidden, the only known mode that skips it.
            1 -> {
                binding.btnWorkToolbarTextOptions.isSelected = false
                binding.btnWorkToolbarTextFont.isSelected = false
                binding.btnWorkToolbarTextColor.isSelected = true
                binding.listWorkToolbarOptions.isVisible = true
                setTextOptionsVisible(false)
                callback?.onListOptionsShown()
                callback?.onListOptionsHidden()
                return
            }
            2 -> {
                binding.btnWorkToolbarTextOptions.isSelected = false
                binding.btnWorkToolbarTextFont.isSelected = false
                binding.btnWorkToolbarTextColor.isSelected = false
                binding.listWorkToolbarOptions.isVisible = false
                setTextOptionsVisible(false)
                callback?.onListOptionsHidden()
            }
            else -> return
        }
        // Reached after modes 0, 2 and 3.
        callback?.onColorOptionsHidden()
    }

    /**
     * Re-reads the span at the cursor on each call, so a cursor with no alignment span shows the
     * left icon.
     */
    fun updateAlignmentIcon() {
        binding.btnWorkToolbarAlignment.setImageResource(
            when (currentAlignment) {
                Layout.Alignment.ALIGN_OPPOSITE -> R.drawable.ic_edit_alignment_right
                Layout.Alignment.ALIGN_CENTER -> R.drawable.ic_edit_alignment_center
                else -> R.drawable.ic_edit_alignment_left
            }
        )
    }

    fun setFontSizeLabel(textSize: Float) {
        // Clamps and then truncates: 14.7 gives "14", 30 gives "24" and 8 gives "10".
        binding.textWorkToolbarTextSize.text = textSize.coerceIn(10f, 24f).toInt().toString().let {
            if (it.length == 1) " $it" else it
        }
    }

    /**
     * setMode and setVisibility call the shown, hidden and text-option methods listed here.
     */
    interface ToolbarCallback {
        fun onListOptionsShown()
        fun onListOptionsHidden()
        fun onModeChanged()
        fun onTextOptionsShown()
        fun onColorOptionsHidden()
        fun onEditorFocusChanged()
        fun onVisibilityChanged(visible: Boolean)
        fun onAlignmentChanged()
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
