/*
 * Runs the main screen. onCreate builds the view binding by hand, wires navigation and
 * edge-to-edge insets, and empties shared ad and sync collections. It then either shows
 * PpTosDialog or starts observing the view model. The first pro-state emission routes startup to
 * one of three places: the pro screen (request 301), the auth screen (302), or the queued dialog
 * through showPaywallIfNeeded. onActivityResult links the returned screens by request code and
 * defers most follow-up work until the activity is resumed. The dialog callbacks lead back into
 * showPaywallIfNeeded or observeViewModel.
 */
package com.dornenex.toxx.ui

import android.content.Intent
import android.content.res.Resources
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.getSystemService
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.navOptions
import androidx.viewbinding.ViewBindings
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.dornenex.toxx.R
import com.dornenex.toxx.app.list.category.CategoryFragment
import kotlinx.coroutines.yield
import unnamed.IntentFactory
import unnamed.AdLoader
import unnamed.AppCallback
import com.dornenex.toxx.app.base.di.BaseInjectableActivity
import com.dornenex.toxx.databinding.ActivityMainBinding
import javax.inject.Inject
import unnamed.ConfigValues
import unnamed.DestinationChangedHandler
import androidx.lifecycle.ViewModelProvider
import unnamed.WindowInsetsHandler
import unnamed.DispatchConsumer
import unnamed.MainViewModel
import unnamed.NavigationAction
import unnamed.PreferenceUtils
import unnamed.ProState
import javax.inject.Provider
import unnamed.PullDiaryDialogFragment
import unnamed.RateAndRedirect
import unnamed.ReviewRequester
import unnamed.RootHost
import unnamed.SnackbarUtils
import unnamed.SyncSettings
import com.dornenex.toxx.app.base.ui.PpTosDialog
import unnamed.PpTosCallback
import unnamed.observe
import unnamed.DownloadUtils.openUrl
import unnamed.safeStartActivity

/**
 * The overrides onConfirm, onCancel and onReconnect serve the implemented callback interfaces.
 * getRootContainer and navBarHeight serve RootHost.
 */
