/*
 * Keeps the page views in the note's background container in step with an observed page count,
 * adding views that show the given bitmap or removing extra ones. kind picks one of two variants.
 * With kind 0, every child counts as a page, new pages are plain image views added directly, and
 * the extras are removed from the end in one call. With any other kind, the first child is left
 * out of the count, pages are added through addBackgroundPage, and the last child is removed one
 * at a time.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.dornenex.toxx.app.note.NoteActivity;
import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

public final class PageCountObserver implements Observer<Integer> {

    public final NoteActivity activity;
    public final Bitmap bitmap;
    public final int kind;

    public PageCountObserver(NoteActivity activity1, Bitmap bitmap1, int kind1) {
        this.kind = kind1;
        activity = activity1;
        bitmap = bitmap1;
    }

    @Override
    public final void onChanged(Integer obj) {
        int i = 0;
        switch (kind) {
            case 0:
                {
                    NoteActivity outer = activity;
                    Bitmap bitmap1 = bitmap;
                    Integer pageCount = (Integer) obj;
                    int new_note = NoteActivity.ZERO;
                    Intrinsics.checkNotNullParameter(outer, "this$0");
                    NoteActivity noteActivity = outer;
                    int count = (noteActivity.binding == null ? null : noteActivity.binding).layoutWorkBackgroundMiddle.getChildCount();
                    // Example: pageCount 5 with 3 children gives difference 2, so two views are
                    // added; equal counts change nothing.
                    int difference = Math.abs(pageCount.intValue() - count);
                    if (pageCount.intValue() > count) {
                        while (i < difference) {
                            ActivityNoteBinding binding = noteActivity.binding;
                            if (binding == null) binding = null;
                            LinearLayout pageContainer = binding.layoutWorkBackgroundMiddle;
                            AppCompatImageView view = new AppCompatImageView(noteActivity, null);
                            // Every new page shows the same bitmap.
                            view.setImageBitmap(bitmap1);
                            view.setAdjustViewBounds(true);
                            // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height; with
                            // adjustViewBounds, each page's height follows the bitmap's aspect
                            // ratio.
                            pageContainer.addView(view, new ViewGroup.LayoutParams(-1, -2));
                            i++;
                        }
                    } else if (count > pageCount.intValue()) {
                        ActivityNoteBinding binding = noteActivity.binding;
                        if (binding == null) binding = null;
                        // Keeps the first pageCount children: with 5 children and pageCount 2,
                        // this removes indices 2 to 4.
                        binding.layoutWorkBackgroundMiddle.removeViews(pageCount.intValue(), count - pageCount.intValue());
                    }
                    break;
                }
            default:
                {
                    NoteActivity outer = activity;
                    Bitmap bitmap1 = bitmap;
                    Integer pageCount = (Integer) obj;
                    int new_note = NoteActivity.ZERO;
                    Intrinsics.checkNotNullParameter(outer, "this$0");
                    NoteActivity noteActivity = outer;
                    // the first child is not a page
                    int pageViews = (noteActivity.binding == null ? null : noteActivity.binding).layoutWorkBackgroundMiddle.getChildCount() - 1;
                    Intrinsics.checkNotNullExpressionValue(pageCount, "pages");
                    // Example: 4 children make 3 pages, so a pageCount of 1 removes 2 and a
                    // pageCount of 5 adds 2.
                    if (pageCount.intValue() > pageViews) {
                        int toAdd = pageCount.intValue() - pageViews;
                        while (i < toAdd) {
                            noteActivity.addBackgroundPage(bitmap1);
                            i++;
                        }
                    } else if (pageViews > pageCount.intValue()) {
                        int toRemove = pageViews - pageCount.intValue();
                        while (i < toRemove) {
                            ActivityNoteBinding binding = noteActivity.binding;
                            LinearLayout linearLayout = (binding == null ? null : binding).layoutWorkBackgroundMiddle;
                            if (binding == null) binding = null;
                            // Always removes the current last child, so the first child stays
                            // while pages are trimmed.
                            linearLayout.removeViewAt(binding.layoutWorkBackgroundMiddle.getChildCount() - 1);
                            i++;
                        }
                    }
                    break;
                }
        }
        return;
    }
}
