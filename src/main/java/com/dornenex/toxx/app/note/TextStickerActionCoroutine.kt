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
    // The new sticker is sized against this view's width and given the source sticker's rotation
    // and width-to-height ratio.
    val stickerView = activity.binding.viewWorkSticker
    val textSticker = NoteActivity.applyTextStyle(activity, TextSticker(activity), layer)
    // call with default arguments; 1728 marks the parameters left at their defaults
    StickerParentView.c(
        stickerView,
        textSticker,
        stageWidth,
        stageHeight,
        sticker.rotation,
        sticker.width / activity.binding.viewWorkSticker.width,
        sticker.width / sticker.height,
        false,
        false,
        true,
        false,
        null,
        1728
    )
}
