/*
 * Maps text color data to a TextColorItem by letting the data apply the injected ColorTransformer.
 */
package com.dornenex.toxx.data.repositories

import com.dornenex.toxx.data.data.NoteTextColorData

class NoteTextColorMapper(
    private val transformer: ColorTransformer
) : (NoteTextColorData) -> TextColorItem {
    override fun invoke(data: NoteTextColorData): TextColorItem {
        return data.applyTransform(transformer)
    }
}
