/*
 * Edits one timer: the fragment reads the timer id and widget arguments, feeds the id to
 * TimerEditViewModel, binds its views by hand and wires the click and text listeners. Each timer
 * emission fills the form. Each pinnedTimerId emission updates the widgets and leaves the screen,
 * and each deleted emission pops back to the timer list. The view model's saving flag is set by
 * any edit to the name and cleared after each form fill, and handleBackPress asks for confirmation
 * only while that flag is set.
 */
package com.dornenex.toxx.app.timer.edit

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ScrollView
import androidx.activity.addCallback
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBindings
import com.dornenex.toxx.R
import unnamed.BaseScreen
import unnamed.ClickHandler
import unnamed.ClickHandler2
import javax.inject.Inject
import unnamed.CommonUtils.resolveThemeColor
import unnamed.ConfirmDialog
import unnamed.FragmentTimerEditBinding
import unnamed.SyncSettings
import unnamed.TimerDateClickListener
import unnamed.TimerEditClickListener
import unnamed.TimerEditViewModel
import unnamed.TimerFormatter
import unnamed.observe
import unnamed.refreshTimerWidgets
import unnamed.saveTimerWidget

class TimerEditFragment : BaseScreen(R.layout.fragment_timer_edit) {

    companion object {

        /**
         * The keys written here are the same ones getTimerId and the pinnedTimerId observer read
         * back; a widgetId of -1 takes the same path as having no widget.
         */
        fun createArgs(timerId: Long, widgetId: Int, widgetAdvanced: Boolean): Bundle {
            return bundleOf(
                "id" to timerId,
                "widget_id" to widgetId,
                "widget_advanced" to widgetAdvanced
            )
        }

        /**
         * When saving is true, the dialog's confirm action navigates up; otherwise the fragment
         * navigates up at once with no prompt.
         */
        fun handleBackPress(fragment: TimerEditFragment, context: Context) {
            if (fragment.viewModel.saving) {
                ConfirmDialog(context, 1).show(
                    title = R.string.timer_back_title,
                    message = R.string.timer_back_desp,
                    onConfirm = {
                        // Failures while navigating up are ignored.
                        try {
                            fragment.findNavController().navigateUp()
                        } catch (e: Exception) {
                        }
                    }
                )
            } else {
                fragment.findNavController().navigateUp()
            }
        }
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The delegate is lazy and reads viewModelFactory on first access, so the factory must be
     * injected before viewModel is first used.
     */
    val viewModel: TimerEditViewModel by viewModels { viewModelFactory }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val context = view.context

        // Looks up a required child view and fails with its resource name when it is missing.
        fun <T : View> requireChildView(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // The root view must be a ScrollView or the cast throws, and any missing child ID throws
        // with its resource name.
        val binding = FragmentTimerEditBinding(
            view as ScrollView,
            requireChildView(R.id.btnTimerEditBack),
            requireChildView(R.id.btnTimerEditDelete),
            requireChildView(R.id.btnTimerEditSave),
            requireChildView(R.id.editTimerEditName),
            requireChildView(R.id.imageTimerEditEndDate),
            requireChildView(R.id.imageTimerEditPin),
            requireChildView(R.id.textTimerEditEndDate),
            requireChildView(R.id.textTimerEditEndDateLabel),
            requireChildView(R.id.textTimerEditNameCounter),
            requireChildView(R.id.textTimerEditNameLabel),
            requireChildView(R.id.textTimerEditPinLabel),
            requireChildView(R.id.textTimerEditTargetDate),
            requireChildView(R.id.textTimerEditTargetDateLabel),
            requireChildView(R.id.viewTimerEditBackArea),
            requireChildView(R.id.viewTimerEditEndDateClick),
            requireChildView(R.id.viewTimerEditNameBackground),
            requireChildView(R.id.viewTimerEditPinClick)
        )

        binding.apply {
            // Tying the callback to viewLifecycleOwner removes it when the view is destroyed, so
            // it never outlives the views it uses.
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
                handleBackPress(this@TimerEditFragment, context)
            }

            // An id of 0, which is also the default when the argument is absent, hides the delete
            // button.
            val timerId = getTimerId()
            viewModel.timerIdInput.value = timerId
            btnTimerEditDelete.isVisible = timerId != 0L

            viewTimerEditBackArea.setOnClickListener(ClickHandler(this@TimerEditFragment, context))

            btnTimerEditDelete.setOnClickListener(ClickHandler2(this@TimerEditFragment))

            editTimerEditName.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    textTimerEditNameCounter.apply {
                        // Every text change sets the flag, including the setText done by the timer
                        // observer, which is why that observer resets it afterwards.
                        viewModel.saving = true
                        val length = s?.length ?: 0
                        text = "$length/15"
                        setTextColor(
                            if (length in 0..15) {
                                Color.parseColor("#B6B6B6")
                            } else {
                                resolveThemeColor(context, R.attr.colorError)
                            }
                        )
                        btnTimerEditSave.isEnabled = length in 1..15
                    }
                }

                override fun afterTextChanged(s: Editable?) = Unit
            })

            textTimerEditTargetDate.setOnClickListener(TimerDateClickListener(context, this, this@TimerEditFragment, 0))

            viewTimerEditPinClick.setOnClickListener(TimerEditClickListener(this@TimerEditFragment, this, 0))

            viewTimerEditEndDateClick.setOnClickListener(TimerDateClickListener(this@TimerEditFragment, this, context))

            textTimerEditEndDate.setOnClickListener(TimerDateClickListener(context, this, this@TimerEditFragment, 2))

            btnTimerEditSave.setOnClickListener(TimerEditClickListener(this@TimerEditFragment, this, 1))

            this@TimerEditFragment.observe(viewModel.timer) { timer ->

                editTimerEditName.setText(timer.name)

                textTimerEditTargetDate.apply {
                    val targetDateTime = timer.targetDateTime
                    text = TimerFormatter.formatOffsetDateTime(context, targetDateTime)
                    // The tag keeps the unformatted value alongside the displayed text.
                    tag = targetDateTime
                }

                // The pin icon is selected only when this timer's id equals the pinned id stored
                // in SyncSettings at the time of the emission.
                imageTimerEditPin.isSelected = timer.id == SyncSettings.pinnedTimerId

                val endDateTime = timer.endDateTime
                if (endDateTime != null) {
                    imageTimerEditEndDate.isSelected = true
                    textTimerEditEndDate.isVisible = true
                    textTimerEditEndDate.apply {
                        text = TimerFormatter.formatOffsetDateTime(context, endDateTime)
                        tag = endDateTime
                    }
                } else {
                    imageTimerEditEndDate.isSelected = false
                    textTimerEditEndDate.isVisible = false
                    // Clearing the tag keeps a previous end date from staying attached to the
                    // hidden view.
                    textTimerEditEndDate.tag = null
                }

                // Runs after setText has fired onTextChanged, so a freshly loaded timer does not
                // count as edited and back does not prompt.
                viewModel.saving = false
            }

            this@TimerEditFragment.observe(viewModel.pinnedTimerId) { timerId ->
                val appWidgetId = arguments?.getInt("widget_id", -1) ?: -1
                // When launched for a widget, that widget is saved with the emitted timer id;
                // otherwise every timer widget is refreshed with it.
                if (appWidgetId != -1) {
                    val advanced = arguments?.getBoolean("widget_advanced", false) ?: false
                    context.saveTimerWidget(appWidgetId, timerId, advanced)
                } else {
                    context.refreshTimerWidgets(timerId)
                }
                findNavController().navigateUp()
            }

            this@TimerEditFragment.observe(viewModel.deleted) {
                // Pops back to the timer list but keeps it on the stack, then refreshes the
                // widgets only if a timer was loaded.
                findNavController().popBackStack(R.id.dest_timer_list, false)
                val timerId = viewModel.timer.value?.id
                if (timerId != null) {
                    context.refreshTimerWidgets(timerId)
                }
            }
        }
    }

    private fun getTimerId(): Long {
        // Returns 0 when there are no arguments or no "id" key, which the caller treats as a new
        // timer.
        return arguments?.getLong("id", 0L) ?: 0L
    }
}
