package unnamed

import android.content.res.Resources
import android.graphics.Bitmap
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dornenex.toxx.app.list.category.EditCategoryFragment
import com.dornenex.toxx.app.timer.style.TimerStyleFragment
import com.dornenex.toxx.app.work.WorkActivity
import com.dornenex.toxx.app.work.frame.FrameFragment
import unnamed.RecordEntity
import com.xiaopo.flying.sticker.StickerParentView
import java.io.IOException
import androidx.paging.PagedList
import com.bumptech.glide.signature.ObjectKey
import com.mikepenz.fastadapter.FastAdapter
import retrofit2.Response
import retrofit2.Call
import retrofit2.Callback
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import android.graphics.drawable.BitmapDrawable

/** Runs one of several deferred actions, selected by [type], with up to three captured values. */
class DispatchRunnable : Runnable {

    /**
     * Set by the constructor used; run() casts first, second and third back to that constructor's
     * parameter types, so a type and its values must always match.
     */
    val type: Int
    /**
     * Nullable only because types 3 and 5 accept a null TimerStyleState.
     */
    val first: Any?
    val second: Any
    val third: Any

    constructor(first: FragmentEditCategoryBinding, second: EditCategoryFragment, third: StickerParentView) {
        this.type = 1
        this.first = first
        this.second = second
        this.third = third
    }

    constructor(first: EditCategoryFragment, second: String, third: (Bitmap?) -> Unit) {
        this.type = 2
        this.first = first
        this.second = second
        this.third = third
    }

    constructor(first: PagedList<*>?, second: TimerStyleFragment, third: FastAdapter<*>) {
        this.type = 3
        this.first = first
        this.second = second
        this.third = third
    }

    constructor(first: WorkActivity, second: ImageSource, third: (android.graphics.drawable.Drawable) -> Unit) {
        this.type = 4
        this.first = first
        this.second = second
        this.third = third
    }

    constructor(first: PagedList<*>?, second: FrameFragment, third: RecyclerView) {
        this.type = 5
        this.first = first
        this.second = second
        this.third = third
    }

    constructor(
        first: Call<Any?>,
        second: Callback<Any?>,
        third: Throwable
    ) {
        this.type = 6
        this.first = first
        this.second = second
        this.third = third
    }

    constructor(
        first: Call<Any?>,
        second: Callback<Any?>,
        third: Response<Any?>
    ) {
        this.type = 7
        this.first = first
        this.second = second
        this.third = third
    }

    override fun run() {
        when (type) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val dispatcher = first as ResultDispatcher
                val url = second as String
                val result = third as List<String>
                dispatcher.listener.onResult(url, result)
            }

            1 -> {
                val binding = first as FragmentEditCategoryBinding
                val fragment = second as EditCategoryFragment
                val stickerParentView = third as StickerParentView

                val stickerView = binding.viewEditCategorySticker
                // When no sticker is being handled, nothing is uploaded.
                stickerView.currentHandlingItem?.let { item ->
                    val sticker = item.sticker
                    val center = sticker.mappedCenterPoint
                    // Position is taken relative to the view's width and height, then shifted by
                    // 0.03 on each axis.
                    val x = center.x / stickerView.width +
                            0.03f
                    val y = center.y / stickerView.height +
                            0.03f
                    // The sticker's data must be its RecordEntity (set when it was put on the cover), or this cast throws
                    // ClassCastException.
                    val bubble = sticker.data as RecordEntity
                    val name = bubble.fullSizeImageUrl
                    val stickerPlacement = StickerPlacement(
                        stickerView, bubble, x, y, sticker, stickerParentView
                    )
                    fragment.lifecycleScope
                        .launch(block = StickerUploadTask(fragment, name, stickerPlacement, null))
                }
            }

            2 -> {
                val fragment = first as EditCategoryFragment
                val path = second as String
                @Suppress("UNCHECKED_CAST")
                val callback = third as (Bitmap?) -> Unit

                val request = Glide.with(fragment)
                    .asBitmap()
                    .load(path)

                // Target size is 280 by 312.7 dp, converted to pixels.
                val width = dpToPx(fragment.requireContext(), 280)
                val height = dpToPxFloat(fragment.requireContext(), 312.7f)
                request.into(
                    EditCategoryBitmapTarget(fragment, { drawable -> callback((drawable as BitmapDrawable).bitmap) }, width, height.toInt())
                )
            }

            3 -> {
                val timerStyleState = first as PagedList<*>?
                val fragment = second as TimerStyleFragment
                val fastAdapterRef = third as FastAdapter<*>

                // Acts only for a non-empty list, while the view is available and no
                // style has been chosen yet.
                if (
                    timerStyleState != null &&
                    timerStyleState.size != 0 &&
                    fragment.isViewAvailable() &&
                    fragment.getViewModel().selectedStyle.value == null
                ) {
                    // Selects the category of the first adapter item; with no first item, run()
                    // returns without selecting.
                    fragment.getViewModel().selectCategory(
                        (fastAdapterRef.getItem(0) as? StickerRow)?.category ?: return
                    )
                }
            }

            4 -> {
                val activity = first as WorkActivity
                val imageSource = second as ImageSource
                @Suppress("UNCHECKED_CAST")
                val callback = third as (android.graphics.drawable.Drawable) -> Unit

                // Screen width minus 50 dp: on a 1080-pixel-wide screen where 50 dp is 150 px, the
                // width is 930.
                val width = Resources.getSystem().displayMetrics.widthPixels -
                        dpToPx(activity, 50)
                var request = Glide.with(activity)
                    .asBitmap()
                    .load(imageSource.getModel())

                // The request gets an ObjectKey only when a last-modified value exists; otherwise
                // it stays unchanged.
                imageSource.getLastModified()?.let { lastModified ->
                    request = request.signature(ObjectKey(lastModified))
                }

                request.into(
                    ActivityBitmapTarget(activity, callback, width)
                )
            }

            5 -> {
                val timerStyleState = first as PagedList<*>?
                val fragment = second as FrameFragment
                val recyclerView = third as RecyclerView
                // Same guard as type 3, without the check for a selected style; a missing selected
                // category passes a null id.
                if (timerStyleState != null &&
                    timerStyleState.size != 0 &&
                    fragment.isViewAvailable()
                ) {
                    recyclerView.getFastAdapter(
                        FrameSelectAction(
                            fragment.getViewModel().selectedCategory.value?.id,
                            fragment,
                            recyclerView
                        )
                    )
                }
            }

            6 -> {
                @Suppress("UNCHECKED_CAST")
                val reporter = first as Call<Any?>
                @Suppress("UNCHECKED_CAST")
                val callback = second as Callback<Any?>
                val throwable = third as Throwable

                callback.onFailure(reporter, throwable)
            }

            else -> {
                // Reached by type 7 and by any type without its own branch.
                @Suppress("UNCHECKED_CAST")
                val reporter = first as Call<Any?>
                @Suppress("UNCHECKED_CAST")
                val callback = second as Callback<Any?>
                @Suppress("UNCHECKED_CAST")
                val response = third as Response<Any?>

                // A call canceled after its response arrived is reported as a failure with
                // IOException("Canceled"), and the response is not delivered.
                when {
                    reporter.isCanceled() -> callback.onFailure(
                        reporter,
                        IOException("Canceled")
                    )

                    else -> callback.onResponse(reporter, response)
                }
            }
        }
    }
}
