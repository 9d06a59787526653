package unnamed

/** A reached task's gold collected. */
class ReceiveBonusListener(private val viewModel: BonusViewModel) : (TaskItem) -> Unit {
    override fun invoke(item: TaskItem) = viewModel.claimTaskBonus(item.task)
}
