package unnamed

/**
 * Host of PpTosDialog (the privacy/terms consent): told whether the user accepted or declined.
 */
interface PpTosCallback {
    fun onConfirm()

    fun onCancel()
}
