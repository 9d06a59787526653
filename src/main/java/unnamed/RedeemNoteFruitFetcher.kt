/*
 * Asks the view model's repository to redeem the given note and returns that result unchanged.
 */
package unnamed

class RedeemNoteFruitFetcher(
    private val viewModel: BonusViewModel,
    private val note: BonusItem,
) {
    /**
     * Runs on Dispatchers.IO.
     */
    suspend operator fun invoke(): DataResult<Unit> {
        return viewModel.repo.redeemNoteBackground(note)
    }
}
