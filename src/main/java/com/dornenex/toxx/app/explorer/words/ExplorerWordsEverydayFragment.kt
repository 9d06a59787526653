/*
 * Shows a daily item from a view model shared across the navigation graph, and lets the user copy
 * it, save it or share it as an image. Save and share both capture the content layout into a
 * bitmap with a white background. Save writes the bitmap to the gallery as a JPEG. Share writes it
 * to a fixed cache file and passes that file's path to the injected share dialog. Below Android
 * 11, each action first asks for storage write permission through EasyPermissions, using request
 * code 0 for save and 1 for share, and any failure is logged and shown as a toast.
 */
package com.dornenex.toxx.app.explorer.words

import android.Manifest
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.core.view.drawToBitmap
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.navGraphViewModels
import com.dornenex.toxx.app.base.di.BaseInjectableFragment
import com.dornenex.toxx.R
import com.dornenex.toxx.app.explorer.databinding.FragmentExplorerWordsEverydayBinding
import com.dornenex.toxx.presentation.explorer.ExplorerWordsViewModel
import java.io.File
import javax.inject.Inject
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions
import pub.devrel.easypermissions.PermissionRequest
import unnamed.AnalyticsEvents
import unnamed.AppUtils
import unnamed.ClickHandler
import unnamed.BitmapUtils
import unnamed.FileIo
import unnamed.IntentFactory
import unnamed.ViewObserver

class ExplorerWordsEverydayFragment : BaseInjectableFragment(R.layout.fragment_explorer_words_everyday) {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Used only by onShare, which passes it the child fragment manager and the path of the cached
     * image file.
     */
    @Inject
    lateinit var shareHost: IntentFactory

    // Shared with the other screens of the navigation graph
    private val viewModel: ExplorerWordsViewModel by navGraphViewModels(2131296870) { viewModelFactory }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val context = view.context
        val binding = FragmentExplorerWordsEverydayBinding.bind(view).apply {
            textViewCopy.setOnClickListener(ClickHandler(context, this))
            textViewSave.setOnClickListener { onSaveClick() }
            textViewShare.setOnClickListener { onShareClick() }
        }
        // Observing with viewLifecycleOwner ties updates to this view instance, so a recreated
        // view registers a new observer and a destroyed one stops receiving values.
        viewModel.everyday.observe(
            viewLifecycleOwner,
            ViewObserver(binding, context)
        )
    }

    /**
     * drawToBitmap throws if the content view has not been laid out; both callers catch Exception,
     * so that case ends in the failure toast. For a 1080x600 view, the result is a 1080x600
     * ARGB_8888 bitmap of about 2.6 MB.
     */
    fun createContentBitmap(): Bitmap {
        val contentView = requireView().findViewById<View>(R.id.layoutContent)
        val bitmap = contentView.drawToBitmap()
        // Painting onto a fresh white canvas flattens any transparent pixels onto white before the
        // JPEG encoding, which keeps no alpha.
        val result = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(result)
        // White background behind the captured content
        canvas.drawColor(Color.WHITE)
        canvas.drawBitmap(bitmap, 0f, 0f, null)
        return result
    }

    private fun onSaveClick() {
        AnalyticsEvents.Tracker.INSTANCE.track("explore_sentence_daily", "save")
        // From Android 11 on, saving goes ahead directly, with no permission check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            onPermission()
        } else {
            // Storage permission is only requested below Android 11
            EasyPermissions.requestPermissions(
                PermissionRequest.Builder(this, 0, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .setRationale(2131886839)
                    .build()
            )
        }
    }

    /**
     * EasyPermissions calls this method again once request code 0 is granted, so it must stay
     * parameterless.
     */
    @AfterPermissionGranted(0)
    private fun onPermission() {
        try {
            // The toast shows only if saving returns without throwing; any exception is logged
            // and reported to the user.
            FileIo(requireContext()).saveImageToGallery(
                createContentBitmap(),
                Bitmap.CompressFormat.JPEG
            )
            val text = getString(R.string.timer_screenshot_saved)
            Toast.makeText(
                requireContext(),
                AppUtils.formatMessage(text),
                Toast.LENGTH_SHORT
            ).show()
        } catch (e: Exception) {
            reportFailure(e)
        }
    }

    /**
     * context is read as nullable, so a fragment that is already detached only logs the error
     * instead of throwing again from inside the catch block. If localizedMessage is null, the
     * toast falls back to toString.
     */
    private fun reportFailure(e: Exception) {
        Log.e("ExplorerWordsEveryday", "Image export failed", e)
        context?.let {
            Toast.makeText(it, e.localizedMessage ?: e.toString(), Toast.LENGTH_SHORT).show()
        }
    }

    private fun onShareClick() {
        AnalyticsEvents.Tracker.INSTANCE.track("explore_sentence_daily", "share")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            onShare()
        } else {
            // Storage permission is only requested below Android 11
            EasyPermissions.requestPermissions(
                PermissionRequest.Builder(this, 1, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .setRationale(2131886839)
                    .build()
            )
        }
    }

    /**
     * EasyPermissions reruns this method after request code 1 is granted.
     */
    @AfterPermissionGranted(1)
    private fun onShare() {
        try {
            val bitmap = createContentBitmap()
            // The fixed name means every share overwrites the same cache file, so at most one
            // shared image is kept.
            val shareImageFile = File(requireContext().cacheDir, "words_share_image.jpg")
            BitmapUtils.recreateFile(shareImageFile)
            // use closes the stream even if compress throws. Quality 95 on the 0–100 scale keeps
            // the file close to lossless.
            shareImageFile.outputStream().use {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 95, it)
            }
            // The dialog receives a file path rather than the bitmap, and the empty trailing
            // lambda ignores its callback.
            shareHost.showImageDialog(
                childFragmentManager,
                shareImageFile.absolutePath,
                getString(R.string.settings_share_to)
            ) {}
        } catch (e: Exception) {
            reportFailure(e)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Without this forwarding, EasyPermissions never learns of a grant, and the save or share
        // action would not run after the user allows the permission.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    companion object {
        /** The page's static value ViewObserver's everyday kind (2) reads. */
        const val DEFAULT_VALUE = 0
    }
}
