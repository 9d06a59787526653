/*
 * Sets up the app process at startup: it creates a stored key pair once, resolves a distribution
 * channel string and decides whether the SDKs start now or later. onCreate resolves the channel
 * field first, because initSdks and the pre-init call both read it. Background coroutines on
 * GlobalScope run the injected startup use cases and a one-time user property refresh, so they may
 * finish after onCreate returns. The class also gives WorkManager its injected worker factory and
 * runs APK downloads off the main thread.
 */
package com.dornenex.toxx

import android.app.Application
import android.content.Context
import android.content.IntentFilter
import android.content.SharedPreferences
import android.os.Build
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import android.webkit.WebView
import android.widget.Toast

import androidx.work.Configuration

import com.tencent.bugly.crashreport.CrashReport
import com.tencent.tauth.Tencent
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import com.umeng.socialize.PlatformConfig

import java.io.File
import java.security.KeyPairGenerator
import java.util.Collections
import java.util.HashMap

import javax.inject.Inject

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import net.time4j.android.ApplicationStarter

import org.json.JSONException
import org.json.JSONObject

import unnamed.AdLoader
import unnamed.ApkUpdater
import unnamed.AppCallback
import unnamed.BaseApplication
import unnamed.BitmapUtils
import unnamed.ChannelInfo
import unnamed.ConfigValues
import com.dornenex.toxx.domain.usecases.storage.DownloadApk as DownloadApkUseCase
import unnamed.EncryptionUtils
import com.dornenex.toxx.domain.usecases.launch.LoadConfig as LoadConfigUseCase
import unnamed.LogTree
import unnamed.MainViewModel
import unnamed.PreferenceUtils
import javax.inject.Provider
import unnamed.SdkInitializer
import unnamed.SyncSettings
import timber.log.Timber
import com.dornenex.toxx.data.worker.di.DaggerAwareWorkerFactory as ToxxWorkerFactory
import unnamed.UpdateInstallTime
import unnamed.UpdateProState
import unnamed.TryToRefreshUserProperty as UserPropertyRefresher
import unnamed.invoke
import unnamed.ViewUtils2

