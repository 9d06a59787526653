package unnamed

/**
 * Categories in descending sort index (CategoryEntity.order) order, as the home list shows them.
 */
class SortComparator : Comparator<CategoryEntity> {
    override fun compare(first: CategoryEntity, second: CategoryEntity): Int = second.order.compareTo(first.order)
}
