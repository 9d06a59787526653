package unnamed

class RedeemNoteFruitFetcher(
    private val viewModel: BonusViewModel,
    private val note: BonusItem,
) {
    /**
     * Runs on Dispatchers.IO; the Int payload may be null even on success.
     */
    suspend operator fun invoke(): DataResult<Int?> {
        return viewModel.repo.redeemNote(note)
    }
}
