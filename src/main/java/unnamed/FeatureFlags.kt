package unnamed

/** Switches the server sets at start (config/launch, read by ConfigRepoImpl.loadAppConfig). */
object FeatureFlags {
    @JvmField var popupEnabled = false
    @JvmField var answerbookUnlockEnabled = false
    @JvmField var noteStickerStoreNewTs = 0L
    @JvmField var notebookStickerStoreNewTs = 0L
    @JvmField var isShowAdConfirm = false
}