class Toxx : BaseApplication(),
    MainViewModel.FlagSource,
    ApkUpdater,
    AppCallback,
    SdkInitializer,
    Configuration.Provider {

    /**
     * Field-injected dependencies are read in onCreate after super.onCreate() returns, so they
     * must be set by that point.
     */
    @Inject
    lateinit var timerStore: UpdateProState

    @Inject
    lateinit var settingsStore: LoadConfigUseCase

    @Inject
    lateinit var startupHelper: AdLoader

    @Inject
    lateinit var initializer: UpdateInstallTime

    @Inject
    lateinit var channelProvider: ConfigValues

    @Inject
    lateinit var preferences: SharedPreferences

    @Inject
    lateinit var dataProvider: Provider<UserPropertyRefresher>

    @Inject
    lateinit var workerFactoryProvider: Provider<ToxxWorkerFactory>

    @Inject
    lateinit var apkDownloaderProvider: Provider<DownloadApkUseCase>

    /**
     * Assigned near the top of onCreate; initSdks reads it, so initSdks must not run before that
     * assignment.
     */
    lateinit var channel: String

    /**
     * Only changed by isEnabled.
     */
    var started: Boolean = false

    override fun onCreate() {
        super.onCreate()

        // Generate and store a key pair on first launch
        val encryptedPreferences = EncryptionUtils.getEncryptedPreferences(this)
        // Runs only when no public key is stored yet, so the pair is created once per install
        // unless that entry is cleared.
        if (!encryptedPreferences.contains(EncryptionUtils.publicKeyPrefKey)) {
            val keyPairGenerator = KeyPairGenerator.getInstance(ViewUtils2.decode(""))
            keyPairGenerator.initialize(2048)
            val keyPair = keyPairGenerator.generateKeyPair()
            val publicKey = Base64.encodeToString(keyPair.public.encoded, Base64.NO_WRAP)
            val privateKey = Base64.encodeToString(keyPair.private.encoded, Base64.NO_WRAP)
            // Writes the Base64 public and private key plus ten further string entries, each the
            // shared prefix joined to another value, in one apply() batch.
            with(encryptedPreferences.edit()) {
                putString(EncryptionUtils.publicKeyPrefKey, publicKey)
                putString(EncryptionUtils.encryptedKeyPrefKey, privateKey)
                val prefix = ViewUtils2.decode("")
                putString(ViewUtils2.decode(""), prefix + ViewUtils2.decode(""))
                putString(ViewUtils2.decode(""), prefix + ViewUtils2.decode(""))
                putString(ViewUtils2.decode(""), prefix + ViewUtils2.decode(""))
                putString(ViewUtils2.decode(""), prefix + ViewUtils2.decode(""))
                putString(ViewUtils2.decode(""), prefix + ViewUtils2.decode(""))
                putString(ViewUtils2.decode(""), prefix + ViewUtils2.decode(""))
                putString(ViewUtils2.decode(""), prefix + ViewUtils2.decode(""))
                putString(ViewUtils2.decode(""), prefix + ViewUtils2.decode(""))
                putString(ViewUtils2.decode(""), prefix + ViewUtils2.decode(""))
                putString(ViewUtils2.decode(""), prefix + ViewUtils2.decode(""))
                apply()
            }
        }

        // Time4A setup: Android resource loader and time zone change tracking
        ApplicationStarter.initialize(this, false)


        // Lookup order is the saved "channel" preference, then channelProvider.key, then the
        // channel JSON read from the installed APK file, and "unknown" if all of these fail.
        channel = PreferenceUtils.getStringOrElse(PreferenceUtils.default(this), "channel") {
            channelProvider.key ?: run {
                // Any Throwable while reading the APK path yields null, which the empty check
                // below turns into a null ChannelInfo.
                val sourceDir: String? = try {
                    applicationInfo?.sourceDir
                } catch (e: Throwable) {
                    null
                }
                val channelInfo: ChannelInfo? =
                    if (TextUtils.isEmpty(sourceDir)) {
                        null
                    } else {
                        val sourceFile = File(sourceDir!!)
                        var sourceObj: HashMap<String, String>? = null
                        try {
                            val apkSource = BitmapUtils.readChannelJson(sourceFile)
                            if (apkSource != null) {
                                val sourceJson = JSONObject(apkSource)
                                val ite = sourceJson.keys()
                                sourceObj = HashMap<String, String>()
                                while (ite.hasNext()) {
                                    val key = ite.next().toString()
                                    // getString is used for every key. For example,
                                    // {"channel":"store1","a":"b"} gives the map {channel=store1,
                                    // a=b}.
                                    sourceObj [key] = sourceJson.getString(key)
                                }
                            }
                        } catch (e: JSONException) {
                            // A malformed channel JSON drops the whole map, so the channel falls
                            // back to "unknown".
                            e.printStackTrace()
                            sourceObj = null
                        }
                        if (sourceObj != null) {
                            val channel = sourceObj["channel"]
                            // The "channel" entry is taken out so the remaining entries become the
                            // ChannelInfo extras; if there is no such key, the channel is null and
                            // resolves to "unknown".
                            sourceObj.remove("channel")
                            ChannelInfo(channel, sourceObj)
                        } else {
                            null
                        }
                    }
                channelInfo?.channel ?: "unknown"
            }
        }

        // Chooses between two key literals depending on whether the channel equals "googleplay".
        UMConfigure.preInit(this, if (channel == "googleplay") "" else "", channel)

        val initAnalyticsOnCreate = PreferenceUtils.getBoolean(
            this, "init_analytics_on_create", false
        )
        // This reads the stored preference, not the resolved channel field, so a channel that came
        // only from the fallback counts here only if the preference holds it.
        val googleRelease = PreferenceUtils.getString(
            PreferenceUtils.default(this), "channel", "unknown"
        ) == "googleplay"
        // After one call to initSdks the stored flag is true, so from the next launch on the SDKs
        // start here in onCreate.
        if (initAnalyticsOnCreate || googleRelease) {
            initSdks()
        }

        GlobalScope.launch {
            // application is set before the use cases run, and the three use cases run one after
            // another in this order.
            SyncSettings.application = this@Toxx
            SyncSettings.setPinnedTimer(
                PreferenceUtils.default(this@Toxx).getLong("pref_pinned_timer", 0L)
            )
            timerStore()
            settingsStore()
            initializer()
        }

        // Secondary processes need their own WebView data directory
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val processName = Application.getProcessName()
            val packageName = packageName
            // Only secondary processes get a suffix. For example, "com.dornenex.toxx:remote" gives
            // "remote". The suffix has to be set before that process first uses WebView.
            if (processName != packageName) {
                WebView.setDataDirectorySuffix(processName.removePrefix("$packageName:"))
            }
        }

        val migrateUserPro = preferences.getBoolean("migrate_user_property", true)
        if (migrateUserPro) {
            // The flag is cleared before the refresh is launched, so the refresh is tried once per
            // install even if it then fails.
            with(preferences.edit()) {
                putBoolean("migrate_user_property", false)
                apply()
            }
            GlobalScope.launch {
                dataProvider.get().invoke()
            }
        }
    }

    /**
     * The first call returns false and every later call returns true.
     */
    override fun isEnabled(): Boolean {
        if (!started) {
            started = true
            return false
        }
        return true
    }


    override fun initAnalytics() = initSdks()

    override fun refresh() = initSdks()

    /**
     * Each flag starts its own SDK group independently. The persisted flag is set on every call,
     * even when all three flags are false.
     */
    override fun initSdks(crashlytics: Boolean, analytics: Boolean, startup: Boolean) {
        PreferenceUtils.putBoolean(this, "init_analytics_on_create", true)
        if (crashlytics) {
            CrashReport.initCrashReport(
                this, "", false, CrashReport.UserStrategy(this)
                    .apply {
                        // The crash report strategy is tagged with the resolved channel.
                        appChannel = channel
                    })
        }

        if (analytics) {
            UMConfigure.init(this, if (channel == "googleplay") "" else "", channel, UMConfigure.DEVICE_TYPE_PHONE, "")
            MobclickAgent.setCatchUncaughtExceptions(false)
            MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)
            Tencent.setIsPermissionGranted(true)
            PlatformConfig.setWeixin("", "")
            PlatformConfig.setQQZone("", "")

            // A new LogTree is planted on each call made with analytics set to true.
            Timber.plant(LogTree(this))
        }

        // initialized is set before init, so repeated calls start the startup helper at most once
        // per process.
        if (startup && !startupHelper.initialized) {
            startupHelper.initialized = true
            startupHelper.init(this)
        }
    }

    override fun getWorkManagerConfiguration(): Configuration {
        // The worker factory is fetched from its Provider only when WorkManager asks for its
        // configuration.
        return Configuration.Builder().setWorkerFactory(workerFactoryProvider.get()).build()
    }

    override fun downloadApk(apkUrl: String) {
        // The toast is shown on the calling thread before the download use case starts in a
        // GlobalScope coroutine.
        Toast.makeText(this, R.string.apk_downloading, Toast.LENGTH_SHORT).show()
        GlobalScope.launch {
            apkDownloaderProvider.get().invoke(apkUrl)
        }
    }
}
