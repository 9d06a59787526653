/*
 * Builds the user settings screen: a view binding is assembled by hand from the layout, then click
 * listeners and observers keep it in sync with the activity-shared MainViewModel and with
 * SyncSettings.userData. User state switches between signed-out and signed-in layouts and fills
 * the time-of-day greeting, name and avatar. Pro state drives the pro badge and the cloud-backup
 * icon, and bonusItems rebuilds the extra menu entries on each emission. A shared-preferences
 * listener is registered only between the view lifecycle's onStart and onStop, and the bottom
 * spacer is sized from a RootHost's navigation bar height.
 */
package com.dornenex.toxx.app.settings

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBindings
import com.bumptech.glide.Glide
import com.dornenex.toxx.R
import java.util.Calendar
import javax.inject.Inject
import unnamed.ActivityIntents
import unnamed.AnalyticsEvents
import unnamed.BaseScreen
import unnamed.BindingObserver
import unnamed.ConfigValues
import unnamed.ContextClickListener
import unnamed.FragmentClickListener
import unnamed.ImageOptions
import unnamed.MainViewModel
import unnamed.PreferenceListener
import unnamed.PreferenceUtils
import unnamed.RootHost
import unnamed.SettingsBinding
import unnamed.SyncSettings
import unnamed.DispatchingClickListener
import unnamed.UserProfile
import unnamed.observeData
import unnamed.observeState
import unnamed.readSummer

class UserFragment : BaseScreen(R.layout.fragment_user) {

    /**
     * Resolved lazily on first access and scoped to the activity, so the injected viewModelFactory
     * must already be set by then, and every fragment of the same activity sees the same instance.
     */
    val viewModel by activityViewModels<MainViewModel> { viewModelFactory }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var activityIntents: ActivityIntents

    @Inject
    lateinit var configValues: ConfigValues

    /**
     * Selected only when proState already holds a value, that value is pro, and the
     * pref_cloud_backup preference is true (default false); a null proState before its first
     * emission leaves the icon unselected.
     */
    fun updateCloudBackupIcon(binding: SettingsBinding, fragment: UserFragment, context: Context) {
        val imageView = binding.imageUserCloudBackup
        val status = fragment.viewModel.proState.value
        imageView.isSelected =
            status != null && status.isPro && PreferenceUtils.getBoolean(
                context,
                "pref_cloud_backup",
                false
            )
    }

    /**
     * Selected exactly when readSummer returns non-null; this runs once during view setup.
     */
    fun updatePasswordLockIcon(binding: SettingsBinding, context: Context) {
        binding.imageUserPasswordLock.isSelected = context.readSummer() != null
    }

