package com.dornenex.toxx.app.list.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding

/**
 * Binding of view_home_tabs (merged into HomeTabs): the three tab texts and the selection bar.
 */
class ViewHomeTabsBinding(
    private val root: View,
    @JvmField val textAll: TextView,
    @JvmField val textCategory: TextView,
    @JvmField val textNoteCategory: TextView,
    @JvmField val viewSelection: ImageView
) : ViewBinding {
    override fun getRoot(): View = root
}
