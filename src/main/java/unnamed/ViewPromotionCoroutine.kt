/*
 * Runs the owner's promotion-view call for one promotion id.
 */
package unnamed

class ViewPromotionCoroutine(
    private val owner: MainViewModel,
    private val promotionId: Long
) {
    suspend operator fun invoke() {
        owner.managePromotions.viewPromotion(promotionId)
    }
}
