/*
 * Holds the year-month picker's views so code reaches them through fields instead of lookups. Each
 * field is final and set once by the constructor. The root FrameLayout is the view that
 * MonthSelector.close detaches from the screen's root view.
 */
package unnamed;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;

import com.google.android.material.card.MaterialCardView;

/** The mood list's year-month picker (view_mood_change_year_month): a card with a year and a month wheel. */
public final class MoodChangeYearMonthViewBinding implements ViewBinding {
    public final FrameLayout root;
    public final TextView btnCancel;
    public final TextView btnConfirm;
    public final MaterialCardView card;
    public final NumberPickerView viewMonth;
    public final NumberPickerView viewYear;

    /**
     * Stores the views exactly as passed, without checks, so callers must supply them in parameter
     * order.
     */
    public MoodChangeYearMonthViewBinding(FrameLayout root, TextView btnCancel, TextView btnConfirm,
            MaterialCardView card, NumberPickerView viewMonth, NumberPickerView viewYear) {
        this.root = root;
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
        this.card = card;
        this.viewMonth = viewMonth;
        this.viewYear = viewYear;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }
}
