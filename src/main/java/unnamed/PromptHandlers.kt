package unnamed

import com.dornenex.toxx.ui.MainActivity

/** The start pop-up's close (DispatchConsumer's MainActivity kind): the pop-up stays shown once, nothing follows. */
class PromptDismissHandler(private val activity: MainActivity) : () -> Unit {
    override fun invoke() = Unit
}

/** The start pop-up's picture tapped (DispatchConsumer's MainActivity kind): where it leads opens. */
class PromptConfirmHandler(private val activity: MainActivity, private val prompt: PopupEntity) : () -> Unit {
    override fun invoke() {
        DownloadUtils.openUrl(activity, prompt.jumpContent)
    }
}
