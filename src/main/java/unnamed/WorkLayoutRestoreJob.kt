/*
 * Restores a saved work layout into a WorkActivity, step by step, suspending while the
 * asynchronous loads finish. run takes the first value item as the current frame and waits for its
 * background image. It then fills each rich-text segment with its HTML, fonts and style, applies
 * the saved visibility to the thumbnail views, and adds a sticker for each sticker layer. Finally
 * it reinserts the text layer at the first value item's position and dismisses the progress
 * indicator.
 */
package unnamed

import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.View
import androidx.core.view.children
import androidx.core.view.forEach
import com.chinalwb.are.AREditText
import com.dornenex.toxx.R
import com.xiaopo.flying.sticker.DrawableSticker
import com.dornenex.toxx.app.work.WorkActivity
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.delay
import kotlinx.coroutines.yield

class WorkLayoutRestoreJob(
    private val items: List<Article.Item>,
    private val activity: WorkActivity,
) {

    suspend fun run() {
        // With no ItemValue in items, indexOfFirst gives -1 and items[-1] throws before require
        // runs; otherwise require only smart-casts firstItem.
        val firstItemIndex = items.indexOfFirst { it is Article.Item.ItemValue }
        val firstItem = items[firstItemIndex]
        require(firstItem is Article.Item.ItemValue)

        activity.viewModel.currentFrame = firstItem.frame
        suspendCoroutine<Unit> { continuation ->
            // the frame callback may be invoked more than once; resume only the first time
            var resumed = false
            activity.loadBackgroundImage(
                firstItem.frame,
                checkLength = false,
                discardContent = false,
                onError = {},
                onSuccess = {
                    if (!resumed) {
                        resumed = true
                        continuation.resume(Unit)
                    }
                }
            )
        }
        // Suspends once more so other coroutines on the dispatcher run before the segment views
        // are filled.
        yield()

        // Counts only AREditText children, so other children do not shift it: for children
        // [editor, thumbnail, editor] the editors use indices 0 and 1.
        var segmentIndex = 0
        activity.binding.layoutWorkTextGround.forEach { segmentView ->
            if (segmentView is AREditText) {
                // Unlike contents and customAreas, which fall back to empty text or no style
                // through getOrNull, areas is indexed directly, so it needs an entry for every
                // editor.
                activity.setSegmentWidth(firstItem.frame.areas[segmentIndex])

                val html = firstItem.contents.getOrNull(segmentIndex).orEmpty()
                EditTextHelper.setHtml(segmentView, html)

                val style = firstItem.customAreas.getOrNull(segmentIndex)
                style?.fontUrl?.let { fontUrl ->
                    val fontFile = activity.viewModel.loadFontFile(fontUrl)
                    // Reuses the bold flag already tagged on the view, defaulting to false.
                    val isBold = segmentView.getTag(R.id.tag_font_is_bold) as? Boolean ?: false
                    activity.applyFontTypeface(segmentView, fontFile, isBold)
                    segmentView.setTag(R.id.tag_font_url, fontUrl)
                }

                // Swaps the font tags in the loaded text for typefaces read from each tag's source
                // file.
                SuperTypefaceSpan.replaceTagWithTypeface(segmentView.editableText) { tag ->
                    val file = activity.viewModel.loadFontFile(tag.source)
                    TypefaceLoader.INSTANCE.loadFromFile(file)
                }

                style?.let { value ->
                    value.textColor?.let { converted ->
                        segmentView.setTextColor(converted)
                    }
                    value.alignment?.let { alignment ->
                        segmentView.gravity = alignment.toGravity()
                    }
                    value.textSize?.let { size ->
                        segmentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size.toFloat())
                    }
                }

                segmentIndex++
            }
        }

        delay(300L)

        activity.binding.scrollWork.awaitNextLayoutWithTimeout()

        if (firstItem.stickerState.isNotEmpty()) {
            // views marked to stay in the end take the remaining visibility values
            val bringToFrontChildren = mutableListOf<View>()
            // One index runs over stickerState, first for the ordinary thumbnails and then for
            // those marked inTheEnd. For thumbnails [A(end), B, C] and state [true, false, true],
            // B is shown, C hidden and A shown; a missing entry hides its view.
            var valueIndex = 0
            activity.binding.layoutWorkTextGround.children.forEach { view ->
                if (view is ImageThumbnailView) {
                    if (view.inTheEnd) {
                        bringToFrontChildren.add(view)
                    } else {
                        val isVisible = firstItem.stickerState.getOrNull(valueIndex) == true
                        view.alpha = if (isVisible) 1f else 0f
                        valueIndex++
                    }
                }
            }
            bringToFrontChildren.forEach { v ->
                val isVisible = firstItem.stickerState.getOrNull(valueIndex) == true
                v.alpha = if (isVisible) 1f else 0f
                valueIndex++
            }
        }

        val lastIndex = items.lastIndex
        for (i in 0..lastIndex) {
            val item = items[i]
            if (item is Article.Item.StickerLayer) {
                val imageContent = item.source
                // Suspends until the drawable arrives, so stickers are added one at a time in
                // items order.
                val stickerDrawable = suspendCoroutine<Drawable> { continuation ->
                    activity.loadStickerDrawable(imageContent) { drawable ->
                        continuation.resume(drawable)
                    }
                }
                yield()
                val stickerInfo = StickerEntity(Long.MAX_VALUE, "", "", ProductInfo.DEFAULT)
                stickerInfo.pendingId = item.categoryId
                val sticker = DrawableSticker(stickerDrawable)
                sticker.data = stickerInfo
                sticker.setTag(R.id.tag_sticker_image_content, imageContent)
                activity.binding.viewWorkSticker.addSticker(
                    sticker,
                    item.centerX, item.centerY, item.rotation.toInt(), item.widthPercent, item.flipHorizontally,
                    item.flipVertically, false
                ) {}
            }
        }

        // Keeps the layout params before removing the view, so it is re-added with the same params
        // at child index firstItemIndex. For example, firstItemIndex 2 makes it the third child.
        val layoutParams = activity.binding.layoutWorkTextGround.layoutParams
        activity.binding.viewWorkSticker.removeView(activity.binding.layoutWorkTextGround)
        activity.binding.viewWorkSticker.addView(
            activity.binding.layoutWorkTextGround, firstItemIndex, layoutParams
        )

        activity.progressHelper?.dismiss()
        // Clearing the reference leaves nothing for a later dismiss to act on.
        activity.progressHelper = null
    }

}
