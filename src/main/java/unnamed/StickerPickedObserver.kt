package unnamed

import android.widget.Toast
import com.dornenex.toxx.R
import com.dornenex.toxx.app.work.WorkActivity
import com.xiaopo.flying.sticker.DrawableSticker

/**
 * A sticker picked in the sticker panel (WorkViewModel.historyState, SelectStickerTask): its picture goes onto the
 * page at the centre, selected; a failed load says so.
 */
class StickerPickedObserver(private val activity: WorkActivity) : (DataResult<Pair<StickerEntity, ImageSource>>) -> Unit {
    override fun invoke(result: DataResult<Pair<StickerEntity, ImageSource>>) {
        when (result) {
            is DataResult.Success -> {
                val (entity, source) = result.data
                activity.loadStickerDrawable(source) { drawable ->
                    val sticker = DrawableSticker(drawable)
                    sticker.data = entity
                    sticker.setTag(R.id.tag_sticker_image_content, source)
                    activity.binding.viewWorkSticker.addSticker(sticker, 0.5f, 0.5f, 0, 0f, false, false, true) {}
                }
            }
            is DataResult.Failure ->
                Toast.makeText(activity, BitmapUtils.getErrorMessage(activity, result.exception), Toast.LENGTH_SHORT).show()
        }
    }
}
