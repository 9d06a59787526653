/*
 * Shows the explorer answer screen and handles saving it as an image. onViewCreated binds the
 * layout, wires the back, open and save buttons, and tints the status bar while the screen is
 * resumed. It also loads two Lottie compositions and only then passes the view model state to an
 * ExplorerAnswerRenderer. The renderer shares a countdown-timer holder that a pause observer
 * cancels. Saving runs onSaveClick, asks for storage permission where needed, then runs
 * onPermission, which draws layoutShare to a PNG. The companion extension sets up the buttons and
 * answer text for an opened answer.
 */
package com.dornenex.toxx.app.explorer.answer

import android.Manifest
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.view.Window
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.drawToBitmap
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.viewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.airbnb.lottie.LottieCompositionFactory
import com.dornenex.toxx.R
import javax.inject.Inject
import kotlin.math.roundToInt
import kotlinx.coroutines.launch
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions
import pub.devrel.easypermissions.PermissionRequest
import unnamed.AdLoader
import unnamed.BaseScreen
import unnamed.CommonUtils
import unnamed.ExplorerAnswerRenderer
import unnamed.ExplorerAnswerViewModel
import unnamed.ExplorerColorListener
import unnamed.FileIo
import unnamed.FragmentExplorerAnswerBinding
import unnamed.IntentFactory
import unnamed.MutableState
import unnamed.ProState
import unnamed.ViewBitmapUtils
import unnamed.dpToPx
import unnamed.observeErrors
import unnamed.vibrate

