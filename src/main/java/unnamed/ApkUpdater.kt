package unnamed

/**
 * Implemented by the Application: downloads and installs an update APK outside the store.
 */
interface ApkUpdater {
    fun downloadApk(apkUrl: String)
}