    // Looks up a required child view, failing the same way a generated view binding does.
    private fun <T : View> View.requireChildView(id: Int): T =
        ViewBindings.findChildViewById<T>(this, id)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val context: Context = view.context
        // Arguments are positional, so their order must match the SettingsBinding constructor; a
        // missing ID throws from requireChildView, and a layout root that is not a
        // ConstraintLayout throws ClassCastException.
        val binding = SettingsBinding(
            view as ConstraintLayout,
            view.requireChildView<Button>(R.id.btnUserMore),
            view.requireChildView<Button>(R.id.btnUserSignIn),
            view.requireChildView<ImageView>(R.id.imageUserCloudBackup),
            view.requireChildView<ImageView>(R.id.imageUserPasswordLock),
            view.requireChildView<ImageView>(R.id.imageUserProLabel),
            view.requireChildView<ImageView>(R.id.imageUserUserAvatar),
            view.requireChildView<FrameLayout>(R.id.layoutUserCloudBackup),
            view.requireChildView<LinearLayout>(R.id.layoutUserMoreEntries),
            view.requireChildView<FrameLayout>(R.id.layoutUserPassword),
            view.requireChildView<Space>(R.id.spaceBottom),
            view.requireChildView<TextView>(R.id.textUserCloudBackup),
            view.requireChildView<TextView>(R.id.textUserDayCountTitle),
            view.requireChildView<TextView>(R.id.textUserDayCountValue),
            view.requireChildView<TextView>(R.id.textUserDiaryCountTitle),
            view.requireChildView<TextView>(R.id.textUserDiaryCountValue),
            view.requireChildView<TextView>(R.id.textUserPasswordLock),
            view.requireChildView<TextView>(R.id.textUserUsername),
            view.requireChildView<TextView>(R.id.textUserWelcome),
            view.requireChildView<TextView>(R.id.textUserWordCountTitle),
            view.requireChildView<TextView>(R.id.textUserWordCountValue),
            view.requireChildView<View>(R.id.viewUserDivider1),
            view.requireChildView<View>(R.id.viewUserDivider2),
            view.requireChildView<SettingItemView>(R.id.viewUserFeedback),
            view.requireChildView<SettingItemView>(R.id.viewUserFollow),
            view.requireChildView<View>(R.id.viewUserProLabelSpace),
            view.requireChildView<SettingItemView>(R.id.viewUserRate),
            view.requireChildView<View>(R.id.viewUserSettingsClick)
        )
        // Listeners of the same class differ only by the integer passed with them.
        binding.viewUserSettingsClick.setOnClickListener(FragmentClickListener(this, 0))
        binding.btnUserSignIn.setOnClickListener(ContextClickListener(this, context, 0))
        binding.btnUserMore.setOnClickListener(FragmentClickListener(this, 1))
        observeData(
            this,
            SyncSettings.userData,
            BindingObserver(binding)
        )
        binding.viewUserFollow.setOnClickListener(FragmentClickListener(this, 2))
        // Each user emission rewrites every view it touches, so the screen reflects only the
        // latest value.
        observeState(this, viewModel.userState) { user: UserProfile? ->
            val profile = user ?: run {
                val rootView = binding.root
                // Any pending avatar request is cleared first so a late Glide load cannot replace
                // the placeholder set below.
                Glide.with(rootView.context).clear(binding.imageUserUserAvatar)
                binding.textUserWelcome.visibility = View.GONE
                binding.textUserUsername.visibility = View.GONE
                binding.btnUserMore.visibility = View.GONE
                binding.btnUserSignIn.visibility = View.VISIBLE
                binding.imageUserUserAvatar.setImageResource(R.drawable.ic_avatar_wrong)
                return@observeState
            }
            binding.textUserWelcome.visibility = View.VISIBLE
            binding.textUserUsername.visibility = View.VISIBLE
            binding.btnUserMore.visibility = View.VISIBLE
            binding.btnUserSignIn.visibility = View.GONE
            val calendar = Calendar.getInstance()
            // Minutes since midnight; 08:30 gives 8*60+30 = 510.
            val minutes = calendar.get(Calendar.HOUR_OF_DAY) * 60 +
                calendar.get(Calendar.MINUTE)
            // Ranges are inclusive: 510 is in 300..660, so morning; 11:00 (660) is still morning
            // and 11:01 is noon. Times before 05:00 (0..299) and after 18:30 (over 1110) both fall
            // through to evening.
            val greetingRes = when {
                minutes in 300..660 -> R.string.settings_welcome_morning
                minutes in 661..840 -> R.string.settings_welcome_noon
                minutes in 841..1110 -> R.string.settings_welcome_afternoon
                else -> R.string.settings_welcome_evening
            }
            binding.textUserWelcome.text = getString(greetingRes)
            binding.textUserUsername.text = profile.name
            // Clearing cancels any earlier request for this view before a new load or the default
            // image is set.
            Glide.with(binding.imageUserUserAvatar).clear(binding.imageUserUserAvatar)
            val avatarUrl = profile.iconUrl
            // With a URL the default avatar shows as placeholder while loading; without one it is
            // set directly.
            if (avatarUrl != null) {
                Glide.with(binding.imageUserUserAvatar)
                    .load(avatarUrl)
                    .placeholder(R.drawable.ic_default_avatar)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .apply(ImageOptions.avatarOptions())
                    .into(binding.imageUserUserAvatar)
            } else {
                binding.imageUserUserAvatar.setImageResource(R.drawable.ic_default_avatar)
            }
        }
        // The cloud-backup icon depends on pro status, so it is recomputed on every pro emission
        // as well as the badge.
        observeData(this, viewModel.proState) { status ->
            binding.imageUserProLabel.visibility = if (status.isPro) View.VISIBLE else View.GONE
            updateCloudBackupIcon(binding, this@UserFragment, context)
        }
        // Emits Unit each time the view is created, after the observers above are registered.
        viewModel.refreshTrigger.setValue(
            Unit
        )
        observeData(this, viewModel.bonusItems) { signal ->
            run {
                // Each list replaces the whole list so that repeated emissions do not duplicate
                // entries.
                binding.layoutUserMoreEntries.removeAllViews()
                for (entry in signal) {
                    // One impression event per entry per emission, so a repeated emission tracks
                    // the same entries again.
                    AnalyticsEvents.Tracker.INSTANCE.track("show_homemenu", entry.id.toString())
                    // Rows are created in code with the view's context and no attributes, then
                    // labelled with the entry name.
                    val settingItemView = SettingItemView(context, null)
                    settingItemView.binding.text.text = entry.name
                    settingItemView.binding.root.setOnClickListener(
                        DispatchingClickListener(this, entry, context)
                    )
                    binding.layoutUserMoreEntries.addView(settingItemView)
                }
            }
        }
        binding.layoutUserCloudBackup.setOnClickListener(ContextClickListener(this, context, 1))
        // One instance per view, reused for both register and unregister because SharedPreferences
        // removes listeners by identity. SharedPreferences holds listeners weakly; the lifecycle
        // observer below keeps this reference alive.
        val preferenceListener = PreferenceListener(binding, this, context)
        // Sets the initial state without waiting for a pro emission.
        updateCloudBackupIcon(binding, this, context)
        // Tied to the view lifecycle, not the fragment, so the listener stops with the view and is
        // registered again on each start.
        viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onStart(owner: LifecycleOwner) {
                PreferenceUtils.prefs(context)
                    .registerOnSharedPreferenceChangeListener(preferenceListener)
            }

            override fun onStop(owner: LifecycleOwner) {
                PreferenceUtils.prefs(context)
                    .unregisterOnSharedPreferenceChangeListener(preferenceListener)
            }
        })
        // Set once here.
        updatePasswordLockIcon(binding, context)
        binding.layoutUserPassword.setOnClickListener(ContextClickListener(this, context, 2))
        binding.viewUserFeedback.setOnClickListener(FragmentClickListener(this, 3))
        binding.viewUserRate.setOnClickListener(ContextClickListener(this, context, 3))
        val spaceBottom = binding.spaceBottom
        val layoutParams = spaceBottom.layoutParams
        // First match wins: parent fragment, then the fragment's context, then the activity; with
        // no host the spacer height becomes 0.
        val rootHost = parentFragment as? RootHost
            ?: this.context as? RootHost
            ?: activity as? RootHost
        layoutParams.height = rootHost?.navBarHeight ?: 0
        // Reassigning the layout params makes the view request a new layout so the changed height
        // takes effect.
        spaceBottom.layoutParams = layoutParams
    }

    /**
     * Sends a function_click analytics event labelled homepage.
     */
    fun trackHomepageClick() {
        AnalyticsEvents.Tracker.INSTANCE.track("function_click", "homepage")
    }
}
