/*
 * Sets up a focusable PopupWindow for an anchored menu, sized from dimension resources and a
 * themed attribute set. Construction reads the maximum and minimum widths and a width unit, then
 * offsets, anchor overlap, shadow factor and paddings. Constructor offsets, when given, replace
 * the themed ones. A non-zero fixedContentWidth goes through setContentWidth, which adds the
 * background's horizontal padding. The companion looks up two non-public PopupWindow methods by
 * reflection once and leaves each null when it is not found.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow
import com.dornenex.toxx.R
import java.lang.reflect.Method

/**
 * Popup window that takes its widths, offsets and paddings from the popup menu style attributes.
 */
@SuppressLint("PrivateResource,RestrictedApi")
class MaterialRvPopupWindow(
    val context: Context,
    var menuResId: Int,
    val fixedContentWidth: Int,
    verticalOffsetArg: Int?,
    horizontalOffsetArg: Int?,
) {
    /**
     * Reused to receive the background padding, so setContentWidth allocates nothing.
     */
    val tempRect = Rect()
    var anchorView: View? = null
    /**
     * Stays WRAP_CONTENT until setContentWidth runs.
     */
    var width: Int = ViewGroup.LayoutParams.WRAP_CONTENT

    val windowManagerLazy = lazy { context.getSystemService(Context.WINDOW_SERVICE) as WindowManager }
    /**
     * INPUT_METHOD_NEEDED lets the popup work with the soft keyboard, and focusability lets it
     * take key and touch focus.
     */
    val popupWindow = PopupWindow(context, null, 0).apply {
        inputMethodMode = PopupWindow.INPUT_METHOD_NEEDED
        isFocusable = true
    }
    val maxContentWidth: Int
    val minContentWidth: Int
    val widthUnit: Int
    var horizontalOffset: Int = 0
    var verticalOffset: Int = 0
    val overlapAnchor: Boolean
    val shadowFactor: Float

    var dropDownListener: MenuAdapter? = null
    val paddingBottom: Int
    val paddingStart: Int
    val paddingEnd: Int
    val paddingTop: Int

    init {
        maxContentWidth = context.resources.getDimensionPixelSize(R.dimen.mpm_popup_menu_max_width)
        minContentWidth = context.resources.getDimensionPixelSize(R.dimen.mpm_popup_menu_min_width)
        widthUnit = context.resources.getDimensionPixelSize(R.dimen.mpm_popup_menu_width_unit)

        // With a null attribute set the values come from the theme. The indices read below are
        // positions in PopupStyleables.attributes and must keep matching its order.
        val a = context.obtainStyledAttributes(
            null,
            PopupStyleables.attributes
        )

        // Precedence is the constructor argument, then the theme value, then 0.
        this.horizontalOffset = horizontalOffsetArg ?: a.getDimensionPixelOffset(
            2,
            0
        )
        this.verticalOffset = verticalOffsetArg ?: a.getDimensionPixelOffset(
            3,
            0
        )
        this.overlapAnchor = a.getBoolean(1, false)
        this.shadowFactor = a.getFloat(0, 0.3f)
        this.paddingBottom = a.getDimensionPixelSize(4, 0)
        this.paddingStart = a.getDimensionPixelSize(6, 0)
        this.paddingEnd = a.getDimensionPixelSize(5, 0)
        this.paddingTop = a.getDimensionPixelSize(7, 0)
        // Must come after the last read, because a recycled TypedArray can't be used again.
        a.recycle()

        // A zero width means no fixed width, so the width stays WRAP_CONTENT.
        fixedContentWidth.takeIf {
            it != 0
        }?.run {
            this@MaterialRvPopupWindow.setContentWidth(fixedContentWidth)
        }
    }

    /**
     * Adds the background's left and right padding to the content width, so 200 with 8 and 8
     * stores 216. With no background the width is stored unchanged.
     */
    fun setContentWidth(width: Int) {
        var mutableWidth = width
        val background = popupWindow.background

        if (background != null) {
            background.getPadding(tempRect)
            mutableWidth += tempRect.left + tempRect.right
        }

        this.width = mutableWidth
    }

    companion object {
        /**
         * Either may be null after loading, so callers must check before invoking them.
         */
        var setClipToScreenEnabledMethod: Method? = null
        var getMaxAvailableHeightMethod: Method? = null

        init {
            try {
                setClipToScreenEnabledMethod = PopupWindow::class.java.getDeclaredMethod(
                    "setClipToScreenEnabled",
                    Boolean::class.javaPrimitiveType
                )
            } catch (e: NoSuchMethodException) {
                Log.i(
                    "MaterialRVPopupWindow",
                    "Could not find method setClipToScreenEnabled() on PopupWindow. Oh well."
                )
            }

            try {
                getMaxAvailableHeightMethod = PopupWindow::class.java.getDeclaredMethod(
                    "getMaxAvailableHeight",
                    View::class.java, Int::class.javaPrimitiveType, Boolean::class.javaPrimitiveType
                )
            } catch (e: NoSuchMethodException) {
                Log.i(
                    "MaterialRVPopupWindow",
                    "Could not find method getMaxAvailableHeight(View, int, boolean) on PopupWindow. Oh well."
                )
            }
        }
    }
}
