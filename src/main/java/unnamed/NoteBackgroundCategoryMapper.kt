/*
 * Wraps the injected mapper as a function type, so each conversion delegates to the input's
 * mapWith call.
 */
package unnamed

import com.dornenex.toxx.data.data.NoteBackgroundCategoryData

class NoteBackgroundCategoryMapper(
    val mapper: Mapper<NoteBackgroundCategoryData, NoteBackgroundCategory>,
) : (NoteBackgroundCategoryData) -> NoteBackgroundCategory {
    override fun invoke(d: NoteBackgroundCategoryData) = d.mapWith(mapper)
}