class ExplorerAnswerFragment :
    BaseScreen(R.layout.fragment_explorer_answer)
{
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var permissionRequester: IntentFactory

    @Inject
    lateinit var fileSaver: AdLoader

    /**
     * Created lazily on first access, so viewModelFactory must already be injected; reading it
     * earlier makes the lateinit throw UninitializedPropertyAccessException.
     */
    val answerViewModel: ExplorerAnswerViewModel by viewModels { viewModelFactory }

    /**
     * The request code 0 must match the one passed to PermissionRequest.Builder in onSaveClick, or
     * EasyPermissions will not call this method after the grant.
     */
    @AfterPermissionGranted(0)
    private fun onPermission() {
        try {
            // drawToBitmap throws IllegalStateException if the view is not laid out yet; the catch
            // below absorbs it and tells the user the image was not saved.
            val activityRoot = view?.findViewById<View>(R.id.layoutShare)
            val answerBitmap = activityRoot?.drawToBitmap()
            // This is null when the fragment has no view or the layout has no layoutShare; the
            // method then returns without saving and without a toast.
            if (answerBitmap == null) {
                return
            }

            // The drawn bitmap is passed together with a value computed from that same bitmap, and
            // the result is what gets saved.
            val newAnswerImage = ViewBitmapUtils.customHueShift(
                answerBitmap,
                ViewBitmapUtils.hueShiftOf(answerBitmap)
            )
            FileIo(requireContext())
                .saveImageToGallery(
                    newAnswerImage,
                    Bitmap.CompressFormat.PNG
                )
            val savedMessage = getString(R.string.timer_screenshot_saved)
            Toast.makeText(
                requireContext(),
                savedMessage,
                Toast.LENGTH_SHORT
            )
                .show()
        } catch (e: Exception) {
            // Any exception lands here, including one from requireContext when the fragment is
            // detached; context?.let then skips the toast in that case.
            e.printStackTrace()
            context?.let {
                Toast.makeText(it, "Saving the image failed", Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val context = view.context

        val activityColor = CommonUtils.resolveThemeColor(context, R.attr.colorPrimary)

        val binding = FragmentExplorerAnswerBinding.bind(view)

        binding.btnBack.setOnClickListener {
            findNavController().navigateUp()
        }

        // tint the status bar while the screen is resumed and restore the previous color afterwards
        viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            // The window is read once, when this observer is created during onViewCreated.
            val window: Window = requireActivity().window
            var originalColor = Color.BLACK

            override fun onResume(owner: LifecycleOwner) {
                // The current color is read on every resume, so onPause restores whatever was set
                // before this screen. Color.BLACK is only a default, because a pause always
                // follows a resume.
                originalColor = window.statusBarColor
                window.statusBarColor = Color.parseColor("#D9ECFF")
            }

            override fun onPause(owner: LifecycleOwner) {
                window.statusBarColor = originalColor
            }
        })

        binding.btnOpen.setOnClickListener {
            answerViewModel.openAgain()
            context.vibrate()
        }
        binding.btnSave.setOnClickListener {
            onSaveClick()
        }

        // Built once per view and passed to the renderer below, so every state update uses the
        // same instance.
        val colorPassedIn = ExplorerColorListener(binding, activityColor)

        // holds the running countdown so it can be cancelled when the view pauses
        val countDownTimer = MutableState<CountDownTimer>()

        viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onPause(owner: LifecycleOwner) {
                val timer = countDownTimer.value
                if (timer != null) {
                    timer.cancel()
                    // Clearing the holder keeps a later pause from cancelling the same timer
                    // twice.
                    countDownTimer.value = null
                }
            }
        })

        // Tied to the view lifecycle, so the coroutine is cancelled when the view is destroyed. No
        // state is rendered until both compositions load, and requireNotNull throws
        // IllegalArgumentException if either one fails to parse.
        viewLifecycleOwner.lifecycleScope.launch {
            // load both animations before observing the state
            val composition = requireNotNull(
                LottieCompositionFactory.fromRawResSync(context, R.raw.explorer_answer_static).value
            ) { "Null animation" }
            val openingAnswer = requireNotNull(
                LottieCompositionFactory.fromRawResSync(context, R.raw.explorer_answer_opening).value
            ) { "Null animation" }

            // observe our view model
            answerViewModel.state.observe(
                viewLifecycleOwner,
                ExplorerAnswerRenderer(
                    binding,
                    this@ExplorerAnswerFragment,
                    colorPassedIn,
                    countDownTimer,
                    composition,
                    activityColor,
                    openingAnswer,
                    context
                )
            )
        }

        // observe our errors in the view model
        answerViewModel.error.observe(viewLifecycleOwner) {
            observeErrors(context, it)
        }
    }

    private fun onSaveClick() {
        // API 29 and above save without asking for WRITE_EXTERNAL_STORAGE, so onPermission runs
        // right away.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            onPermission()
        } else {
            val perms = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            // onPermission runs through the annotation once the permission is granted
            EasyPermissions.requestPermissions(
                PermissionRequest.Builder(this, 0, *perms)
                    .setRationale(R.string.write_external_rationale)
                    .build()
            )
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Passes the result to EasyPermissions, which calls the @AfterPermissionGranted(0) method
        // once every requested permission is granted.
        EasyPermissions.onRequestPermissionsResult(
            requestCode,
            permissions,
            grantResults,
            this
        )
    }

    companion object {
        /**
         * Extension on the binding, called as binding.updateButtons(...). It fully resets the open
         * button, the save button and the answer text for an opened answer.
         */
        fun FragmentExplorerAnswerBinding.updateButtons(
            globalButtonColor: Int,
            explorerState: ExplorerAnswerViewModel.ExplorerState,
            answerFragment: ExplorerAnswerFragment,
            proObserver: Observer<ProState>,
            context: Context
        ) {

            // show the open button and make sure it is clickable
            btnOpen.visibility = View.VISIBLE
            btnOpen.isEnabled = true

            // primary color at 60% of its alpha
            btnOpen.setTextColor(
                Color.argb(
                    (Color.alpha(globalButtonColor) * 0.6f).roundToInt(),
                    Color.red(globalButtonColor),
                    Color.green(globalButtonColor),
                    Color.blue(globalButtonColor)
                )
            )
            btnOpen.setText(R.string.explorer_answer_open_again)

            btnOpen.updateLayoutParams<ConstraintLayout.LayoutParams> {
                bottomMargin = context.dpToPx(72)
            }

            // an answer that can be opened again gets the active button and the lock indicator
            if ((explorerState as ExplorerAnswerViewModel.ExplorerState.Opened).canBeOpenedAgain) {
                btnOpen.setBackgroundResource(R.drawable.image_explorer_answer_active_button)

                imageLockIndicator.visibility = View.VISIBLE

                // The observer is registered on the fragment's view lifecycle, so it is removed
                // when that view is destroyed.
                answerFragment.answerViewModel.proState.observe(
                    answerFragment.viewLifecycleOwner,
                    proObserver
                )
            } else {
                imageLockIndicator.visibility = View.GONE
                btnOpen.setBackgroundResource(R.drawable.image_explorer_answer_static_button)
            }

            btnSave.visibility = View.VISIBLE
            btnSave.isEnabled = true

            // fade the answer text in
            textContent.visibility = View.VISIBLE
            // Alpha is reset to 0 before the animation, so each call fades the text in from fully
            // transparent.
            textContent.alpha = 0f
            textContent.animate().alpha(1f).start()
        }
    }
}
