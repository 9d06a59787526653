/*
 * Exposes the injected mapper as a function type, delegating conversion to mapWith.
 */
package unnamed

import com.dornenex.toxx.data.data.NoteFrameCategoryData

class NoteFrameCategoryMapper(
    val mapper: NoteFrameCategoryDataMapper,
) : (NoteFrameCategoryData) -> NoteFrameCategory {
    override fun invoke(n: NoteFrameCategoryData) = n.mapWith(mapper)
}
