/*
 * Builds a new TextSticker from a text layer and adds it to the note's work sticker view at the
 * given stage size, copying the angle, relative width and aspect ratio of an existing sticker.
 */
package com.dornenex.toxx.app.note

import com.xiaopo.flying.sticker.TextSticker
import com.xiaopo.flying.note.StickerParentView
import unnamed.NoteLayer
internal suspend fun textStickerAction(
    activity: NoteActivity,
    layer: NoteLayer.NoteTextLayer?,
    stageWidth: Float,
    stageHeight: Float,
    sticker: TextSticker
) {
    // The relative width is the given sticker's width over this view's width, so 200 px in an 800
    // px view gives 0.25; the aspect ratio is that sticker's width over its height.
    val stickerView = activity.binding.viewWorkSticker
    // A null layer returns before anything is built or added.
    val textSticker = activity.applyTextLayer(TextSticker(activity), layer ?: return)
    // call with default arguments; 1728 marks the parameters left at their defaults
    StickerParentView.addStickerWithDefaults(
        stickerView,
        textSticker,
        stageWidth,
        stageHeight,
        sticker.currentAngle,
        sticker.width.toFloat() / activity.binding.viewWorkSticker.width,
        sticker.width.toFloat() / sticker.height,
        false,
        false,
        true,
        false,
        null,
        1728
    )
}
