package unnamed

import com.dornenex.toxx.data.data.ExplorerWordsCategoryData

/** A stored words category with its sub-categories; its word type is its mode. */
class ExplorerWordsCategoryMapper : (ExplorerWordsCategoryData) -> CategoryState {
    override fun invoke(data: ExplorerWordsCategoryData) = CategoryState(
        data.classifyId, data.classifyName, data.wordType,
        data.categoryList.map { CategoryState.Category(it.categoryId, it.categoryName) }
    )
}
