/*
 * Exposes the injected mapper as a function type, delegating conversion to mapWith.
 */
package unnamed

import com.dornenex.toxx.data.data.NoteBrushCategoryData

class NoteBrushCategoryMapper(
    val mapper: NoteBrushCategoryDataMapper,
) : (NoteBrushCategoryData) -> NoteBrushCategory {
    override fun invoke(n: NoteBrushCategoryData) = n.mapWith(mapper)
}