class MainActivity : BaseInjectableActivity(), PpTosCallback, PullDiaryDialogFragment.SyncDialogCallback,
    RootHost {

    @Inject
    lateinit var navigator: IntentFactory
    /**
     * Assigned in onCreate just before setContentView. getRootContainer and the error snackbar
     * read it, so neither may run before onCreate has finished building it.
     */
    lateinit var binding: ActivityMainBinding
    @Inject
    lateinit var proManager: ConfigValues
    @Inject
    lateinit var cacheRef: Provider<AdLoader>

    /**
     * Resolved on first use. The NavHostFragment is found only after setContentView has attached
     * the container, so reading this earlier makes the non-null cast fail.
     */
    val navController: NavController by lazy {
        (supportFragmentManager.findFragmentById(R.id.viewMainFragmentContainer) as NavHostFragment).navController
    }

    /**
     * viewModels is lazy, so viewModelFactory only has to be injected before the first access, not
     * before this property is declared.
     */
    private val viewModel: MainViewModel by viewModels {
        viewModelFactory
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun getRootContainer(): ViewGroup = binding.root

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val inflater = layoutInflater
        // Inflated without a parent. Each required child is looked up by id, and a missing one
        // aborts through throwMissingView before the binding is built from the root and the two
        // children.
        val root = inflater.inflate(R.layout.activity_main, null, false)
        val navigationView = ViewBindings.findChildViewById<MainNavBar>(root, R.id.nav)
            ?: throwMissingView(root, R.id.nav)
        val viewMainFragmentContainer =
            ViewBindings.findChildViewById<FragmentContainerView>(root, R.id.viewMainFragmentContainer)
                ?: throwMissingView(root, R.id.viewMainFragmentContainer)
        binding = ActivityMainBinding(root as FrameLayout, navigationView, viewMainFragmentContainer)
        setContentView(binding.root)

        binding.nav.setListener(WindowInsetsHandler(this))
        navController.addOnDestinationChangedListener(DestinationChangedHandler(this))

        // A transparent status bar plus decorFitsSystemWindows=false lets content draw under the
        // system bars. isAppearanceLightStatusBars=true switches the status bar icons to their
        // dark variant. The DEFAULT insets listener then decides the padding.
        window?.statusBarColor = Color.TRANSPARENT
        val windowInsetsControllerCompat = ViewCompat.getWindowInsetsController(binding.root)
        windowInsetsControllerCompat?.isAppearanceLightStatusBars = true
        WindowCompat.setDecorFitsSystemWindows(window, false)
        ViewCompat.setOnApplyWindowInsetsListener(binding.root, WindowInsetsHandler.DEFAULT)

        // The loader's id sets and the SyncSettings caches are emptied here, so each creation of
        // this activity starts with these shared collections empty.
        val adLoader = cacheRef.get()
        if (adLoader != null) {
            adLoader.ids.clear()
            adLoader.unlockedIds.clear()
            adLoader.categoryIds.clear()
        }

        SyncSettings.cachedItems.clear()
        SyncSettings.cachedKeys.clear()

        // Observation starts only if pp_tos_dialog_shown is already true and either
        // init_analytics_on_create is set or the channel preference matches. On a first launch the
        // flag is false, so the else branch shows the dialog instead.
        if (PreferenceUtils.getBoolean(this, "pp_tos_dialog_shown", false) &&
            (PreferenceUtils.getBoolean(this, "init_analytics_on_create", false)
                    || PreferenceUtils.getString(PreferenceUtils.prefs(this), "channel", "unknown") == "googleplay")
        ) {
            if (!PreferenceUtils.getBoolean(this, "init_analytics_on_create", false)
                && PreferenceUtils.getString(PreferenceUtils.prefs(this), "channel", "unknown") != "googleplay"
                && PreferenceUtils.getBoolean(this, "enable_analytics_for_old_users", true)
            ) {
                (application as AppCallback).initAnalytics()
            }
            observeViewModel()
        } else {
            // Both flags are written before the dialog is shown. The next onCreate therefore takes
            // the observing branch whatever the dialog's outcome, and installs that pass through
            // here have enable_analytics_for_old_users turned off.
            PreferenceUtils.putBoolean(this, "pp_tos_dialog_shown", true)
            PreferenceUtils.putBoolean(this, "enable_analytics_for_old_users", false)

            PpTosDialog().show(supportFragmentManager, null)
        }
    }

    /**
     * Existing observers on both LiveData are removed first. Calling this again, from the snackbar
     * Retry or onReconnect, therefore re-registers them instead of stacking duplicates.
     */
    private fun observeViewModel() {
        val proState = viewModel.proState
        proState.removeObservers(this)
        // The observer removes itself on the first emission, so routing and handleDirection run
        // once per observeViewModel call. Not pro goes to showNetworkOrPaywall, and pro with a
        // user goes to showPaywallIfNeeded. Pro with no user opens the auth screen under request
        // 302; for example, isPro=true and userState null leads to 302.
        observe(proState) { pro ->
            // Only the first pro state is handled
            val lifecycleOwner = viewModel.proState
            lifecycleOwner.removeObservers(this@MainActivity)
            handleDirection(intent)

            val isPro = pro.isPro
            val isLoggedIn = viewModel.userState.value != null
            if (!isPro || isLoggedIn) {
                if (!isPro) {
                    showNetworkOrPaywall(pro)
                } else {
                    showPaywallIfNeeded()
                }
            } else {
                val intent = navigator.createAuthIntent(this@MainActivity)
                startActivityForResult(intent, 302)
            }
        }
        val networkError = viewModel.errorEvents
        networkError.removeObservers(this)
        // Each error event shows an indefinite snackbar. Its Retry action calls observeViewModel
        // again, which re-registers the pro-state observer, so routing runs again on the next
        // emission.
        observe(viewModel.errorEvents) {
            val root = binding.root
            val snackbar = Snackbar.make(
                root,
                root.resources.getText(R.string.error_network),
                Snackbar.LENGTH_INDEFINITE
            )
            snackbar.setAction(R.string.retry) {
                observeViewModel()
            }
            snackbar.show()
        }
    }

    /**
     * The "direction" extra is removed right after reading. If the activity's intent is passed in
     * again, for example after a retry, the action is not repeated. An intent without the extra
     * returns at once.
     */
    private fun handleDirection(intent: Intent?) {
        val direction = intent?.getParcelableExtra<NavigationAction>("direction") ?: return
        intent.removeExtra("direction")
        when (direction) {
            is NavigationAction.OpenLink -> {
                openUrl(this, direction.link, direction.internalH5)
            }

            NavigationAction.Cancel -> {
                val uri = "toxx://settings/feedback".toUri()
                safeStartActivity(Intent(Intent.ACTION_VIEW, uri))
            }

            // Dismiss and EditDiary open the same work screen with -1L and two zeros. Dismiss
            // passes a null diary id, and EditDiary passes the direction's id.
            NavigationAction.Dismiss -> {
                startActivity(navigator.createWorkIntent(this, null, -1L, 0, 0))
            }

            is NavigationAction.EditDiary -> {
                startActivity(navigator.createWorkIntent(this, direction.diaryId, -1L, 0, 0))
            }

            is NavigationAction.CreateDiaryForWidget -> {
                startActivity(
                    navigator.createWorkIntent(
                        this, null, -1L,
                        appWidgetId = direction.appWidgetId, appWidgetType = direction.type
                    )
                )
            }

            is NavigationAction.CreateTimer, is NavigationAction.EditTimer -> {
                // Timer directions travel as the "main_direction" argument. launchSingleTop reuses
                // the timer destination when it is already on top instead of adding another copy.
                val bndl = bundleOf("main_direction" to direction)
                navController.navigate(R.id.dest_timer, bndl, navOptions { launchSingleTop = true })
            }

            else -> {}
        }
    }

    /**
     * The deep link is handled first, then the same intent's direction extra. The flag is added to
     * that intent object itself, so handleDirection receives it with the flag set.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        navController.handleDeepLink(intent?.apply {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        })
        handleDirection(intent)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            200, 201, 202 -> {
                if (resultCode == RESULT_OK) {
                    // Flag 17 is recorded for every successful result with these three codes,
                    // before any review prompt or navigation.
                    viewModel.addFlag(17)
                    if (data != null) {
                        val shouldRate = data.getBooleanExtra("should_rate", false)
                        // The review request runs only while "rated" is false. The second callback
                        // sets it, which blocks later prompts. That callback opens the store
                        // intent when proManager.isReady and the web intent otherwise. The first
                        // callback opens the feedback screen instead.
                        if (shouldRate && !PreferenceUtils.getBoolean(this, "rated", false)) {
                            val requester = ReviewRequester(this, 0)
                            requester.request(
                                {
                                    safeStartActivity(navigator.createFeedbackIntent(this@MainActivity))
                                },
                                {
                                    PreferenceUtils.putBoolean(this@MainActivity, "rated", true)
                                    if (proManager.isReady) {
                                        safeStartActivity(RateAndRedirect.storeIntent(this@MainActivity))
                                    } else {
                                        safeStartActivity(RateAndRedirect.webIntent(this@MainActivity))
                                    }
                                }
                            )
                        }
                    }
                    // launchWhenResumed holds the navigation until the activity is resumed,
                    // because results arrive before onResume.
                    lifecycleScope.launchWhenResumed {
                        // Only request 202 navigates, and only when the current destination is not
                        // home. A missing or -1 category_id navigates home and pops back to an
                        // existing home entry. Any other id, such as 5, opens that category and
                        // pops an existing category entry inclusively, so it is replaced rather
                        // than stacked.
                        if (requestCode == 202) {
                            val navDestination = navController.currentDestination
                            if (navDestination == null || navDestination.id != R.id.dest_home) {
                                val categoryId = data
                                    ?.getLongExtra("category_id", -1L)
                                    ?.takeIf { it != -1L }
                                if (categoryId == null) {
                                    navController.navigate(R.id.dest_home, null, navOptions {
                                        popUpTo(R.id.dest_home) {
                                            inclusive = false
                                        }
                                    })
                                } else {
                                    val bndl = CategoryFragment.createArguments(categoryId)
                                    navController.navigate(R.id.dest_category, bndl, navOptions {
                                        popUpTo(R.id.dest_category) {
                                            inclusive = true
                                        }
                                    })
                                }
                            }
                        }
                    }
                }
            }

            // Result of the pro screen. OK with no user asks for login under request 303. OK with
            // a user reloads the user, marks a pending sync and shows the download-only dialog
            // with false. Any other result clears pref_old_pro_auth_from_pro if it was set and
            // shows that dialog with true; without that preference it falls back to the queued
            // dialog.
            301 -> {
                lifecycleScope.launchWhenResumed {
                    if (resultCode == RESULT_OK) {
                        if (viewModel.userState.value == null) {
                            startActivityForResult(navigator.createAuthIntent(this@MainActivity), 303)
                        } else {
                            viewModel.reloadUser()
                            SnackbarUtils.setPendingSync(this@MainActivity, true)
                            navigator.showDownloadOnlyDialog(supportFragmentManager, false)
                        }
                    } else {
                        val prefs = PreferenceUtils.prefs(this@MainActivity)
                        if (prefs.getBoolean("pref_old_pro_auth_from_pro", false)) {
                            val prefs = PreferenceUtils.prefs(this@MainActivity)
                            val editor = prefs.edit()
                            editor.putBoolean("pref_old_pro_auth_from_pro", false)
                            editor.apply()
                            SnackbarUtils.setPendingSync(this@MainActivity, true)
                            navigator.showDownloadOnlyDialog(supportFragmentManager, true)
                        } else {
                            showPaywallIfNeeded()
                        }
                    }
                }
            }

            // Auth result from observeViewModel. A newest state that is pro or expired triggers
            // syncAfterLogin and a pending sync. The dialog's flag is true only for a known
            // non-pro state. For example, an expired non-pro state syncs and passes true, while
            // null skips the sync and passes false.
            302 -> {
                if (resultCode == RESULT_OK) {
                    lifecycleScope.launchWhenResumed {
                        val info = viewModel.getNewestUserProState()
                        if (info != null && (info.isPro || info.isExpired)) {
                            viewModel.syncAfterLogin()
                            SnackbarUtils.setPendingSync(this@MainActivity, true)
                        }
                        // yield suspends once, so other work queued on the same dispatcher can run
                        // before the dialog is shown.
                        yield()
                        navigator.showDownloadOnlyDialog(supportFragmentManager, info != null && !info.isPro)
                    }
                } else {
                    showPaywallIfNeeded()
                }
            }

            // The user is reloaded whatever the result. Only a successful login marks a pending
            // sync and shows the download-only dialog; otherwise the queued dialog is tried.
            303 -> {
                lifecycleScope.launchWhenResumed {
                    viewModel.reloadUser()
                    if (resultCode == RESULT_OK) {
                        SnackbarUtils.setPendingSync(this@MainActivity, true)
                        navigator.showDownloadOnlyDialog(supportFragmentManager, false)
                    } else {
                        showPaywallIfNeeded()
                    }
                }
            }

            else -> {
                super.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    /**
     * Offline, or without a ConnectivityManager, the pro screen is skipped and the queued dialog
     * is tried. Online with an expired state, the resubscribe dialog shows at most once, because
     * show_resubscribe_reminder is cleared before showing it. In every other online case the pro
     * screen opens under request 301.
     */
    private fun showNetworkOrPaywall(pro: ProState) {
        val manager = getSystemService<ConnectivityManager>()
        val isOnline = if (manager != null) isNetworkOnline(manager) else false

        if (isOnline) {
            if (pro.isExpired && PreferenceUtils.prefs(this).getBoolean("show_resubscribe_reminder", true)) {
                val editor = PreferenceUtils.prefs(this).edit()
                editor.putBoolean("show_resubscribe_reminder", false)
                editor.apply()
                showResubscribeDialog()
                return
            }
            startActivityForResult(
                navigator.createProIntent(this, "cover", false),
                301
            )
        } else {
            showPaywallIfNeeded()
        }
    }

    /**
     * On Android Q and later, every known network is checked for the INTERNET capability, and an
     * empty list means offline. Older versions use the active network's connected state. Any
     * exception counts as offline.
     */
    private fun isNetworkOnline(manager: ConnectivityManager): Boolean {
        return try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val networks = manager.allNetworks
                if (networks.isNotEmpty()) {
                    networks.any { network ->
                        manager.getNetworkCapabilities(network)?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
                    }
                } else {
                    false
                }
            } else {
                manager.activeNetworkInfo?.isConnected == true
            }
        } catch (e: Exception) {
            false
        }
    }

    /**
     * All five required views must exist or throwMissingView aborts. The dialog is not cancelable,
     * so only the two buttons close it. Each button dismisses the dialog first and then invokes
     * its action object.
     */
    private fun showResubscribeDialog() {
        val onDismiss = MainActivityInitAction(this)
        val onResubscribe = MainActivityCoverPickAction(this)
        val inflater = LayoutInflater.from(this)
        val root = inflater.inflate(R.layout.dialog_resubscribe, null, false)
        val btnConfirm = ViewBindings.findChildViewById<Button>(root, R.id.btnConfirm)
            ?: throwMissingView(root, R.id.btnConfirm)
        val btnNextTime = ViewBindings.findChildViewById<Button>(root, R.id.btnNextTime)
            ?: throwMissingView(root, R.id.btnNextTime)
        ViewBindings.findChildViewById<TextView>(root, R.id.textDesp)
            ?: throwMissingView(root, R.id.textDesp)
        ViewBindings.findChildViewById<TextView>(root, R.id.textTitle)
            ?: throwMissingView(root, R.id.textTitle)
        ViewBindings.findChildViewById<View>(root, R.id.viewBackground)
            ?: throwMissingView(root, R.id.viewBackground)
        val dialogRoot = root as ConstraintLayout

        val dialog = MaterialAlertDialogBuilder(this).run {
            setCancelable(false)
            setView(dialogRoot)
            show()
        }

        // The transparent window background leaves only the inflated layout visible, without the
        // dialog's default background behind it.
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        btnNextTime.setOnClickListener {
            dialog.dismiss()
            onDismiss()
        }
        btnConfirm.setOnClickListener {
            dialog.dismiss()
            onResubscribe()
        }
    }

    /**
     * The return type Nothing lets this sit on the right of ?:, so each looked-up view is typed
     * non-null. The message carries the resource's full name.
     */
    private fun throwMissingView(rootView: View, viewId: Int): Nothing {
        val resourceName = rootView.resources.getResourceName(viewId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Many paths end here: offline, declined pro or auth, and the dialog callbacks. Once the
     * queue's shownCount is above zero, every later call returns at once. Otherwise the next
     * queued item is shown, and changes go to a new DispatchConsumer.
     */
    fun showPaywallIfNeeded() {
        if (viewModel.dialogQueue.state.shownCount > 0) {
            return
        }
        viewModel.dialogQueue.showNext(this, DispatchConsumer(this)::onChanged)
    }

    /**
     * Records flag 273. The user state is refreshed only when the current destination is missing
     * or not home, and then the queued dialog is tried.
     */
    override fun onConfirm() {
        viewModel.addFlag(273)
        val navDestination = navController.currentDestination
        if (navDestination == null || navDestination.id != R.id.dest_home) {
            viewModel.refreshUserState()
        }
        showPaywallIfNeeded()
    }

    override fun onCancel() {
        showPaywallIfNeeded()
    }

    /**
     * Restarts observation, the same way the error snackbar's Retry does.
     */
    override fun onReconnect() {
        observeViewModel()
    }

    // Height of the nav bar background image when scaled to the screen width
    private val navBarHeightLazy: Lazy<Int> = lazy {
        // inJustDecodeBounds fills in only outWidth and outHeight, without allocating pixels. The
        // height is the system screen width divided by the image's width/height ratio. For
        // example, a 1080 px screen and a 720×180 image give a ratio of 4 and a height of 270.
        val screenWidth = Resources.getSystem().displayMetrics.widthPixels
        val options = BitmapFactory.Options().apply {
            inJustDecodeBounds = true
        }
        BitmapFactory.decodeResource(this.resources, R.drawable.image_main_nav_bg, options)
        val imageWidth = options.outWidth
        val imageHeight = options.outHeight
        (screenWidth / (imageWidth.toFloat() / imageHeight)).toInt()
    }

    /**
     * The decode happens on the first read only, and the cached value is returned for the rest of
     * the activity's life.
     */
    override val navBarHeight: Int
        get() = navBarHeightLazy.value
}
