/*
 * Reports the month at the top of the calendar list to the view model on every scroll callback. It
 * reads the first visible position from the list's LinearLayoutManager, fetches that row's
 * MoodCalendarItem from the FastAdapter set on the list, and writes its YearMonth into
 * visibleMonth. Scrolls that keep the same top row write the same month again.
 */
package com.dornenex.toxx.app.list.mood;

import com.mikepenz.fastadapter.FastAdapter;
import kotlin.jvm.internal.Intrinsics;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.time.YearMonth;

import java.util.Objects;

import unnamed.ItemBonusBinding;
import com.dornenex.toxx.presentation.mood.MoodCalendarViewModel;

public final class MonthScrollListener extends RecyclerView.OnScrollListener {
    public final ItemBonusBinding binding;
    public final FastAdapter<MoodCalendarFragment.MoodCalendarItem> adapter;
    public final MoodCalendarFragment fragment;

    public MonthScrollListener(ItemBonusBinding binding, FastAdapter<MoodCalendarFragment.MoodCalendarItem> adapter, MoodCalendarFragment fragment) {
        this.binding = binding;
        this.adapter = adapter;
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        Integer dp;
        RecyclerView.LayoutManager layoutManager = ((RecyclerView) binding.list).getLayoutManager();

        LinearLayoutManager manager;
        // Any other kind of layout manager yields no position, so the callback does nothing.
        if(layoutManager instanceof LinearLayoutManager) {
            manager = (LinearLayoutManager) layoutManager;
        } else {
            manager = null;
        }
        if(manager != null) {
            dp = manager.findFirstVisibleItemPosition();
        } else {
            dp = null;
        }
        if(dp == null) return;
        int firstVisibleItemPosition = dp;
        MoodCalendarFragment.MoodCalendarItem month = adapter.getItem(firstVisibleItemPosition);
        // Stops when the adapter gives back no item for the position, leaving visibleMonth
        // unchanged.
        if(month == null) return;

        MoodCalendarViewModel moodViewModel = fragment.getViewModel();
        YearMonth yearMonth = month.yearMonth;

        Objects.requireNonNull(moodViewModel);
        Intrinsics.checkNotNullParameter(yearMonth, "yearMonth");

        // setValue is LiveData's main-thread setter, and RecyclerView delivers scroll callbacks on
        // the main thread.
        moodViewModel.visibleMonth.setValue(yearMonth);
    }
}
