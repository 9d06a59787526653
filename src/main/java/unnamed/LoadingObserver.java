package unnamed;

import android.view.ViewGroup;

import androidx.lifecycle.Observer;

import com.dornenex.toxx.app.list.mood.MoodListFragment;
import com.dornenex.toxx.presentation.mood.MoodViewModel;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.adapters.ItemAdapter;

import java.time.LocalDate;

import kotlin.Unit;

/**
 * Once the calendar's first months are loaded, puts the month calendar (CalendarState) above the mood
 * list: a day with a mood opens it to change, a day picked twice records a mood for it, scrolling the
 * months moves the selected month; in week mode the moods move up to yDesiredForMini.
 */
public final class LoadingObserver implements Observer<Boolean> {
    public final MoodListBinding binding;
    public final ItemAdapter items;
    public final MoodListFragment fragment;
    public final FastAdapter adapter;
    public final float yDesiredForMini;
    public final float paddingTop;

    public LoadingObserver(MoodListBinding binding, ItemAdapter items, MoodListFragment fragment, FastAdapter adapter,
            float yDesiredForMini, float paddingTop) {
        this.binding = binding;
        this.items = items;
        this.fragment = fragment;
        this.adapter = adapter;
        this.yDesiredForMini = yDesiredForMini;
        this.paddingTop = paddingTop;
    }

    @Override
    public void onChanged(Boolean loading) {
        if (Boolean.TRUE.equals(loading) || items.getAdapterItemCount() > 0) {
            return;
        }
        MoodViewModel viewModel = fragment.getCalendarViewModel();
        LocalDate month = viewModel.getSelectedMonth().getValue();
        items.add(new CalendarState(month == null ? LocalDate.now() : month, null, false,
                date -> {
                    fragment.openChangeMood(0L, date);
                    return Unit.INSTANCE;
                },
                date -> Unit.INSTANCE,
                isWeekMode -> {
                    binding.layoutContent.setTranslationY(isWeekMode ? yDesiredForMini - binding.layoutContent.getTop() : 0f);
                    return Unit.INSTANCE;
                },
                date -> viewModel.getMoodsByDate().get(date),
                date -> {
                    viewModel.get_selectedMonth().setValue(date);
                    return Unit.INSTANCE;
                },
                mood -> {
                    fragment.openChangeMood(mood.getId(), null);
                    return Unit.INSTANCE;
                },
                (height, animate) -> {
                    ViewGroup.LayoutParams params = binding.listMood.getLayoutParams();
                    params.height = (int) (height + paddingTop);
                    binding.listMood.setLayoutParams(params);
                    return Unit.INSTANCE;
                }));
    }
}
