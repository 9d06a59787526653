package unnamed

/** A words category of the explorer: its id, name, mode (the server's word type) and sub-categories. */
data class CategoryState(val id: Long, val name: String, val mode: Int, val categories: List<Category>) {
    data class Category(val id: Long, val name: String)
}
