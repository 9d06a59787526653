/*
 * Callable wrapper passing its stored delay to managePromotions.viewPromotion.
 */
package unnamed

class ViewPromotionAction(
    private val viewModel: WorkViewModel,
    private val delay: Long
) {
    suspend operator fun invoke() {
        viewModel.managePromotions.viewPromotion(delay)
    }
}
