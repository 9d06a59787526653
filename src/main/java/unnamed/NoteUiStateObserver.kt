/*
 * Turns LiveData updates into changes on the note editor's screen. With type 0, each NoteEvent
 * first clears every tab highlight and both menu containers, then builds one menu view, wires its
 * callbacks and adapters, and often subscribes it to view-model data. Those subscriptions use
 * observeWhileAttached, so they end when the menu leaves the window. With any other type, the
 * value is a page count that drives the delete button and the page divider. All state is shared
 * through the activity's binding and viewModel.
 */
package unnamed

import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.OneShotPreDrawListener
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.dornenex.toxx.R
import com.dornenex.toxx.app.note.NoteActivity
import com.dornenex.toxx.app.note.NoteBackgroundView
import com.dornenex.toxx.app.note.NoteBrushView
import com.dornenex.toxx.app.note.setUpNoteView
import com.dornenex.toxx.app.note.NoteTransparencyView
import com.xiaopo.flying.sticker.DrawableSticker
import com.xiaopo.flying.sticker.TextSticker

/**
 * The type code sets how the value is read: 0 casts it to a nullable NoteViewModel.NoteEvent and
 * any other value casts it to a non-null Int, so a value of the wrong kind throws
 * ClassCastException.
 */
class NoteUiStateObserver(val activity: NoteActivity, val type: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (type) {
            0 -> {
                // A null event passes this nullable cast and matches only the else branch, which
                // leaves every tab deselected and both containers empty.
                val event = value as NoteViewModel.NoteEvent?

                activity.binding.btnBackground.isSelected = false
                // All five tab buttons and their labels are deselected here so that the branch
                // below can reselect at most one pair; the Loading and Finished branches reselect
                // none and leave the current tab unhighlighted.
                activity.binding.labelBackground.isSelected = false
                activity.binding.btnOtherMenu.isSelected = false
                activity.binding.labelOtherMenu.isSelected = false
                activity.binding.btnText.isSelected = false
                activity.binding.labelText.isSelected = false
                activity.binding.btnSticker.isSelected = false
                activity.binding.labelSticker.isSelected = false
                activity.binding.btnBrush.isSelected = false
                activity.binding.labelBrush.isSelected = false

                // Emptying both containers detaches the previous menu. Detaching fires the
                // listeners added by observeWhileAttached and by the Finished branch, which
                // unsubscribe the old menu before a new one subscribes.
                activity.binding.layoutBelowMenu.removeAllViews()
                activity.binding.layoutAboveMenu.removeAllViews()

                when (event) {
                    // The Dismiss event opens the background menu in the lower container and
                    // highlights the background tab.
                    NoteViewModel.NoteEvent.Dismiss -> {
                        activity.binding.btnBackground.isSelected = true
                        activity.binding.labelBackground.isSelected = true

                        val menu =
                            NoteBackgroundView(
                                activity,
                                null
                            )
                        setUpNoteView(activity, menu, activity.binding.layoutBelowMenu, MenuDismissAction(activity))
                        menu.onChangeCategory =
                            BackgroundCategoryHandler(activity.viewModel)
                        menu.onChangeBackground =
                            ChangeBackgroundHandler(activity)
                        // The category adapter is built from two callbacks bound to the menu, then
                        // stored on the menu as categoryListener and also installed on its
                        // category list.
                        val categoryAdapter = SelectableItemAdapter(
                            CategoryChangeHandler(menu),
                            ViewModelUpdateListener(menu),
                        )
                        menu.categoryListener = categoryAdapter
                        menu.binding.listCategory.setAdapter(categoryAdapter)
                        // This reads the onChangeBackground handler set a few lines above, so it
                        // must stay after that assignment; moved earlier, the adapter would
                        // capture the view's previous handler.
                        val backgroundAdapter = NoteBackgroundAdapter(menu.getOnChangeBackground())
                        menu.backgroundListener = backgroundAdapter
                        menu.binding.listView.setAdapter(backgroundAdapter)
                        // All three BackgroundObserver instances share the same menu and differ
                        // only by the index passed with it, 0 to 2, one per data source.
                        observeWhileAttached(activity.viewModel.fontListLazy, activity, menu, BackgroundObserver(menu, 0))
                        observeWhileAttached(activity.viewModel.fontDetailLiveData, activity, menu, BackgroundObserver(menu, 1))
                        observeWhileAttached(activity.viewModel.brushLiveData, activity, menu, BackgroundObserver(menu, 2))
                    }

                    // Loading shows a transparency slider. It is added straight to the upper
                    // container, full width and pinned to the bottom, instead of going through
                    // setUpNoteView.
                    NoteViewModel.NoteEvent.Loading -> {
                        val menu =
                            NoteTransparencyView(activity, null)

                        activity.binding.layoutAboveMenu.addView(
                            menu,
                            FrameLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            ).apply {
                                gravity = Gravity.BOTTOM
                            }
                        )

                        // The start value maps the handled sticker's drawable alpha from 0..255 to
                        // 0..1. For example, alpha 128 gives 128/255 ≈ 0.502, and with no handled
                        // sticker or drawable the value is 0.
                        val initValue = (activity.binding.viewWorkSticker.handlingSticker?.drawable?.alpha?.toFloat()
                            ?: 0F) / 255F
                        menu.onSliderChanged =
                            TransparencyChangeHandler(activity)
                        // The value is set after onSliderChanged is assigned but before the start
                        // and end handlers are.
                        menu.setSliderValue(initValue)
                        menu.onSliderStart = StickerAlphaAction(activity)
                        menu.onSliderEnd = TransparencySliderEndHandler(activity)
                        menu.onDismiss = ClearNoteCallback(activity)
                    }

                    is NoteViewModel.NoteEvent.Text -> {
                        activity.binding.btnText.isSelected = true
                        activity.binding.labelText.isSelected = true

                        // The Text event opens the text menu through setUpNoteView in the upper
                        // container, with no dismiss action.
                        val menu = NoteTextView(activity, null)

                        setUpNoteView(activity, menu, activity.binding.layoutAboveMenu, null)
                        menu.viewModel = activity.viewModel
                        menu.activity = activity
                        menu.adsManager = activity.config
                        menu.onGoPro = NoteFontSetup(activity)
                        menu.onSubmitText = TextEventHandler(activity)

                        // Text is applied only when the event carries some; otherwise the menu
                        // keeps whatever content it starts with.
                        event.text?.let(menu::applyText)

                        // OneShotPreDrawListener runs the runnable once, just before the menu's
                        // next draw when its layout is known, and then unregisters itself.
                        OneShotPreDrawListener.add(menu, TextLayoutRunnable(menu, menu))
                    }
                    
                    // Error reuses the text menu in a compact form for the text sticker currently
                    // being handled, adding it directly at the bottom of the upper container.
                    NoteViewModel.NoteEvent.Error -> {
                        activity.binding.btnText.isSelected = true
                        activity.binding.labelText.isSelected = true

                        val menu = NoteTextView(activity, null)

                        activity.binding.layoutAboveMenu.addView(
                            menu, FrameLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            ).apply {
                                gravity = Gravity.BOTTOM
                            })
                        menu.viewModel = activity.viewModel
                        menu.activity = activity
                        menu.adsManager = activity.config
                        menu.onGoPro =
                            NotebookFontApplier(activity)
                        menu.onUpdateText = TextUpdateHandler(activity)
                        menu.onSubmitText = TextEventHandler(activity)
                        menu.onClickIme = NoteStickerHandler(activity)
                        (activity.binding.viewWorkSticker.handlingSticker as? TextSticker)?.let {
                            menu.applyText(with(activity) { it.toTextItem() })
                        }
                        // For the compact form, the backdrop is cleared, the edit field is hidden,
                        // and the field's insets listener is removed so it no longer reacts to
                        // window insets.
                        menu.binding.viewBackground.background = null
                        menu.binding.edit.visibility = View.GONE
                        ViewCompat.setOnApplyWindowInsetsListener(menu.binding.edit, null)
                        // The IME button gets a click listener bound to the menu with index 0.
                        menu.binding.btnIme.setOnClickListener(ClickActionListener2(menu, 0))
                        menu.binding.btnIme.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                            topMargin = dpToPx(menu.context, 12)
                        }
                        // A zero minimum height together with WRAP_CONTENT lets the layout shrink
                        // to its remaining content.
                        menu.binding.layout.minimumHeight = 0
                        menu.binding.layout.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                            height = ViewGroup.LayoutParams.WRAP_CONTENT
                            topMargin = dpToPx(menu.context, 16)
                        }
                    }

                    // The Saved event opens the sticker menu in the lower container and highlights
                    // the sticker tab.
                    NoteViewModel.NoteEvent.Saved -> {
                        activity.binding.btnSticker.isSelected = true
                        activity.binding.labelSticker.isSelected = true

                        val menu =
                            StickerView3(activity, null, 0)
                        setUpNoteView(activity, menu, activity.binding.layoutBelowMenu, NoteStateResetAction(activity))
                        menu.onChangeCategory =
                            StickerCategoryHandler(activity.viewModel)
                        menu.onUseSticker =
                            StickerUseHandler(activity)
                        menu.onClickStickerShop = StickerShopHandler(activity)
                        // The category adapter is stored on the menu first and attached to the
                        // category list further down, after the shop badge is set.
                        menu.categoryAdapter = StickerCategoryAdapter(
                            StickerStatusCallback(menu),
                            ColorListPostAction(menu),
                            StickerItemCallback(menu),
                        )
                        menu.binding.layoutHeader.btnShop.setOnClickListener(ClickHandler2(menu))
                        val preferences = PreferenceUtils.preferences(menu.binding.root.context)
                        // The "new" badge is shown until the current shop version has been seen
                        menu.binding.layoutHeader.imageNew.isVisible =
                            FeatureFlags.noteStickerStoreNewTs.let { showKey ->
                                if (showKey != 0L) {
                                    // The preference key carries the flag value. With
                                    // noteStickerStoreNewTs = 5 the key is
                                    // "note_sticker_shop_new5", and a key that has never been
                                    // written reads as true, so the badge shows. A flag of 0 hides
                                    // the badge without reading preferences.
                                    preferences.getBoolean("note_sticker_shop_new$showKey", true)
                                } else {
                                    false
                                }
                            }
                        menu.binding.listCategory.adapter = menu.categoryAdapter
                        val stickerAdapter =
                            StickerNoteAdapter(StickerSelectHandler(menu))
                        // The sticker adapter receives a selection handler bound to the menu and
                        // is referenced both from the menu and from its list.
                        menu.stickerAdapter = stickerAdapter
                        menu.binding.list.adapter = stickerAdapter
                        observeWhileAttached(activity.viewModel.colorsLazy, activity, menu, StickerObserver(menu, 0))
                        observeWhileAttached(activity.viewModel.eventLiveData, activity, menu, StickerObserver(menu, 1))
                        observeWhileAttached(activity.viewModel.stickerLiveData, activity, menu, StickerObserver(menu, 2))

                        // scaleFactor is reset to 0 each time this sticker menu opens.
                        activity.viewModel.scaleFactor = 0F
                    }
                    
                    // Finished shows a tintable sticker menu that pairs a transparency slider with
                    // a color list. It is added directly to the upper container and selects no
                    // tab.
                    NoteViewModel.NoteEvent.Finished -> {
                        val menu =
                            TintableStickerView(activity, null, 0)

                        activity.binding.layoutAboveMenu.addView(
                            menu,
                            FrameLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            ).apply {
                                gravity = Gravity.BOTTOM
                            }
                        )

                        val initValue = (activity.binding.viewWorkSticker.handlingSticker?.drawable?.alpha?.toFloat()
                            ?: 0F) / 255F
                        menu.onSliderChanged =
                            TransparencyChangeHandler(activity)
                        menu.onSliderStart = StickerAlphaAction(activity)
                        menu.onSliderEnd = TransparencySliderEndHandler(activity)
                        menu.onChangeColor = TintColorChangeHandler(activity)
                        // The embedded transparency view is handed the same three handlers as the
                        // outer menu, so dragging either slider reaches one set of handlers.
                        menu.binding.viewTransparency.onSliderStart = menu.onSliderStart
                        menu.binding.viewTransparency.onSliderEnd = menu.onSliderEnd
                        menu.binding.viewTransparency.onSliderChanged = menu.onSliderChanged
                        // Set once the slider's handlers are in: the slider reports the change to them.
                        menu.setSliderValue(initValue)
                        // The color adapter gets a callback bound to the menu and, as with the
                        // other menus, is stored on the menu and set on its list.
                        val colorAdapter =
                            ColorPickerAdapter(
                                ColorChangeCallback(menu)
                            )
                        menu.colorAdapter = colorAdapter
                        menu.binding.listColor.adapter = colorAdapter
                        // Unlike the other subscriptions, this one is tied only to the activity's
                        // lifecycle. Cleanup after detach is handled by the listener registered
                        // below.
                        activity.viewModel.getBrushes().observe(
                            activity,
                            DispatchConsumer(menu)
                        )

                        (activity.binding.viewWorkSticker.currentHandlingItem?.sticker as? DrawableSticker)?.tint?.takeIf { it != 0 }?.let(menu::setColor)

                        // Stop observing once the menu leaves the window
                        if (!menu.isAttachedToWindow) {
                            // addView attaches the menu at once when the container is already in a
                            // window, so the else path is the usual one. Otherwise removeObservers
                            // drops every observer the activity owns on the LiveData this call
                            // returns.
                            activity.viewModel.getBrushes().removeObservers(activity)
                        } else {
                            menu.addOnAttachStateChangeListener(NoteActivityAttachListener(menu, activity))
                        }
                    }

                    // The Reset event opens the brush category menu in the lower container and
                    // highlights the brush tab.
                    NoteViewModel.NoteEvent.Reset -> {
                        activity.binding.btnBrush.isSelected = true
                        activity.binding.labelBrush.isSelected = true

                        val menu =
                            NoteBrushView(activity, null)
                        setUpNoteView(activity, menu, activity.binding.layoutBelowMenu, NoteObserverTask(activity))
                        menu.onChangeCategory =
                            ChangeBrushCategoryAction(activity.viewModel)
                        menu.onUseBrush = SubmitNoteLambda(activity)
                        val categoryAdapter = SelectableListAdapter(
                            BrushCategoryCallback(menu),
                            BrushItemCallback(menu),
                        )
                        menu.colorListener = categoryAdapter
                        menu.binding.listCategory.adapter = categoryAdapter
                        // This reads the onUseBrush handler assigned above, so the adapter must be
                        // created after that assignment.
                        val brushAdapter = NoteBrushAdapter(menu.getOnUseBrush())
                        menu.brushListener = brushAdapter
                        menu.binding.listView.adapter = brushAdapter
                        // The three BrushObserver instances share the menu and are told apart by
                        // their index, 0 to 2; each stops when the menu detaches.
                        observeWhileAttached(
                            activity.viewModel.brushesLazy, activity, menu,
                            BrushObserver(menu, 0)
                        )
                        observeWhileAttached(
                            activity.viewModel.brushDetailLiveData, activity, menu,
                            BrushObserver(menu, 1)
                        )
                        observeWhileAttached(
                            activity.viewModel.brushSelectLiveData, activity, menu,
                            BrushObserver(menu, 2)
                        )
                    }

                    is NoteViewModel.NoteEvent.Draw -> {
                        activity.binding.btnBrush.isSelected = true
                        activity.binding.labelBrush.isSelected = true

                        // The Draw event opens the drawing menu in the upper container; the
                        // event's brushDetail selects the draw tool and initial mode.
                        val menu = NoteDrawView(activity, null, 0)
                        setUpNoteView(activity, menu, activity.binding.layoutAboveMenu, null)
                        menu.viewModel = activity.viewModel
                        menu.activity = activity
                        menu.onComplete = AddStickerCallback(activity)
                        menu.onDismiss = NoteRefreshAction(activity)

                        val brush = event.brushDetail
                        menu.currentBrushDetail = brush
                        // Only the listed negative types set a tool. Any other type leaves the
                        // draw view's current tool unchanged.
                        when (brush.type) {
                            -13 -> {
                                menu.binding.drawView.setDrawTool(DrawTool.OutlinePen(1))
                                // The fixed color is wrapped in a ColorItem with id -1L before it
                                // is passed to the menu.
                                val color = Color.parseColor("#9FA6CF")
                                menu.updateBrushColor(ColorItem(-1L, color))
                            }

                            -11 -> {
                                menu.binding.drawView.setDrawTool(DrawTool.EraserPen)
                            }

                            -10 -> {
                                menu.binding.drawView.setDrawTool(DrawTool.NonePen)
                            }

                            -27 -> {
                                // This type sets a tool only when the brush has a bitmap; with a
                                // null bitmap the tool stays as it was.
                                brush.bitmap?.let {
                                    val pen = DrawTool.ArrowPen(it, brush.dotted)
                                    menu.binding.drawView.setDrawTool(pen)
                                }
                            }

                            -26 -> {
                                // first() throws NoSuchElementException if the brush has no
                                // bitmaps.
                                val pattern = DrawTool.PatternPen(brush.bitmaps.first())
                                menu.binding.drawView.setDrawTool(pattern)
                            }

                            -25 -> {
                                // The bitmap cache is assigned on the pen before it is handed to
                                // the draw view.
                                val brushPen = DrawTool.BrushPen(brush.spacingPercent, brush.rotate)
                                brushPen.bitmapsCache = brush.bitmaps
                                menu.binding.drawView.setDrawTool(brushPen)
                            }

                            -24 -> {
                                val bitmaps = brush.bitmaps
                                // The two extra lists are zero-filled and sized to match the
                                // bitmaps; for 3 bitmaps, each list is [0, 0, 0].
                                val pen = DrawTool.BitmapPen(
                                    bitmaps,
                                    List(bitmaps.size) { 0F },
                                    List(bitmaps.size) { 0F },
                                )
                                menu.binding.drawView.setDrawTool(pen)
                            }
                        }

                        (if (brush.isCustom) {
                            // performClick runs the chosen button's click listener as if it were
                            // tapped, so custom brushes start in straight-line mode and all others
                            // start in freehand mode.
                            menu.binding.btnStraight
                        } else {
                            menu.binding.btnFreehand
                        }).performClick()

                        // Because -24 is itself negative, this reduces to hasColor with a negative
                        // type. For example, type -24 with hasColor true shows the button, while
                        // type 5 hides it regardless of hasColor.
                        menu.binding.btnColor.isVisible =
                            brush.hasColor && (brush.type == -24 || brush.type < 0)

                        // Match the height of the activity's status bar placeholder
                        menu.binding.viewStatusBar.layoutParams =
                            menu.binding.viewStatusBar.layoutParams.apply {
                                // Falls back to 0 when the activity has no view with that id. It
                                // also reads 0 if that view has not been laid out yet; reassigning
                                // layoutParams requests a new layout.
                                height = menu.activity.findViewById<View>(R.id.viewStatusBar)
                                    ?.height ?: 0
                            }
                    }

                    else -> Unit
                }
            }

            else -> {
                // For the page-count case, the value must be a non-null Int. Deleting a page is
                // enabled only when the count is above 0, so 0 pages disables it and 3 enables it;
                // the divider receives the same count.
                val value = value as Int
                (activity.binding.layoutPageOperations.btnDeleteAPage as TextView).isEnabled = value > 0
                activity.binding.viewDivider.setPages(value)
            }
        }
    }
}

// Observes with the activity's lifecycle and drops the observer once the view leaves the window.
private fun <T> observeWhileAttached(data: LiveData<T>, activity: NoteActivity, view: View, observer: Observer<in T>) {
    // The activity is the lifecycle owner, so the observer is also dropped when the activity is
    // destroyed, even if the view never detaches.
    data.observe(activity, observer)
    view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) = Unit
        // The listener removes itself on the first detach, so cleanup happens once. A view that
        // reattaches later is not subscribed again.
        override fun onViewDetachedFromWindow(v: View) {
            data.removeObserver(observer)
            v.removeOnAttachStateChangeListener(this)
        }
    })
}
