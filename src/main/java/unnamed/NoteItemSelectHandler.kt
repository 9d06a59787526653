package unnamed

import com.mikepenz.fastadapter.FastAdapter

/**
 * A locked mood sticker's rewarded ad earned its reward: the sticker is unlocked (kept among the ad loader's unlocked
 * ids), picked, and the sheet can be cancelled again.
 */
class NoteItemSelectHandler(
    private val fragment: ChangeMoodFragment,
    private val item: MoodListItem,
    private val adapter: FastAdapter<MoodListItem>,
    private val position: Int,
    private val binding: ChangeMoodBinding,
) : () -> Unit {
    override fun invoke() {
        fragment.isCancelable = true
        fragment.moodState.get()?.unlockedIds?.add(item.entity.id)
        item.adUnlocked = true
        adapter.notifyAdapterItemChanged(position)
        fragment.viewModel.setMood(item.entity)
        binding.listCategory.smoothScrollToPosition(position)
    }
}
