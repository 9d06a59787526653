/*
 * Builds and shows a RecyclerView-backed popup menu anchored to a view and sized from its own
 * content. show resolves a style, creates a MaterialRvPopupWindow and measures every item twice.
 * The first pass measures at unspecified size to find the widest item and pick the content width;
 * the second measures at that width and sums heights up to the space available for the anchor. It
 * then shows or updates the window, optionally dims behind it, and keeps the window in popup so
 * dismiss and setOnDismissListener can reach it. Menu content is described by sections of
 * PopupMenuItem values, which compare by value.
 */
package unnamed

import android.content.Context
import android.graphics.Rect
import android.os.Build
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.PopupWindow
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.widget.PopupWindowCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dornenex.toxx.R
import kotlin.math.ceil

class MenuPopup(
    val styleResId: Int,
    val verticalOffset: Int,
    val sections: List<PopupMenuSection>,
    val minWidth: Int,
    explicitWidth: Int?,
    explicitHeight: Int?,
) {
    // The explicit sizes are not applied; the popup always measures its content.
    val explicitWidthArg: Int? = null
    val explicitHeightArg: Int? = null

    /**
     * Null until show() runs; each show replaces it with a new window.
     */
    @JvmField
    var popup: MaterialRvPopupWindow? = null

    /**
     * Does nothing before the first show. Clearing the content view after dismissal detaches the
     * list from the window.
     */
    fun dismiss() {
        popup?.popupWindow?.dismiss()
        popup?.popupWindow?.setContentView(null)
    }

    @JvmField
    var onDismissListener: (() -> Unit)? = null

    /**
     * The listener is stored even when there is no window, and show() reapplies it to each new
     * window, so it may be set before or after showing. Passing null removes it from the current
     * window.
     */
    fun setOnDismissListener(listener: (() -> Unit)?) {
        onDismissListener = listener
        popup?.popupWindow?.apply {
            if (listener != null) {
                setOnDismissListener { listener() }
            } else {
                setOnDismissListener(null)
            }
        }
    }

    fun show(context: Context, anchor: View) {
        // A nonzero styleResId wins. Otherwise the theme's materialPopupMenuStyle attribute is
        // read, falling back to Widget_MPM_Menu when the theme does not set it, and the typed
        // array is recycled right after.
        val style = if (styleResId != 0) {
            styleResId
        } else {
            val typedArray = context.obtainStyledAttributes(
                intArrayOf(R.attr.materialPopupMenuStyle),
            )
            val style = typedArray.getResourceId(0, R.style.Widget_MPM_Menu)
            typedArray.recycle()
            style
        }
        val styledContext = ContextThemeWrapper(context, style)

        val popup = MaterialRvPopupWindow(
            styledContext,
            verticalOffset,
            minWidth,
            explicitWidthArg,
            explicitHeightArg,
        )

        // Given to the adapter as a closure that dismisses this window and detaches its content,
        // the same two steps that dismiss() performs.
        val adapter = MenuAdapter(sections) {
            popup.popupWindow.dismiss()
            popup.popupWindow.setContentView(null)
        }
        adapter.initialize()

        // A throwaway parent used only to inflate items for measurement; the unspecified specs let
        // each item report its natural width.
        val viewGroup = FrameLayout(styledContext)
        var widestViewWidth = popup.minContentWidth
        val widthMeasureSpec =
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        val heightMeasureSpec =
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        val itemCount = adapter.totalItemCount
        var contentWidth = 0
        var i = 0
        // The loop stops early at the first item as wide as maxContentWidth, leaving contentWidth
        // at that cap. Otherwise, after all items, the widest width (never below minContentWidth)
        // is rounded up: a widest item of 130 with a widthUnit of 56 gives ceil(2.32) = 3 units,
        // so 168. With no items, the result is minContentWidth rounded the same way.
        while (true) {
            if (i >= itemCount) {
                // Round the widest item up to a whole number of width units.
                contentWidth =
                    ceil(widestViewWidth.toDouble() / popup.widthUnit).toInt() * popup.widthUnit
                break
            }
            val viewHolder = adapter.createViewHolder(viewGroup, adapter.getItemViewType(i))
            adapter.bindViewHolder(viewHolder, i)
            val itemView = viewHolder.itemView
            itemView.measure(widthMeasureSpec, heightMeasureSpec)
            val width = itemView.measuredWidth
            // Reassigned on every pass; only the early break keeps this value, because a completed
            // loop overwrites it.
            contentWidth = popup.maxContentWidth
            if (width >= contentWidth) {
                break
            }
            if (width > widestViewWidth) {
                widestViewWidth = width
            }
            i++
        }
        // A nonzero fixedContentWidth keeps the width already set on the window.
        if (popup.fixedContentWidth == 0) {
            popup.setContentWidth(contentWidth)
        }

        // The same adapter instance serves as the measurement source and as the list's adapter.
        popup.dropDownListener = adapter
        popup.anchorView = anchor

        val mpmPopupMenuBinding =
            View.inflate(popup.context, R.layout.mpm_popup_menu, null) as RecyclerView
        mpmPopupMenuBinding.adapter = popup.dropDownListener
        mpmPopupMenuBinding.layoutManager = LinearLayoutManager(popup.context)
        mpmPopupMenuBinding.isFocusable = true
        mpmPopupMenuBinding.isFocusableInTouchMode = true
        mpmPopupMenuBinding.setPaddingRelative(
            popup.paddingStart,
            popup.paddingTop,
            popup.paddingEnd,
            popup.paddingBottom,
        )
        val background = popup.popupWindow.background

        // The list takes over the window background and clips to its outline, so items are cut to
        // the background's shape.
        mpmPopupMenuBinding.clipToOutline = true
        mpmPopupMenuBinding.background = background

        // From API 23 the window's own background is removed, leaving the copy on the list as the
        // only one drawn; older versions keep both.
        val shouldSetBgToNull = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
        if (shouldSetBgToNull) {
            popup.popupWindow.setBackgroundDrawable(null)
        }
        popup.popupWindow.contentView = mpmPopupMenuBinding

        var padding = 0
        // The background's top and bottom insets are counted into the final height, and the top
        // inset shifts the popup up by that amount. Without a background the rect is cleared, so
        // later reads see zeros.
        if (background != null) {
            background.getPadding(popup.tempRect)
            val rect: Rect = popup.tempRect
            padding = popup.tempRect.top + popup.tempRect.bottom
            popup.verticalOffset -= rect.top
        } else {
            popup.tempRect.setEmpty()
        }
        // menuResId is treated as a gravity mask here; when it includes BOTTOM, the offset moves
        // down by the anchor's height.
        if ((popup.menuResId and Gravity.BOTTOM) == Gravity.BOTTOM) {
            popup.verticalOffset = popup.verticalOffset + popup.anchorView!!.height
        }
        val ignoreCheekPress = popup.popupWindow.inputMethodMode == PopupWindow.INPUT_METHOD_NOT_NEEDED

        // Prefers the non-public getMaxAvailableHeight overload found by reflection, which also
        // takes ignoreCheekPress. If that method is absent, or the call throws and is logged, the
        // let yields null and the public two-argument version is used instead.
        val maxHeight: Int = popup.run {
            val anchor: View = anchorView!!
            val yOffset = verticalOffset
            val menuReturningIgnoreCheekPress =
                MaterialRvPopupWindow.getMaxAvailableHeightMethod
            val maxHeight: Int =
                menuReturningIgnoreCheekPress?.let { method ->
                    try {
                        return@run method.invoke(
                            popupWindow,
                            anchor,
                            yOffset,
                            ignoreCheekPress,
                        ) as Int
                    } catch (e5: Exception) {
                        Log.i(
                            "MaterialRVPopupWindow",
                            "Could not call getMaxAvailableHeightMethod(View, int, boolean) " +
                                "on PopupWindow. Using the public version.",
                        )
                    }
                    return@let null
                } ?: popupWindow.getMaxAvailableHeight(anchor, yOffset)
            return@run maxHeight
        }
        val maxHeight2 = maxHeight
        var currentHeight = 0
        var resultHeight = 0

        // Second pass: each item is measured at exactly popup.width, and its measured height plus
        // its vertical margins is added to the running total.
        val container = FrameLayout(popup.context)
        val widthSpec = MeasureSpec
            .makeMeasureSpec(popup.width, MeasureSpec.EXACTLY)
        val totalCount = popup.dropDownListener?.totalItemCount ?: 0
        var position = 0
        while (true) {
            if (position >= totalCount) {
                resultHeight = currentHeight
                break
            }

            val adapter = popup.dropDownListener!!
            val viewType = adapter.getItemViewType(position)

            val adapter2 = popup.dropDownListener!!
            val viewHolder = adapter2.createViewHolder(container, viewType)

            val adapter3 = popup.dropDownListener!!
            adapter3.bindViewHolder(viewHolder, position)

            val itemView = viewHolder.itemView
            var layoutParams = itemView.layoutParams
            // Items inflated without layout params get match-parent width and wrap-content height,
            // so the height read below has a defined value.
            if (layoutParams == null) {
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                itemView.layoutParams = layoutParams
            }
            val itemHeight = layoutParams.height

            // A positive fixed height is measured exactly. MATCH_PARENT and WRAP_CONTENT are
            // negative constants and, like 0, fall to unspecified, so the item reports its natural
            // height.
            val heightSpec = if (itemHeight > 0) {
                MeasureSpec.makeMeasureSpec(itemHeight, MeasureSpec.EXACTLY)
            } else {
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
            }
            itemView.measure(widthSpec, heightSpec)

            // Marks the view so its next layout pass runs again even though it was just measured.
            itemView.forceLayout()

            val margins = layoutParams as? ViewGroup.MarginLayoutParams
            val verticalMargins = (margins?.topMargin ?: 0) + (margins?.bottomMargin ?: 0)

            currentHeight += itemView.measuredHeight + verticalMargins

            // For example, three 48 px items against a limit of 120 give sums of 48, 96 and then
            // 144, which stops the loop with resultHeight 120. With no items, resultHeight stays
            // 0.
            if (currentHeight >= maxHeight2) {
                // The content does not fit: use the whole available height.
                resultHeight = maxHeight2
                break
            }

            position++
        }

        // Padding is added only for a non-empty list: the background insets plus the list's own
        // top and bottom padding. With 120 of content, insets of 8 + 8 and list padding of 4 + 4,
        // the window gets a height of 144.
        val padding2: Int = if (resultHeight > 0) {
            padding + mpmPopupMenuBinding.paddingTop + mpmPopupMenuBinding.paddingBottom + 0
        } else 0
        val firstHeight = resultHeight + padding2
        // The window is typed as an application sub-panel, so it is layered above the window it is
        // attached to.
        PopupWindowCompat.setWindowLayoutType(popup.popupWindow, WindowManager.LayoutParams.TYPE_APPLICATION_SUB_PANEL)
        val width = popup.width
        val height = firstHeight

        // A window that is already showing is moved and resized in place, and a negative height is
        // passed as -1.
        if (popup.popupWindow.isShowing) {
            popup.popupWindow.isOutsideTouchable = true
            popup.popupWindow.update(
                popup.anchorView,
                popup.horizontalOffset,
                popup.verticalOffset,
                width,
                if (height < 0) -1 else height,
            )
        } else {
            popup.popupWindow.width = width
            popup.popupWindow.height = height

            // Clipping to the screen is enabled through reflection when the method was found; a
            // failure is only logged and the popup still shows.
            MaterialRvPopupWindow.setClipToScreenEnabledMethod?.let {
                try {
                    it.invoke(popup.popupWindow, true)
                } catch (e: Exception) {
                    Log.i(
                        "MaterialRVPopupWindow",
                        "" +
                            "Could not call setClipToScreenEnabled() on PopupWindow. Oh well.",
                    )
                }
            }
            popup.popupWindow.isOutsideTouchable = true

            // menuResId is passed as the gravity argument.
            popup.popupWindow.showAsDropDown(
                popup.anchorView!!,
                popup.horizontalOffset,
                popup.verticalOffset,
                popup.menuResId,
            )
        }
        // When overlapAnchor is set, the window's root layout params gain FLAG_DIM_BEHIND with
        // shadowFactor as the dim amount. This is applied through the window manager after
        // showing, once the root view is attached.
        if (popup.overlapAnchor) {
            val rootView = popup.popupWindow.contentView.rootView
            val layoutParams =
                rootView.layoutParams as WindowManager.LayoutParams
            layoutParams.flags = layoutParams.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
            layoutParams.dimAmount = popup.shadowFactor
            popup.windowManagerLazy.value.updateViewLayout(rootView, layoutParams)
        }

        // Stored only after showing, and then the saved listener is reapplied to this new window.
        this.popup = popup
        setOnDismissListener(onDismissListener)
    }

    /**
     * Base for menu entries: a click callback, whether selecting the entry closes the menu, and a
     * ViewBoundCallback. Both subclasses here override all three.
     */
    abstract class PopupMenuItem(
        open val callback: (() -> Unit)?,
        open val dismissOnSelect: Boolean,
        open val viewBoundCallback: ViewBoundCallback?,
    )

    /**
     * All instances are equal and hash to 0, and the overridden getters report no callback, no
     * dismissal and no bound callback. toString prints a fixed list of default label and icon
     * values.
     */
    class EmptyPopupMenuItem protected constructor() : PopupMenuItem(null, false, null) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is EmptyPopupMenuItem) return false
            return true
        }

        override fun hashCode(): Int {
            return 0
        }

        override fun toString(): String {
            return "PopupMenuItem(" +
                "label=" + null + ", " +
                "labelRes=" + 0 + ", " +
                "labelColor=" + 0 + ", " +
                "icon=" + 0 + ", " +
                "iconDrawable=" + null + ", " +
                "iconColor=" + 0 + ", " +
                "hasNestedItems=" + false + ", " +
                "viewBoundCallback=" + null + ", " +
                "callback=" + null + ", " +
                "dismissOnSelect=" + false +
                ")"
        }

        override val callback: (() -> Unit)?
            get() = null

        override val dismissOnSelect: Boolean
            get() = false

        override val viewBoundCallback: ViewBoundCallback?
            get() = null
    }

    class PopupMenuCustomItem(
        val layoutResId: Int,
        override val viewBoundCallback: ViewBoundCallback?,
        override val callback: (() -> Unit)?,
        override val dismissOnSelect: Boolean,
    ) : PopupMenuItem(callback, dismissOnSelect, viewBoundCallback) {

        /**
         * Equality covers all four fields. Lambdas usually compare by identity, so two items built
         * with separately created lambdas are not equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PopupMenuCustomItem) return false
            val otherItem = other as PopupMenuCustomItem?
            return layoutResId == otherItem!!.layoutResId &&
                viewBoundCallback == otherItem.viewBoundCallback &&
                callback == otherItem.callback &&
                dismissOnSelect == otherItem.dismissOnSelect
        }

        /**
         * The hash combines the same four fields in the same order with the 31 multiplier, staying
         * consistent with equals.
         */
        override fun hashCode(): Int {
            var result = layoutResId
            result = 31 * result + (viewBoundCallback?.hashCode() ?: 0)
            result = 31 * result + (callback?.hashCode() ?: 0)
            result = 31 * result + if (dismissOnSelect) 1 else 0
            return result
        }

        override fun toString(): String {
            return "PopupMenuCustomItem(" +
                "layoutResId=" + layoutResId + ", " +
                "viewBoundCallback=" + viewBoundCallback + ", " +
                "callback=" + callback + ", " +
                "dismissOnSelect=" + dismissOnSelect +
                ")"
        }
    }

    class PopupMenuSection(
        title: CharSequence?,
        val items: List<PopupMenuItem>,
    ) {
        // The title passed in is not kept; sections are always untitled.
        val title: CharSequence? = null

        /**
         * Because title is always null, equality and the hash depend on the items list alone,
         * which is compared element by element through each item's equals.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PopupMenuSection) return false
            val othersection = other as PopupMenuSection
            return title == othersection.title &&
                items == othersection.items
        }

        override fun hashCode(): Int {
            var result = title?.hashCode() ?: 0
            result = 31 * result + (items.hashCode())
            return result
        }

        override fun toString(): String {
            return "PopupMenuSection(" +
                "title=" + title + ", " +
                "items=" + items +
                ")"
        }
    }
}
