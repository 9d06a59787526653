/*
 * Drives the work toolbar's height and opacity, and the root view's bottom padding, frame by frame
 * while the soft keyboard animates in or out. onPrepare runs first: it reads the toolbar's settled
 * height to decide the direction and stores the start and end heights. onProgress then
 * interpolates between those heights on each frame. onEnd hands the height back to WRAP_CONTENT
 * and, after the next layout, publishes toolbar height plus root bottom padding to
 * paddingLiveData. keyboardState.isLoading stays true from onPrepare until onEnd, and
 * DISPATCH_MODE_STOP keeps the insets animation from reaching child views.
 */
package com.dornenex.toxx.app.work.utils

import android.view.View
import android.view.ViewGroup
import androidx.core.view.WindowInsetsAnimationCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.MutableLiveData
import com.dornenex.toxx.app.work.WorkActivity
import unnamed.ActivityWorkBinding
import unnamed.AppUtils
import unnamed.LoadingAdsState

class KeyboardAnimationCallback(
    val keyboardState: LoadingAdsState,
    val binding: ActivityWorkBinding,
    val activity: WorkActivity,
    val paddingLiveData: MutableLiveData<Int>
) : WindowInsetsAnimationCompat.Callback(WindowInsetsAnimationCompat.Callback.DISPATCH_MODE_STOP) {

    /**
     * Whether the keyboard counted as shown before the current animation; it is set only in
     * onPrepare.
     */
    var keyboardVisible = false
    var collapsedHeight = 0
    var expandedHeight = 0

    // 动画开始前 (获取初始位置)
    override fun onPrepare(animation: WindowInsetsAnimationCompat) {
        keyboardState.isLoading = true

        // 此时 binding.toolbarWork 的高度还是键盘未动画前的稳定高度
        val currentH = binding.toolbarWork.height
        // A toolbar taller than 80dp is taken as the keyboard-shown state, so this animation is
        // treated as a hide.
        keyboardVisible = currentH > AppUtils.dpToPx(activity, 80)


        val heightWhenKeyboardHidden = if (binding.toolbarWork.currentMode == 2) {
            AppUtils.dpToPx(activity, 40)
        } else {
            AppUtils.dpToPx(activity, 80)
        }

        // collapsedHeight is the start and expandedHeight the end. For example, with the keyboard
        // hidden and currentMode not 2, the toolbar grows from 80dp to 152dp; when the keyboard
        // was shown, it shrinks from 152dp back to 40dp or 80dp.
        if (keyboardVisible){
            collapsedHeight = AppUtils.dpToPx(activity, 152)
            expandedHeight = heightWhenKeyboardHidden
        } else {
            collapsedHeight = heightWhenKeyboardHidden
            expandedHeight = AppUtils.dpToPx(activity, 152)
        }

    }

    override fun onProgress(
        insets: WindowInsetsCompat,
        runningAnimations: MutableList<WindowInsetsAnimationCompat>
    ): WindowInsetsCompat {
        val animation = runningAnimations.firstOrNull() ?: return insets
        // Only the first running animation is checked, and frames without the IME in its mask are
        // passed through untouched.
        if (animation.typeMask and WindowInsetsCompat.Type.ime() == 0) return insets

        // The bottom inset covers both system bars and IME, so once the keyboard is gone the
        // padding still clears the navigation bar.
        val keyboardInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.ime())
        // fraction 会在 0.0 到 1.0 之间平滑跳动
        val fraction = animation.interpolatedFraction

        // 线性插值计算当前动画该有的高度 (从 collapsedHeight 到 expandedHeight)
        // Y = Y0 * (1 - fraction) + Y1 * fraction
        val nextHeight = (
                fraction.coerceIn(0.0f, 1.0f) * expandedHeight
                        + (1 - fraction.coerceIn(0.0f, 1.0f)) * collapsedHeight
                ).toInt()

        // For example, at fraction 0.25 going from 80dp to 152dp, nextHeight is 0.25*152 + 0.75*80
        // = 98dp in pixels. Alpha follows the raw fraction, so the toolbar fades in during both
        // show and hide.
        binding.toolbarWork.alpha = fraction

        // 实时更新高度和 Padding
        binding.toolbarWork.layoutParams =
            (binding.toolbarWork.layoutParams as ViewGroup.MarginLayoutParams).apply { this.height = nextHeight }
        // The padding is reapplied on every frame so the content tracks the keyboard edge.
        binding.root.setPadding(binding.root.paddingLeft, binding.root.paddingTop, binding.root.paddingRight, keyboardInsets.bottom)

        return insets
    }


    // 动画结束
    override fun onEnd(animation: WindowInsetsAnimationCompat) {
        keyboardState.isLoading = false

        // 动画结束后，立即还原布局，让系统接管
        val h = binding.toolbarWork
        // Full opacity is restored because the last onProgress frame may not have reached fraction
        // 1.
        h.alpha = 1.0f

        val lp = h.layoutParams as ViewGroup.MarginLayoutParams
        // WRAP_CONTENT lets the toolbar size to its content instead of keeping the last
        // interpolated pixel value.
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        h.layoutParams = lp

        // The height is read after the next layout pass, so it is the settled content height.
        h.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View, left: Int, top: Int, right: Int, bottom: Int,
                oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
            ) {
                // The listener removes itself on the first layout, so it fires once per animation
                // end.
                v.removeOnLayoutChangeListener(this)
                val finalContentH = v.height
                val insetPadding = binding.root.paddingBottom
                paddingLiveData.value = finalContentH + insetPadding
            }
        })
    }
}
