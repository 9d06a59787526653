/*
 * Maps brush color data to a ColorItem by letting the data apply the injected ColorTransformer.
 */
package com.dornenex.toxx.data.repositories

import com.dornenex.toxx.data.data.NoteBrushColorData

class NoteBrushColorMapper(
    private val transformer: ColorTransformer
) : (NoteBrushColorData) -> ColorItem {
    override fun invoke(data: NoteBrushColorData): ColorItem {
        return data.applyTransform(transformer)
    }
}
