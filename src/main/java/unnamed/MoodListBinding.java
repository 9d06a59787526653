/*
 * Holds the mood list screen's views so its code reaches them through fields instead of lookups.
 * Each field is final and assigned once in the constructor, in parameter order, and getRoot hands
 * back root as given. The screen has two RecyclerViews, list and listMood, and a separate hint
 * area, layoutHint with textHint.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** The mood list screen (fragment_mood_list): its buttons, the month calendar above, the moods below. */
public final class MoodListBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView btnCalendar;
    public final ImageView btnChangeMoodView;
    public final ImageView btnClose;
    public final ImageView btnSave;
    public final CoordinatorLayout layoutContent;
    public final ConstraintLayout layoutHint;
    public final RecyclerView list;
    public final RecyclerView listMood;
    public final TextView textHint;
    public final TextView textMoodMonth;

    /**
     * Stores each view as passed, without checks. Many parameters share a type, so swapping two
     * ImageViews or the two RecyclerViews would still compile but bind the wrong views.
     */
    public MoodListBinding(ConstraintLayout root, ImageView btnCalendar, ImageView btnChangeMoodView, ImageView btnClose,
            ImageView btnSave, CoordinatorLayout layoutContent, ConstraintLayout layoutHint, RecyclerView list,
            RecyclerView listMood, TextView textHint, TextView textMoodMonth) {
        this.root = root;
        this.btnCalendar = btnCalendar;
        this.btnChangeMoodView = btnChangeMoodView;
        this.btnClose = btnClose;
        this.btnSave = btnSave;
        this.layoutContent = layoutContent;
        this.layoutHint = layoutHint;
        this.list = list;
        this.listMood = listMood;
        this.textHint = textHint;
        this.textMoodMonth = textMoodMonth;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
