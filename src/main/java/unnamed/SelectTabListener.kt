package unnamed

/** A tab of the gold shop picked (0 diary frames, 1 note backgrounds, 2 wallpapers). */
class SelectTabListener(private val viewModel: BonusViewModel) : (Int) -> Unit {
    override fun invoke(tab: Int) {
        viewModel.currentTabData.value = tab
    }
}
