package unnamed

data class ProductInfoEntity(
    val isLocked: Boolean,
    val unlockByAds: Boolean = false
) {
    companion object {
        val DEFAULT = ProductInfoEntity(false, false)
    }
}
