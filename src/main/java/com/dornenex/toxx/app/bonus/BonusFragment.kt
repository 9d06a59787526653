/*
 * Drives a rewards screen. It shows the user's gold, sends taps on seven daily cards either
 * through a rewarded-ad request or straight to the view model's claim, and turns each DataResult
 * flow into a dialog, toast, snackbar or gallery save. One LoadingAdsState is created per view and
 * handed to the card handler, the received-dialog ad button, and ItemBinder. The view model
 * reloads on every resume. All observers are bound to the view's lifecycle, so they stop when the
 * view is destroyed. The companion checks the cached gold before it asks the user to confirm a
 * purchase.
 */
package com.dornenex.toxx.app.bonus

import androidx.lifecycle.ViewModelProvider
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.Spanned
import android.text.format.DateUtils
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.core.content.contentValuesOf
import androidx.core.text.buildSpannedString
import androidx.fragment.app.viewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.fragment.findNavController
import com.google.android.material.color.MaterialColors
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.dornenex.toxx.R
import com.dornenex.toxx.app.bonus.databinding.DialogBonusReceivedBinding
import java.io.File
import java.io.FileOutputStream
import okio.buffer
import okio.sink
import okio.source
import unnamed.AdLoader
import unnamed.BaseScreen
import unnamed.BonusBinding
import unnamed.BonusDependency
import unnamed.BonusDailyStateEntity
import unnamed.BonusViewModel
import unnamed.ClickActionListener
import unnamed.IntentFactory
import unnamed.ScreenObserver
import unnamed.ConfirmDialog
import unnamed.UnitAction
import unnamed.ItemBinder
import unnamed.LoadingAdsState
import unnamed.DataResult
import unnamed.centerAlignText
import unnamed.dpToPx
import unnamed.ensureDirectory
import unnamed.getErrorMessage
import unnamed.mimeType
import unnamed.observeFlow
import unnamed.recreateFile
import javax.inject.Inject

/**
 * Screen for daily bonus claims, ads, tasks, the shop and saving a reward file to the gallery.
 * Results arrive as DataResult values from the view model.
 */
class BonusFragment : BaseScreen(R.layout.fragment_bonus) {

    /**
     * Read lazily by the viewModels delegate, so it must be injected before viewModel is first
     * touched in onResume or onViewCreated.
     */
    @Inject
    lateinit var factory: ViewModelProvider.Factory

    lateinit var dependency: BonusDependency

    /**
     * Supplies the rewarded ads that certain daily cards require before a claim.
     */
    @Inject
    lateinit var adapter: AdLoader

    /** The editor's intent for a redeemed diary frame (BonusTemplateLauncher). */
    @Inject
    lateinit var intentFactory: IntentFactory

    /**
     * Scoped to this fragment, so it survives view recreation while the fragment lives.
     */
    val viewModel: BonusViewModel by viewModels { factory }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the screen, not only the first, so gold and card states are
        // reloaded after leaving and coming back.
        viewModel.refreshBonusScreen()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val context = view.context
        val binding = BonusBinding.bind(view)
        // A new flag is made each time the view is created, so a recreated view starts with no ad
        // marked as loading.
        val resetFlag = LoadingAdsState()

