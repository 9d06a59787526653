/*
 * View binding for a calendar screen that holds its root ConstraintLayout, the CalendarView and
 * the title TextView.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.kizitonwose.calendarview.CalendarView;

public final class CalendarViewBinding implements ViewBinding {
    public final CalendarView calendar;
    public final ConstraintLayout root;
    public final TextView title;

    /**
     * The two LinearLayout arguments are accepted but not stored, so this binding gives no access
     * to them.
     */
    public CalendarViewBinding(ConstraintLayout constraintLayout, CalendarView calendarView, LinearLayout linearLayout, LinearLayout linearLayout2, TextView textView) {
        this.root = constraintLayout;
        this.calendar = calendarView;
        this.title = textView;
    }

    @Override
    public View getRoot() {
        // The ConstraintLayout is the view returned as the binding root.
        return this.root;
    }
}
