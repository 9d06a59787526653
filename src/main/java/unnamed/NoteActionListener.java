/*
 * Handles clicks for NoteActivity, with one class serving many buttons: the int given at
 * construction picks which branch of onClick runs. Branches 0 and 1 walk the StickerParentView
 * operation history backward and forward, apply each recorded StickerOperation in the matching
 * direction and then notify the history listener. Branches 2, 4, 5 and 6 set the view model's
 * stateFlow to Idle or to a tool event, depending on whether that tool's button is already
 * selected. Branch 7 renders the work area to a bitmap, may record analytics about its content,
 * and launches saveNote on the view model's scope. The remaining branches pick images, open a
 * sticker menu, change the view model counter with a history entry, or press back.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.activity.ComponentActivity;

import com.dornenex.toxx.R;
import com.dornenex.toxx.app.note.NoteActivity;
import com.xiaopo.flying.note.StickerParentView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import kotlin.sequences.Sequence;
import com.xiaopo.flying.sticker.DrawableSticker;
import com.xiaopo.flying.sticker.Sticker;
import com.xiaopo.flying.sticker.TextSticker;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.SequencesKt;
import androidx.core.view.ViewGroupKt;
import androidx.core.view.ViewKt;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import java.util.Iterator;

public final class NoteActionListener implements View.OnClickListener {

    /**
     * Selects the onClick branch. Values 0 to 11 each have their own behaviour, and any other
     * value falls to the default branch, which presses back just like 8.
     */
    public final int action;
    /**
     * The activity from which every branch reads its binding, view model and launchers. It is set
     * once, in the constructor.
     */
    public final NoteActivity activity;

    /**
     * The switch has only a default label, so every action value, including one outside 0 to 11,
     * just stores the activity; the value is checked only when a click arrives.
     */
    public NoteActionListener(NoteActivity noteActivity, int i) {
        this.action = i;
        switch (i) {
            default:
                this.activity = noteActivity;
                return;
        }
    }

    /**
     * Runs the behaviour chosen by action. Branches read the binding from the activity at each use
     * instead of caching it, and each branch ends in return, so none falls through into another.
     */
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        // Shared flag for branches 2, 4, 5 and 6. It starts true on every click, and each of those
        // branches may clear it from its own button's selected state before choosing an event.
        boolean z3 = true;
        switch (i) {
            // Steps one entry back in the sticker history. Nothing happens unless getCanUndo()
            // reports true; in that case the entry at the current historyIndex is reversed and the
            // index moves down.
            case 0:
                NoteActivity noteActivity = this.activity;
                int i3 = NoteActivity.ZERO;
                Intrinsics.checkNotNullParameter(noteActivity, "this$0");
                ActivityNoteBinding noteBinding = noteActivity.binding;
                if (noteBinding == null) {
                    noteBinding = null;
                }
                StickerParentView stickerParentView = noteBinding.viewWorkSticker;
                // The entry is read before the index moves, so undo reverses the entry the index
                // pointed at. Example: with three entries and historyIndex 2, entry 2 is reversed
                // and the index becomes 1; from index 0, entry 0 is reversed and the index becomes
                // -1, the floor that the clamp keeps. getOrNull returns null for an out-of-range
                // index, and then no branch below matches.
                if (stickerParentView.getCanUndo()) {
                    StickerOperation stickerChange = (StickerOperation) CollectionsKt.getOrNull(stickerParentView.operationHistory, stickerParentView.historyIndex);
                    int i4 = stickerParentView.historyIndex - 1;
                    if (i4 < -1) {
                        i4 = -1;
                    }
                    stickerParentView.historyIndex = i4;
                    // Each branch mirrors one in the redo branch below with the opposite field or
                    // call. A StickerZIndex entry is undone by removing its sticker and redone by
                    // adding it back at zIndex.
                    if (stickerChange instanceof StickerOperation.StickerZIndex) {
                        stickerParentView.removeSticker(((StickerOperation.StickerZIndex) stickerChange).sticker);
                    } else if (stickerChange instanceof StickerOperation.StickerAlpha) {
                        StickerOperation.StickerAlpha stickerAlpha = (StickerOperation.StickerAlpha) stickerChange;
                        stickerParentView.addStickerAt(stickerAlpha.sticker, stickerAlpha.alpha);
                    } else if (stickerChange instanceof StickerOperation.StickerColor) {
                        StickerOperation.StickerColor stickerColor = (StickerOperation.StickerColor) stickerChange;
                        Sticker sticker = stickerColor.sticker;
                        if (sticker != null) {
                            StickerView2 findStickerView = stickerParentView.findStickerView(sticker);
                            if (findStickerView != null) {
                                findStickerView.flip(stickerColor.color);
                            }
                        }
                    } else if (stickerChange instanceof StickerOperation.StickerMatrix) {
                        StickerOperation.StickerMatrix stickerMatrix = (StickerOperation.StickerMatrix) stickerChange;
                        Sticker sticker2 = stickerMatrix.sticker;
                        if (sticker2 != null) {
                            sticker2.matrix.set(stickerMatrix.from);
                        }
                        Sticker sticker3 = stickerMatrix.sticker;
                        if (sticker3 != null) {
                            View findStickerView2 = stickerParentView.findStickerView(sticker3);
                            if (findStickerView2 != null) {
                                findStickerView2.invalidate();
                            }
                        }
                    } else if (stickerChange instanceof StickerOperation.StickerTranslation) {
                        StickerOperation.StickerTranslation stickerTranslation = (StickerOperation.StickerTranslation) stickerChange;
                        Sticker sticker4 = stickerTranslation.sticker;
                        if (sticker4 != null) {
                            StickerView2 findStickerView3 = stickerParentView.findStickerView(sticker4);
                            if (findStickerView3 != null) {
                                findStickerView3.setStickerAlpha(stickerTranslation.x);
                            }
                        }
                    } else if (stickerChange instanceof StickerOperation.StickerPosition) {
                        StickerOperation.StickerPosition stickerPosition = (StickerOperation.StickerPosition) stickerChange;
                        Sticker sticker5 = stickerPosition.sticker;
                        if (sticker5 != null) {
                            StickerView2 findStickerView4 = stickerParentView.findStickerView(sticker5);
                            if (findStickerView4 != null) {
                                findStickerView4.setStickerColor(stickerPosition.left);
                            }
                        }
                    } else if (stickerChange instanceof StickerOperation.StickerTextStyle) {
                        StickerOperation.StickerTextStyle stickerTextStyle = (StickerOperation.StickerTextStyle) stickerChange;
                        Sticker sticker6 = stickerTextStyle.sticker;
                        if (sticker6 != null) {
                            StickerView2 findStickerView5 = stickerParentView.findStickerView(sticker6);
                            if (findStickerView5 != null) {
                                findStickerView5.setTextContent$library_note_release(stickerTextStyle.before);
                            }
                        }
                    } else if (stickerChange instanceof StickerOperation.StickerSizeChange) {
                        StickerOperation.StickerSizeChange stickerSizeChange = (StickerOperation.StickerSizeChange) stickerChange;
                        Sticker sticker7 = stickerSizeChange.sticker;
                        if (sticker7 != null) {
                            StickerView2 findStickerView6 = stickerParentView.findStickerView(sticker7);
                            if (findStickerView6 != null) {
                                findStickerView6.setTextDimensions(stickerSizeChange.from.getWidth(), stickerSizeChange.from.getHeight());
                            }
                        }
                    } else if (stickerChange instanceof StickerOperation.StickerPayload) {
                        StickerParentView.OnStickerOperationListener onStickerOperationListener = stickerParentView.stickerOperationListener;
                        if (onStickerOperationListener != null) {
                            onStickerOperationListener.onCanvasSettled(((StickerOperation.StickerPayload) stickerChange).payload);
                        }
                    }
                    // Fires whenever getCanUndo() passed, even when the entry was null or matched
                    // no branch.
                    StickerParentView.OnStickerOperationListener onStickerOperationListener2 = stickerParentView.stickerOperationListener;
                    if (onStickerOperationListener2 != null) {
                        onStickerOperationListener2.onHistoryChanged();
                    }
                }
                return;
            // Steps one entry forward. The index moves first and the entry at the new index is
            // replayed, the opposite order from undo.
            case 1:
                NoteActivity noteActivity2 = this.activity;
                int i5 = NoteActivity.ZERO;
                Intrinsics.checkNotNullParameter(noteActivity2, "this$0");
                ActivityNoteBinding noteBinding2 = noteActivity2.binding;
                if (noteBinding2 == null) {
                    noteBinding2 = null;
                }
                StickerParentView stickerParentView2 = noteBinding2.viewWorkSticker;
                if (stickerParentView2.getCanRedo()) {
                    // The new index is clamped to operationHistory.size(), one past the last valid
                    // position. Example: with three entries and historyIndex -1, the index becomes
                    // 0 and entry 0 is replayed. If getCanRedo() allowed a step from index 2, the
                    // index would become 3, getOrNull would return null, and only onHistoryChanged
                    // would fire.
                    int i6 = stickerParentView2.historyIndex + 1;
                    int size = stickerParentView2.operationHistory.size();
                    if (i6 <= size) {
                        size = i6;
                    }
                    stickerParentView2.historyIndex = size;
                    StickerOperation stickerChange2 = (StickerOperation) CollectionsKt.getOrNull(stickerParentView2.operationHistory, size);
                    // Replays a StickerZIndex entry by adding its sticker back at zIndex, the
                    // counterpart of the removal in undo.
                    if (stickerChange2 instanceof StickerOperation.StickerZIndex) {
                        StickerOperation.StickerZIndex stickerZIndex = (StickerOperation.StickerZIndex) stickerChange2;
                        stickerParentView2.addStickerAt(stickerZIndex.sticker, stickerZIndex.zIndex);
                    } else if (stickerChange2 instanceof StickerOperation.StickerAlpha) {
                        stickerParentView2.removeSticker(((StickerOperation.StickerAlpha) stickerChange2).sticker);
                    } else if (stickerChange2 instanceof StickerOperation.StickerColor) {
                        StickerOperation.StickerColor stickerColor2 = (StickerOperation.StickerColor) stickerChange2;
                        Sticker sticker8 = stickerColor2.sticker;
                        if (sticker8 != null) {
                            StickerView2 findStickerView7 = stickerParentView2.findStickerView(sticker8);
                            if (findStickerView7 != null) {
                                findStickerView7.flip(stickerColor2.color);
                            }
                        }
                    } else if (stickerChange2 instanceof StickerOperation.StickerMatrix) {
                        StickerOperation.StickerMatrix stickerMatrix2 = (StickerOperation.StickerMatrix) stickerChange2;
                        Sticker sticker9 = stickerMatrix2.sticker;
                        if (sticker9 != null) {
                            sticker9.matrix.set(stickerMatrix2.to);
                        }
                        Sticker sticker10 = stickerMatrix2.sticker;
                        if (sticker10 != null) {
                            View findStickerView8 = stickerParentView2.findStickerView(sticker10);
                            if (findStickerView8 != null) {
                                findStickerView8.invalidate();
                            }
                        }
                    } else if (stickerChange2 instanceof StickerOperation.StickerTranslation) {
                        StickerOperation.StickerTranslation stickerTranslation2 = (StickerOperation.StickerTranslation) stickerChange2;
                        Sticker sticker11 = stickerTranslation2.sticker;
                        if (sticker11 != null) {
                            StickerView2 findStickerView9 = stickerParentView2.findStickerView(sticker11);
                            if (findStickerView9 != null) {
                                findStickerView9.setStickerAlpha(stickerTranslation2.y);
                            }
                        }
                    } else if (stickerChange2 instanceof StickerOperation.StickerPosition) {
                        StickerOperation.StickerPosition stickerPosition2 = (StickerOperation.StickerPosition) stickerChange2;
                        Sticker sticker12 = stickerPosition2.sticker;
                        if (sticker12 != null) {
                            StickerView2 findStickerView10 = stickerParentView2.findStickerView(sticker12);
                            if (findStickerView10 != null) {
                                findStickerView10.setStickerColor(stickerPosition2.top);
                            }
                        }
                    } else if (stickerChange2 instanceof StickerOperation.StickerTextStyle) {
                        StickerOperation.StickerTextStyle stickerTextStyle2 = (StickerOperation.StickerTextStyle) stickerChange2;
                        Sticker sticker13 = stickerTextStyle2.sticker;
                        if (sticker13 != null) {
                            StickerView2 findStickerView11 = stickerParentView2.findStickerView(sticker13);
                            if (findStickerView11 != null) {
                                findStickerView11.setTextContent$library_note_release(stickerTextStyle2.after);
                            }
                        }
                    } else if (stickerChange2 instanceof StickerOperation.StickerSizeChange) {
                        StickerOperation.StickerSizeChange stickerSizeChange2 = (StickerOperation.StickerSizeChange) stickerChange2;
                        Sticker sticker14 = stickerSizeChange2.sticker;
                        if (sticker14 != null) {
                            StickerView2 findStickerView12 = stickerParentView2.findStickerView(sticker14);
                            if (findStickerView12 != null) {
                                findStickerView12.setTextDimensions(stickerSizeChange2.to.getWidth(), stickerSizeChange2.to.getHeight());
                            }
                        }
                    } else if (stickerChange2 instanceof StickerOperation.StickerPayload) {
                        StickerParentView.OnStickerOperationListener onStickerOperationListener3 = stickerParentView2.stickerOperationListener;
                        if (onStickerOperationListener3 != null) {
                            onStickerOperationListener3.onCanvasChanged(((StickerOperation.StickerPayload) stickerChange2).payload);
                        }
                    }
                    StickerParentView.OnStickerOperationListener onStickerOperationListener4 = stickerParentView2.stickerOperationListener;
                    if (onStickerOperationListener4 != null) {
                        onStickerOperationListener4.onHistoryChanged();
                    }
                }
                return;
            // Toggles the background tool. If btnBackground is not selected, the flag stays true
            // and Dismiss is emitted; otherwise Idle is emitted.
            case 2:
                NoteActivity noteActivity3 = this.activity;
                int i7 = NoteActivity.ZERO;
                Intrinsics.checkNotNullParameter(noteActivity3, "this$0");
                ActivityNoteBinding noteBinding3 = noteActivity3.binding;
                if (noteBinding3 == null) {
                    noteBinding3 = null;
                }
                if (noteBinding3.btnBackground.isSelected()) {
                    z3 = false;
                }
                noteActivity3.getViewModel().stateFlow.setValue(z3 ? NoteViewModel.NoteEvent.Dismiss.INSTANCE : NoteViewModel.NoteEvent.Idle.INSTANCE);
                return;
            // Records a picture event, then starts stickerLauncher with the multi-image pick
            // intent built from the activity's settings, passing null as the second argument.
            case 3:
                NoteActivity noteActivity4 = this.activity;
                int i8 = NoteActivity.ZERO;
                Intrinsics.checkNotNullParameter(noteActivity4, "this$0");
                AnalyticsEvents.Tracker.INSTANCE.track("save_notebook_other", "picture");
                noteActivity4.stickerLauncher.launch(noteActivity4.getSettings().createPickMultipleImagesIntent(noteActivity4), null);
                return;
            // Releases the current sticker handling before deciding, and inverts the usual test.
            // The flag stays true only when btnText is already selected, which gives Idle;
            // otherwise a Text event with a null argument is emitted.
            case 4:
                NoteActivity noteActivity5 = this.activity;
                int i9 = NoteActivity.ZERO;
                Intrinsics.checkNotNullParameter(noteActivity5, "this$0");
                ActivityNoteBinding noteBinding4 = noteActivity5.binding;
                if (noteBinding4 == null) {
                    noteBinding4 = null;
                }
                noteBinding4.viewWorkSticker.releaseHandling();
                ActivityNoteBinding noteBinding5 = noteActivity5.binding;
                if (noteBinding5 == null) {
                    noteBinding5 = null;
                }
                if (!noteBinding5.btnText.isSelected()) {
                    z3 = false;
                }
                noteActivity5.getViewModel().stateFlow.setValue(z3 ? NoteViewModel.NoteEvent.Idle.INSTANCE : new NoteViewModel.NoteEvent.Text(null));
                return;
            // Same toggle for btnSticker: unselected gives Saved, and selected gives Idle.
            case 5:
                NoteActivity noteActivity6 = this.activity;
                int i10 = NoteActivity.ZERO;
                Intrinsics.checkNotNullParameter(noteActivity6, "this$0");
                ActivityNoteBinding noteBinding6 = noteActivity6.binding;
                if (noteBinding6 == null) {
                    noteBinding6 = null;
                }
                if (noteBinding6.btnSticker.isSelected()) {
                    z3 = false;
                }
                noteActivity6.getViewModel().stateFlow.setValue(z3 ? NoteViewModel.NoteEvent.Saved.INSTANCE : NoteViewModel.NoteEvent.Idle.INSTANCE);
                return;
            // Same toggle for btnBrush: unselected gives Reset, and selected gives Idle.
            case 6:
                NoteActivity noteActivity7 = this.activity;
                int i11 = NoteActivity.ZERO;
                Intrinsics.checkNotNullParameter(noteActivity7, "this$0");
                ActivityNoteBinding noteBinding7 = noteActivity7.binding;
                if (noteBinding7 == null) {
                    noteBinding7 = null;
                }
                if (noteBinding7.btnBrush.isSelected()) {
                    z3 = false;
                }
                noteActivity7.getViewModel().stateFlow.setValue(z3 ? NoteViewModel.NoteEvent.Reset.INSTANCE : NoteViewModel.NoteEvent.Idle.INSTANCE);
                return;
            // Saves the note. The work area is rendered first, and if that fails the branch stops
            // with a toast. Otherwise the save button is disabled, analytics may be sent, and
            // saveNote is launched with the bitmap and a content snapshot.
            case 7:
                NoteActivity noteActivity8 = this.activity;
                int i12 = NoteActivity.ZERO;
                Intrinsics.checkNotNullParameter(noteActivity8, "this$0");
                ActivityNoteBinding noteBinding8 = noteActivity8.binding;
                if (noteBinding8 == null) {
                    noteBinding8 = null;
                }
                // Handling is released before layoutWork is drawn, so the capture reflects the
                // view after the release.
                noteBinding8.viewWorkSticker.releaseHandling();
                Bitmap createBitmap;
                try {
                    ActivityNoteBinding noteBinding9 = noteActivity8.binding;
                    if (noteBinding9 == null) {
                        noteBinding9 = null;
                    }
                    FrameLayout frameLayout = noteBinding9.layoutWork;
                    Intrinsics.checkNotNullExpressionValue(frameLayout, "binding.layoutWork");
                    // drawToBitmap renders layoutWork at its current size. The copy below is
                    // filled with -1, opaque white as an ARGB int, before the capture is drawn at
                    // 0,0, so transparent areas come out white in the saved image.
                    Bitmap capture = ViewKt.drawToBitmap(frameLayout, Bitmap.Config.ARGB_8888);
                    createBitmap = Bitmap.createBitmap(capture.getWidth(), capture.getHeight(), Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(createBitmap);
                    canvas.drawColor(-1);
                    Paint paint = new Paint();
                    paint.setAntiAlias(true);
                    paint.setFilterBitmap(true);
                    paint.setDither(true);
                    canvas.drawBitmap(capture, 0.0f, 0.0f, paint);
                } catch (Throwable th) {
                    Toast.makeText(noteActivity8, BitmapUtils.centerAlignText(String.valueOf(th.getMessage())), 0).show();
                    return;
                }
                ActivityNoteBinding noteBinding10 = noteActivity8.binding;
                if (noteBinding10 == null) {
                    noteBinding10 = null;
                }
                // Disabled before the save is launched. This listener never enables it again, so
                // another click on it cannot start a second save while it stays disabled.
                noteBinding10.btnSave.setEnabled(false);
                // Analytics are sent only when getLastEditTime() is 0; any other value skips
                // straight to the save. A lastSaveTime of -1 and a background id of 0 are treated
                // as absent and produce no event.
                if (noteActivity8.getViewModel().getLastEditTime() == 0) {
                    Long valueOf = noteActivity8.getViewModel().getLastSaveTime();
                    if (valueOf.longValue() == -1) {
                        valueOf = null;
                    }
                    if (valueOf != null) {
                        AnalyticsEvents.Tracker.INSTANCE.track("save_notebook_template", String.valueOf(valueOf.longValue()));
                    }
                    NoteBackground value = noteActivity8.getViewModel().getSettingLiveData().getValue();
                    if (value != null) {
                        if (value.id == 0) {
                            value = null;
                        }
                        if (value != null) {
                            AnalyticsEvents.Tracker.INSTANCE.track("save_notebook_background", String.valueOf(value.id));
                        }
                    }
                    // Collectors for sticker colors, text fonts, text colors and brush colors.
                    // Sticker and brush events are tracked per sticker as they are found, but the
                    // items in these lists are deduplicated by id before tracking.
                    ArrayList arrayList = new ArrayList();
                    ArrayList arrayList2 = new ArrayList();
                    ArrayList arrayList3 = new ArrayList();
                    ArrayList arrayList4 = new ArrayList();
                    ActivityNoteBinding noteBinding11 = noteActivity8.binding;
                    if (noteBinding11 == null) {
                        noteBinding11 = null;
                    }
                    StickerParentView stickerParentView3 = noteBinding11.viewWorkSticker;
                    Intrinsics.checkNotNullExpressionValue(stickerParentView3, "binding.viewWorkSticker");
                    // Only StickerView2 children are visited, in child order; other child views of
                    // viewWorkSticker are ignored.
                    Sequence stickerViews = SequencesKt.filterIsInstance(ViewGroupKt.getChildren(stickerParentView3), StickerView2.class);
                    Iterator it = stickerViews.iterator();
                    while (it.hasNext()) {
                        Sticker sticker15 = ((StickerView2) it.next()).getSticker();
                        // Drawable stickers report their sticker entity and brush detail at once,
                        // so two stickers with the same id produce two events; their colors are
                        // collected instead. Each tag is used only if it has the expected type and
                        // passes its hasId or valid check.
                        if (sticker15 instanceof DrawableSticker) {
                            Object tag = sticker15.getTag(R.id.tag_note_sticker);
                            NoteStickerEntity noteStickerEntity = tag instanceof NoteStickerEntity ? (NoteStickerEntity) tag : null;
                            if (noteStickerEntity != null && noteStickerEntity.hasId) {
                                AnalyticsEvents.Tracker.INSTANCE.track("save_notebook_sticker", String.valueOf(noteStickerEntity.stickerId));
                            }
                            Object tag2 = sticker15.getTag(R.id.tag_note_sticker_color);
                            ColorItem noteStickerColor = tag2 instanceof ColorItem ? (ColorItem) tag2 : null;
                            if (noteStickerColor != null && noteStickerColor.valid) {
                                arrayList.add(noteStickerColor);
                            }
                            Object tag3 = sticker15.getTag(R.id.tag_note_brush_detail);
                            BrushDetail brushDetail = tag3 instanceof BrushDetail ? (BrushDetail) tag3 : null;
                            if (brushDetail != null && brushDetail.valid) {
                                AnalyticsEvents.Tracker.INSTANCE.track("save_notebook_brush", String.valueOf(brushDetail.id));
                            }
                            // The brush colors tag is accepted as any List. Elements that are not
                            // ColorItem are dropped, then invalid ones, and the rest join the
                            // brush color collector.
                            Object tag4 = sticker15.getTag(R.id.tag_note_brush_colors);
                            Iterable brushColors = tag4 instanceof List ? (List) tag4 : null;
                            if (brushColors != null) {
                                ArrayList colorItems = new ArrayList();
                                for (Object item : brushColors) {
                                    if (item instanceof ColorItem) {
                                        colorItems.add(item);
                                    }
                                }
                                ArrayList validColorItems = new ArrayList();
                                for (Object item : colorItems) {
                                    if (((ColorItem) item).valid) {
                                        validColorItems.add(item);
                                    }
                                }
                                CollectionsKt.addAll(arrayList4, validColorItems);
                            }
                        } else if (sticker15 instanceof TextSticker) {
                            Object tag5 = sticker15.getTag(R.id.tag_note_text_font);
                            NoteTextFontEntity noteTextFontEntity = tag5 instanceof NoteTextFontEntity ? (NoteTextFontEntity) tag5 : null;
                            if (noteTextFontEntity != null && noteTextFontEntity.hasId) {
                                arrayList2.add(noteTextFontEntity);
                            }
                            Object tag6 = sticker15.getTag(R.id.tag_note_text_color);
                            NoteTextColor noteTextColor = tag6 instanceof NoteTextColor ? (NoteTextColor) tag6 : null;
                            if (noteTextColor != null && noteTextColor.hasId) {
                                arrayList3.add(noteTextColor);
                            }
                        }
                    }
                    // Keeps the first item for each id in encounter order, because HashSet.add
                    // returns false for a repeat. Example: sticker colors with ids 5, 3, 5 produce
                    // events for 5 and then 3, once each.
                    HashSet hashSet = new HashSet();
                    ArrayList arrayList5 = new ArrayList();
                    for (Object item : arrayList) {
                        if (hashSet.add(((ColorItem) item).id)) {
                            arrayList5.add(item);
                        }
                    }
                    for (ColorItem stickerColor3 : (ArrayList<ColorItem>) arrayList5) {
                        AnalyticsEvents.Tracker.INSTANCE.track("save_notebook_sticker_color", String.valueOf(stickerColor3.id));
                    }
                    // The same first-per-id filtering is applied to fonts, then text colors, then
                    // brush colors, and each is tracked under its own event name.
                    HashSet hashSet2 = new HashSet();
                    ArrayList arrayList6 = new ArrayList();
                    for (Object item : arrayList2) {
                        if (hashSet2.add(((NoteTextFontEntity) item).id)) {
                            arrayList6.add(item);
                        }
                    }
                    for (NoteTextFontEntity textFont : (ArrayList<NoteTextFontEntity>) arrayList6) {
                        AnalyticsEvents.Tracker.INSTANCE.track("save_notebook_font", String.valueOf(textFont.id));
                    }
                    HashSet hashSet3 = new HashSet();
                    ArrayList arrayList7 = new ArrayList();
                    for (Object item : arrayList3) {
                        if (hashSet3.add(((NoteTextColor) item).id)) {
                            arrayList7.add(item);
                        }
                    }
                    for (NoteTextColor textColor : (ArrayList<NoteTextColor>) arrayList7) {
                        AnalyticsEvents.Tracker.INSTANCE.track("save_notebook_font_color", String.valueOf(textColor.id));
                    }
                    HashSet hashSet4 = new HashSet();
                    ArrayList arrayList9 = new ArrayList();
                    for (Object item : arrayList4) {
                        if (hashSet4.add(((ColorItem) item).id)) {
                            arrayList9.add(item);
                        }
                    }
                    for (ColorItem colorItem2 : (ArrayList<ColorItem>) arrayList9) {
                        AnalyticsEvents.Tracker.INSTANCE.track("save_notebook_brush_color", String.valueOf(colorItem2.id));
                    }
                }
                // Runs whether or not analytics were sent. The snapshot is built here on the
                // click's thread. saveNote runs in viewModelScope with default start, so it is
                // cancelled together with the view model, not with this listener.
                NoteViewModel viewModel = noteActivity8.getViewModel();
                NoteContent snapshot = noteActivity8.buildSnapshot();
                Bitmap screenshot = createBitmap;
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> SaveNoteCoroutineKt.saveNote(viewModel, screenshot, snapshot, continuation));
                return;
            // Delegates to the activity's back-pressed dispatcher, the same as the default branch.
            case 8:
                ComponentActivity componentActivity = this.activity;
                int i13 = NoteActivity.ZERO;
                Intrinsics.checkNotNullParameter(componentActivity, "this$0");
                componentActivity.getOnBackPressedDispatcher().onBackPressed();
                return;
            // Opens the sticker menu only while a sticker is being handled; otherwise the click
            // does nothing. The clicked view is marked selected, used as the popup anchor, and
            // passed to the dismiss listener that is set after show.
            case 9:
                NoteActivity noteActivity9 = this.activity;
                int i14 = NoteActivity.ZERO;
                Intrinsics.checkNotNullParameter(noteActivity9, "this$0");
                ActivityNoteBinding noteBinding12 = noteActivity9.binding;
                if (noteBinding12 == null) {
                    noteBinding12 = null;
                }
                StickerView2 currentHandlingItem = noteBinding12.viewWorkSticker.getCurrentHandlingItem();
                if (currentHandlingItem != null) {
                    view.setSelected(true);
                    MenuPopup popupMenu = AppUtils.popupMenu(new StickerMenuCallback(noteActivity9, currentHandlingItem));
                    popupMenu.show(noteActivity9, view);
                    popupMenu.setOnDismissListener(new MenuDismissListener(view));
                }
                return;
            // Records an addPaper event, raises the view model counter by 1 and scrolls to the
            // bottom. It then pushes a StickerPayload of 0, which undo later passes to
            // onCanvasSettled and redo to onCanvasChanged.
            case 10:
                NoteActivity noteActivity10 = this.activity;
                int i15 = NoteActivity.ZERO;
                Intrinsics.checkNotNullParameter(noteActivity10, "this$0");
                AnalyticsEvents.Tracker.INSTANCE.track("save_notebook_other", "addPaper");
                noteActivity10.getViewModel().adjustCounter(1);
                noteActivity10.scrollToBottom();
                ActivityNoteBinding noteBinding14 = noteActivity10.binding;
                StickerParentView stickerParentView4 = (noteBinding14 == null ? null : noteBinding14).viewWorkSticker;
                Integer valueOf2 = 0;
                Intrinsics.checkNotNullParameter(valueOf2, "action");
                stickerParentView4.pushHistory(new StickerOperation.StickerPayload(valueOf2));
                return;
            // Mirror of branch 10 without scrolling: the counter is lowered by 1 and a payload of
            // 1 is pushed to history.
            case 11:
                NoteActivity noteActivity11 = this.activity;
                int i16 = NoteActivity.ZERO;
                Intrinsics.checkNotNullParameter(noteActivity11, "this$0");
                AnalyticsEvents.Tracker.INSTANCE.track("save_notebook_other", "removePaper");
                noteActivity11.getViewModel().adjustCounter(-1);
                ActivityNoteBinding noteBinding17 = noteActivity11.binding;
                StickerParentView stickerParentView5 = (noteBinding17 == null ? null : noteBinding17).viewWorkSticker;
                Integer valueOf3 = 1;
                Intrinsics.checkNotNullParameter(valueOf3, "action");
                stickerParentView5.pushHistory(new StickerOperation.StickerPayload(valueOf3));
                return;
            // Every action outside 0 to 11 lands here and presses back. The null check names
            // $activity rather than this$0, but it guards the same field.
            default:
                ComponentActivity componentActivity2 = this.activity;
                Intrinsics.checkNotNullParameter(componentActivity2, "$activity");
                componentActivity2.getOnBackPressedDispatcher().onBackPressed();
                return;
        }
    }
}