        // With no activity attached, the status bar is left untouched and no restore observer is
        // added.
        activity?.window?.let { window ->
            val tmpStatusBarColor = window.statusBarColor
            window.statusBarColor = MaterialColors.getColor(view, R.attr.colorSecondary)
            // Restore the original status bar color once the view is destroyed
            viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
                // Fires when the view, not the fragment, is destroyed, so the next onViewCreated
                // captures the original color again rather than the secondary one.
                override fun onDestroy(owner: LifecycleOwner) {
                    window.statusBarColor = tmpStatusBarColor
                }
            })
        }

        binding.btnBack.setOnClickListener {
            findNavController().navigateUp()
        }
        viewModel.userPropertyState.observe(viewLifecycleOwner) { userProperty ->
            userProperty?.let { property ->
                val userPoint = property.gold
                // A null property leaves the previous text in place.
                binding.textBonus.text = userPoint.toString()
            }
        }

        // Card states 1 and 3 need an ad first, and every other state claims directly. For
        // example, a card in state 2 goes straight to claimDailyBonus.
        val rewardClicked: (BonusDailyStateEntity) -> Unit = { state ->
            if (state.state == 1 || state.state == 3) {
                // The flag is set before the request, so a second tap while an ad is loading is
                // ignored. Both callbacks get the same flag instance.
                if (!resetFlag.isLoading) {
                    resetFlag.isLoading = true
                    adapter.requestRewardedAd(requireActivity(), false, 1,
                        ClearStateOnTitleLambda(resetFlag), AddItemLambda(resetFlag, this, state))
                }
            } else {
                viewModel.claimDailyBonus(state)
            }
        }

        // All seven cards share one handler. The card that was tapped is known only from the
        // BonusDailyStateEntity it passes.
        binding.viewBonus1.onClaim = rewardClicked
        binding.viewBonus2.onClaim = rewardClicked
        binding.viewBonus3.onClaim = rewardClicked
        binding.viewBonus4.onClaim = rewardClicked
        binding.viewBonus5.onClaim = rewardClicked
        binding.viewBonus6.onClaim = rewardClicked
        binding.viewBonus7.onClaim = rewardClicked

        // Starts hidden each time the view is created.
        binding.groupBonus.visibility = View.GONE

        // ScreenObserver receives the binding, context and fragment, so it can update views and
        // call back into this screen.
        viewModel.claimResult.observe(viewLifecycleOwner, ScreenObserver(binding, context, this))

        observeFlow(viewModel.claimDailyBonusResult) { result ->
            when(result) {
                is DataResult.Success -> {
                    val data = result.data
                    // The success payload is a pair: the card's state first, then the amount
                    // granted.
                    val bonusState = data.first
                    val amount = data.second
                    val dialogBinding = DialogBonusReceivedBinding.inflate(LayoutInflater.from(context))
                    val dialog = MaterialAlertDialogBuilder(context, 0)
                        .setView(dialogBinding.root)
                        .show()
                    dialogBinding.closeButton.setOnClickListener {
                        dialog.dismiss()
                    }
                    dialogBinding.amountText.text = amount.toString()

                    // Only state 2 keeps the ad button. For state 1, say, the background shrinks
                    // to 166 dp and the button is hidden, which gives the compact layout.
                    if (bonusState.state != 2) {
                        val updateLayoutParams = dialogBinding.viewBackground.layoutParams
                        updateLayoutParams.height = context.dpToPx(166)
                        dialogBinding.viewBackground.layoutParams = updateLayoutParams
                        dialogBinding.btnAds.visibility = View.GONE
                    } else {
                        // The listener gets the shared flag, the claimed state and the dialog, so
                        // it can work with the same loading guard and the open dialog.
                        dialogBinding.btnAds.setOnClickListener(ClickActionListener(resetFlag, this, bonusState, dialog))
                    }

                    // A transparent window background lets only the layout's own background show
                    // around the content.
                    dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
                }
                is DataResult.Failure -> {
                    val toast = Toast.makeText(context, context.getErrorMessage(result.exception).centerAlignText(), Toast.LENGTH_SHORT)
                    toast.show()
                }
                else -> {}
            }
        }
        // ItemBinder receives the same resetFlag as the card handler, so both see one loading
        // state.
        viewModel.selectedIndex.observe(viewLifecycleOwner, ItemBinder(binding, context, this, resetFlag))
        binding.btnTask.setOnClickListener {
            // Results of this load reach the screen through the view model's observed state, not
            // through a return value.
            viewModel.loadTasks()
        }
        binding.btnShop.setOnClickListener {
            viewModel.loadRecommendedItems()
        }
        // Only failures are handled here. The indefinite snackbar stays until its action is tapped
        // or it is dismissed.
        observeFlow(viewModel.completeTaskResult) { result ->
            if (result is DataResult.Failure) {
                val snackbar = Snackbar.make(binding.root, context.getErrorMessage(result.exception), Snackbar.LENGTH_INDEFINITE)
                val action = getString(R.string.retry)
                // The wrapper lambda adapts the snackbar's View callback to
                // RemoveSelectedClickLambda, which is given this fragment.
                val listener = RemoveSelectedClickLambda(this)
                snackbar.setAction(action) { listener(it) }
                snackbar.show()
            }
        }
        // Reuses the daily dialog layout but always in the compact form without the ad button,
        // showing result.data as the amount.
        observeFlow(viewModel.pointsResult) { result ->
            when (result) {
                is DataResult.Success -> {
                    val dialogBinding = DialogBonusReceivedBinding.inflate(LayoutInflater.from(context))
                    val dialog = MaterialAlertDialogBuilder(context, 0)
                        .setView(dialogBinding.root)
                        .show()
                    dialogBinding.closeButton.setOnClickListener {
                        dialog.dismiss()
                    }
                    dialogBinding.amountText.text = result.data.toString()

                    val updateLayoutParams = dialogBinding.viewBackground.layoutParams
                    updateLayoutParams.height = context.dpToPx(166)
                    dialogBinding.viewBackground.layoutParams = updateLayoutParams
                    dialogBinding.btnAds.visibility = View.GONE

                    dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
                }
                is DataResult.Failure -> {
                    val toast = Toast.makeText(context, context.getErrorMessage(result.exception).centerAlignText(), Toast.LENGTH_SHORT)
                    toast.show()
                }
                else -> {}
            }
        }
        observeFlow(viewModel.fileResult) { result ->
            when (result) {
                is DataResult.Success -> {
                    // Copy the file into DCIM/Camera and register it with the media store
                    val file = result.data
                    // Before Q the copy is written straight into the public DCIM/Camera folder on
                    // disk. From Q on it goes through MediaStore using a relative path.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                        val dcimDir = Environment.getExternalStoragePublicDirectory(
                            Environment.DIRECTORY_DCIM
                        )
                        val cameraDir = File(dcimDir, "Camera")
                        cameraDir.ensureDirectory()
                        // The name is the current millis plus the source's extension, so a source
                        // a.png becomes something like 1234.png.
                        val saveFile = File(cameraDir, "${System.currentTimeMillis()}.${file.extension}")
                        saveFile.recreateFile()
                        // Both okio streams are closed by use, even if the copy throws.
                        saveFile.sink().buffer().use { sink ->
                            file.source().buffer().use { source ->
                                sink.writeAll(source)
                            }
                        }
                        // Any exception from registration is caught and ignored, so the copied
                        // file stays and the saved toast still shows.
                        try {
                            // The file is registered twice, once through the scanner connection
                            // and once through the scan broadcast.
                            MediaScannerConnection.scanFile(context, arrayOf(saveFile.absolutePath), null) { _, _ -> }
                            val mediaScanIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
                            val contentUri = Uri.fromFile(saveFile)
                            mediaScanIntent.data = contentUri
                            context.sendBroadcast(mediaScanIntent)
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                val epochMillis = System.currentTimeMillis()
                                // The MediaStore date columns hold seconds, so millis are divided
                                // by 1000. For example, 5000 ms gives 5.
                                val time = epochMillis / DateUtils.SECOND_IN_MILLIS
                                val values = contentValuesOf(
                                    MediaStore.MediaColumns.DISPLAY_NAME to saveFile.name,
                                    MediaStore.MediaColumns.MIME_TYPE to saveFile.mimeType(),
                                    MediaStore.MediaColumns.DATE_ADDED to time,
                                    MediaStore.MediaColumns.DATE_MODIFIED to time,
                                    MediaStore.MediaColumns.DATA to saveFile.absolutePath,
                                )
                                val resolver = context.contentResolver
                                resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
                            }
                        } catch (ex: Exception) {
                        }
                    } else {
                        val values = ContentValues().apply {
                            put(MediaStore.MediaColumns.DISPLAY_NAME, "${System.currentTimeMillis()}.${file.extension}")
                            put(MediaStore.MediaColumns.MIME_TYPE, file.mimeType())
                            // Marks the row pending, which hides it from other apps until the
                            // bytes are written and the flag is cleared below.
                            put(MediaStore.MediaColumns.IS_PENDING, 1)
                            put(MediaStore.MediaColumns.RELATIVE_PATH, "${Environment.DIRECTORY_DCIM}${File.separator}Camera")
                        }

                        val resolver = context.contentResolver
                        // Insert returns the Uri of the new row, which the write and the later
                        // update both target.
                        val imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)!!

                        // If no descriptor comes back, nothing is written, but the row is still
                        // updated below.
                        resolver.openFileDescriptor(imageUri, "w", null).use { fd ->
                            if (fd != null) {
                                FileOutputStream(fd.fileDescriptor).use { outputStream ->
                                    outputStream.sink().buffer().use { sink ->
                                        file.source().buffer().use { source ->
                                            sink.writeAll(source)
                                        }
                                    }
                                }
                            }
                        }

                        // Clearing the values makes the update change only IS_PENDING and not
                        // rewrite the name, type or path.
                        values.clear()
                        values.put(MediaStore.MediaColumns.IS_PENDING, 0)
                        resolver.update(imageUri, values, null, null)
                    }

                    // Shown after either branch, once the copy has finished.
                    val toast = Toast.makeText(requireContext(), R.string.timer_screenshot_saved, Toast.LENGTH_SHORT)
                    toast.show()
                }
                is DataResult.Failure -> {
                    val toast = Toast.makeText(context, context.getErrorMessage(result.exception).centerAlignText(), Toast.LENGTH_SHORT)
                    toast.show()
                }
                else -> {}
            }
        }
    }

    companion object {
        /** What ItemBinder's and ViewObserver's bonus cases read as the fragment's default. */
        const val DEFAULT_VALUE = 0

        @JvmStatic
        fun showRedeemConfirmation(fragment: BonusFragment, context: Context, cost: Int, onConfirm: (() -> Unit)) {
            // Uses the last cached property value, and a missing value counts as 0 gold. So while
            // the property is unloaded, any positive cost is refused.
            val userBonus = fragment.viewModel.userPropertyState.value?.gold
            // Example: with 40 gold and a cost of 50, the insufficient-bonus toast shows and no
            // dialog opens. With exactly 50 gold, the dialog opens.
            if ((userBonus ?: 0) < cost) {
                Toast.makeText(fragment.requireContext(), R.string.bonus_insufficient_bonus, Toast.LENGTH_SHORT).show()
                return
            } else {
                ConfirmDialog(context, 1).build(
                    message = buildSpannedString {
                        append(fragment.getString(R.string.bonus_shop_redeeming_confirmation_prefix))
                        append(" ")
                        // The image span replaces the single space character, so the icon sits
                        // between two plain spaces and before the cost digits.
                        append(" ", ImageSpan(context, R.drawable.ic_bonus_smile), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        append(" ")
                        append(cost.toString())
                    }, onConfirm = UnitAction(onConfirm)
                )
            }
        }
    }
}
