/*
 * Holds the five views of the mood calendar screen so callers reach them by field rather than by
 * lookup. The constructor only stores them, and getRoot returns the root layout.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** The mood calendar's binding (fragment_mood_calendar): back, the months' list, the shown year and its mark. */
public final class ItemBonusBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView btnBack;
    public final RecyclerView list;
    public final TextView textYear;
    public final View viewYearIndicator;

    /**
     * Arguments are stored exactly as given, without checks, and getRoot returns the first one.
     */
    public ItemBonusBinding(ConstraintLayout root, ImageView btnBack, RecyclerView list, TextView textYear, View viewYearIndicator) {
        this.root = root;
        this.btnBack = btnBack;
        this.list = list;
        this.textYear = textYear;
        this.viewYearIndicator = viewYearIndicator;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
