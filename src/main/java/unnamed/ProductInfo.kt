/*
 * A sticker's lock state. DEFAULT, unlocked with no ad unlock, is what RecordEntity assumes.
 */
package unnamed

data class ProductInfo(
    @JvmField val locked: Boolean,
    @JvmField val unlockByAds: Boolean = false
) {
    companion object {
        @JvmField
        val DEFAULT = ProductInfo(false, false)
    }
}
