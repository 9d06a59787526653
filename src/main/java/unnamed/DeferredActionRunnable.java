/*
 * Bundles several one-shot UI actions into one Runnable: each constructor stores a target object
 * and a kind code, and run() switches on that code, casts the target back and acts on it. The kind
 * is fixed at construction, so a given instance performs the same action every time it runs. Kind
 * 0 resets a Tracker under its lock and then under its slots' lock. Kinds 1 to 4 act on an
 * overlay, a drawing view, a sticker panel and the save screen. Any other kind, which only the
 * StickerParentView constructor sets, ends handling of the current sticker.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dornenex.toxx.app.work.save.SaveActivity;
import com.xiaopo.flying.note.StickerParentView;

import java.util.Arrays;
import kotlin.jvm.internal.Intrinsics;

// Runs one of several deferred UI actions, chosen by the constructor used.
public final class DeferredActionRunnable implements Runnable {

    /**
     * Selects the branch in run(); the constructors write fixed values from 1 to 5.
     */
    public final int kind;

    /**
     * Held as Object and cast in run() to the type that matches kind; a mismatched pair would
     * throw ClassCastException.
     */
    public final Object target;

    @Override
    public final void run() {
        Long l;
        boolean z = false;
        switch (this.kind) {
            case 0:
                Tracker tracker = (Tracker) this.target;
                // The two nested locks make the cleared active flag and the slot reset visible
                // together to threads that synchronize on the same objects.
                synchronized (tracker) {
                    tracker.active = false;
                    Tracker.Slots slots = tracker.slots;
                    synchronized (slots) {
                        // Every slot flag goes back to false before done is set.
                        Arrays.fill(slots.flags, false);
                        slots.done = true;
                    }
                }
                return;
            case 1:
                Overlay overlay = (Overlay) this.target;
                Intrinsics.checkNotNullParameter(overlay, "");
                ViewGroup viewGroup = overlay.container;
                // The container may be null; in that case the overlay only forgets its view, with
                // no removeView call.
                if (viewGroup != null) {
                    viewGroup.removeView(overlay.view);
                }
                overlay.view = null;
                return;
            case 2:
                NoteDrawView noteDrawView = (NoteDrawView) this.target;
                int i = NoteDrawView.DEFAULT_TOOL_INDEX;
                Intrinsics.checkNotNullParameter(noteDrawView, "");
                // Replaces any earlier click listener with a shared no-op one, so clicks on the
                // view do nothing.
                noteDrawView.setOnClickListener(NoOpClickListener.INSTANCE);
                return;
            case 3:
                StickerView3 stickerView3 = (StickerView3) this.target;
                Intrinsics.checkNotNullParameter(stickerView3, "");
                // Acts only while the panel is marked expanded; the flag is cleared only after a
                // scroll, so a successful scroll happens once.
                if (stickerView3.isExpanded) {
                    StickerCategoryAdapter adapter = stickerView3.categoryAdapter;
                    if (adapter == null) {
                        adapter = null;
                    }
                    StickerRecord selectedCategory = stickerView3.selectedCategory;
                    if (selectedCategory == null) {
                        l = null;
                    } else {
                        l = selectedCategory.id;
                    }
                    if (l != null) {
                        // A negative position leaves z false, so nothing scrolls and isExpanded
                        // stays set.
                        int position = adapter.findPositionById(l);
                        if (position >= 0) {
                            StickerCategoryAdapter adapter2 = stickerView3.categoryAdapter;
                            if (adapter2 == null) {
                                adapter2 = null;
                            }
                            if (position <= adapter2.getItemCount()) {
                                z = true;
                            }
                        }
                        if (z) {
                            RecyclerView recyclerView = (RecyclerView) stickerView3.binding.listCategory;
                            Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.listCategory");
                            // For example, if the selected id is found at position 3, row 3 is
                            // scrolled into view and the expanded flag is then cleared.
                            recyclerView.scrollToPosition(position);
                            stickerView3.isExpanded = false;
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 4:
                SaveActivity saveActivity = (SaveActivity) this.target;
                int i2 = SaveActivity.NO_REQUEST;
                Intrinsics.checkNotNullParameter(saveActivity, "");
                // Hands the request two actions built around the activity; which one runs is
                // decided inside ReviewRequester.
                new ReviewRequester(saveActivity, 0).request(new LaunchSaveAction(saveActivity), new ExitSaveAction(saveActivity));
                return;
            default:
                StickerParentView stickerParentView = (StickerParentView) this.target;
                int none = StickerParentView.NONE;
                Intrinsics.checkNotNullParameter(stickerParentView, "");
                // Does nothing when no sticker is being handled.
                StickerView2 currentHandlingItem = stickerParentView.getCurrentHandlingItem();
                if (currentHandlingItem != null) {
                    stickerParentView.stopHandling(currentHandlingItem);
                    return;
                }
                return;
        }
    }

    public DeferredActionRunnable(SaveActivity saveActivity) {
        this.kind = 4;
        this.target = saveActivity;
    }

    public DeferredActionRunnable(StickerParentView stickerParentView) {
        this.kind = 5;
        this.target = stickerParentView;
    }

    public DeferredActionRunnable(Overlay overlay) {
        this.kind = 1;
        this.target = overlay;
    }

    public DeferredActionRunnable(NoteDrawView noteDrawView) {
        this.kind = 2;
        this.target = noteDrawView;
    }

    public DeferredActionRunnable(StickerView3 stickerView3) {
        this.kind = 3;
        this.target = stickerView3;
    }
}
