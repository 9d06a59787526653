/*
 * List item for a FastAdapter list that shows one month heading among mood entries. The start
 * instant of the month is computed once at construction. createBinding inflates the divider layout
 * and finds its text view, and bindView formats that instant into the text. equals and hashCode
 * use the YearMonth alone, so two dividers for the same month are equal.
 */
package unnamed;

import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dornenex.toxx.R;

import java.time.YearMonth;
import java.time.ZoneId;

import java.util.List;
import androidx.viewbinding.ViewBindings;
import com.mikepenz.fastadapter.binding.AbstractBindingItem;
import com.dornenex.toxx.app.list.databinding.ListItemMoodMonthDividerBinding;
import kotlin.jvm.internal.Intrinsics;

public final class MoodMonthDividerItem extends AbstractBindingItem<ListItemMoodMonthDividerBinding> {
    public final YearMonth yearMonth;
    public final int layoutId;
    public final long startMillis;

    public MoodMonthDividerItem(YearMonth yearMonth) {
        this.yearMonth = yearMonth;
        // The layout resource doubles as the item's view type through getType, so every divider
        // shares one view type.
        this.layoutId = R.layout.list_item_mood_month_divider;
        // This is midnight of day 1 in the system default zone at the time the item is built; a
        // later zone change does not update it.
        this.startMillis = yearMonth.atDay(1).atStartOfDay().atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    @Override
    public final ListItemMoodMonthDividerBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false, so the list decides when the view is added to parent.
        View view = inflater.inflate(R.layout.list_item_mood_month_divider, parent, false);
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.text);
        // A layout without R.id.text fails at once with an exception naming the missing resource.
        if (textView == null) {
            String resourceFullName = view.getResources().getResourceName(R.id.text);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceFullName));
        }
        return new ListItemMoodMonthDividerBinding((ConstraintLayout) view, textView);
    }

    @Override
    public final int getType() {
        return this.layoutId;
    }

    @Override
    public final void bindView(ListItemMoodMonthDividerBinding itemBinding, List<?> list) {
        ListItemMoodMonthDividerBinding binding = itemBinding;
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(list, "payloads");
        // super.bindView gets the same payloads and runs before the text is set.
        super.bindView(binding, list);
        binding.textView.setText(DateUtils.formatDateTime(binding.rootView.getContext(), this.startMillis, 52));
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MoodMonthDividerItem)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.yearMonth, ((MoodMonthDividerItem) other).yearMonth)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.yearMonth.hashCode();
    }

    @Override
    public final String toString() {
        return StringBuilders.of("MoodMonthDividerItem(yearMonth=").append(this.yearMonth).append(')').toString();
    }
}
