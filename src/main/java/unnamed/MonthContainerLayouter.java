/*
 * Applies month padding and margins from the adapter's style object (style.i) to a month
 * container. Relative padding is set from the four padding getters. Then the layout params are
 * replaced by fresh wrap-content MarginLayoutParams carrying the four margins. invoke casts its
 * argument to ViewGroup and delegates to applyMonthLayout.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import java.util.WeakHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.core.view.ViewCompat;

public final class MonthContainerLayouter extends Lambda implements Function1 {

    public final CalendarAdapter style;

    public MonthContainerLayouter(CalendarAdapter calendarAdapter) {
        super(1);
        this.style = calendarAdapter;
    }

    public final void applyMonthLayout(ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(viewGroup, "root");
        int monthPaddingStart = this.style.i.getMonthPaddingStart();
        int monthPaddingTop = this.style.i.getMonthPaddingTop();
        int monthPaddingEnd = this.style.i.getMonthPaddingEnd();
        int monthPaddingBottom = this.style.i.getMonthPaddingBottom();
        WeakHashMap<View, ViewInfo> weakHashMap = ViewCompat.a_4;
        // Relative padding makes start and end follow layout direction, so they swap in
        // right-to-left layouts.
        viewGroup.setPaddingRelative(monthPaddingStart, monthPaddingTop, monthPaddingEnd, monthPaddingBottom);
        // -2 is WRAP_CONTENT for width and height. The new params replace the old ones, so any
        // earlier size or margins on the view are dropped.
        ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(-2, -2);
        marginLayoutParams.bottomMargin = this.style.i.getMonthMarginBottom();
        marginLayoutParams.topMargin = this.style.i.getMonthMarginTop();
        marginLayoutParams.setMarginStart(this.style.i.getMonthMarginStart());
        marginLayoutParams.setMarginEnd(this.style.i.getMonthMarginEnd());
        viewGroup.setLayoutParams(marginLayoutParams);
    }

    @Override
    public final Object invoke(Object obj) {
        // An argument that is not a ViewGroup throws ClassCastException.
        applyMonthLayout((ViewGroup) obj);
        return Unit.INSTANCE;
    }
}
