package unnamed

import com.dornenex.toxx.app.work.WorkActivity

/** The work editor's edit page (the page as it is saved) opens and closes with WorkViewModel.editMode. */
class EditModeObserver(
    private val activity: WorkActivity,
    private val exitCallback: SavingOnBackPressedCallback
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        activity.setEditMode(exitCallback, value)
    }
}
