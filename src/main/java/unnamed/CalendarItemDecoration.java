/*
 * Decorates a calendar grid. The draw hook first checks that the RecyclerView uses a
 * CalendarAdapter with a GridLayoutManager and returns at once otherwise. It then iterates the
 * selection ranges it gets from the calendar, requiring each one to be non-null.
 */
package unnamed;

import android.graphics.Canvas;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Iterator;
import java.util.Objects;

public class CalendarItemDecoration extends RecyclerView.ItemDecoration {

  public final com.google.android.material.datepicker.c calendar;

  public CalendarItemDecoration(com.google.android.material.datepicker.c calendar) {
    this.calendar = calendar;
    CalendarUtils.newCalendar();
    CalendarUtils.newCalendar();
  }

  @Override
  public void g(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
    // Only lists backed by a CalendarAdapter with a GridLayoutManager are handled.
    if (!(parent.getAdapter() instanceof CalendarAdapter)
        || !(parent.getLayoutManager() instanceof GridLayoutManager)) {
      return;
    }

    // These casts cannot fail, because the guard above returned unless both types matched.
    CalendarAdapter adapter = (CalendarAdapter) parent.getAdapter();
    GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();

    for (Iterator iterator = calendar.Y.b().iterator(); iterator.hasNext();) {
      SelectionRange range = (SelectionRange) iterator.next();
      // A null range in the collection throws NullPointerException here and ends the draw pass.
      Objects.requireNonNull(range);
    }
  }

}
