/*
 * Shows a list of one-month mood calendars and tells the view model which month is at the top of
 * the list. onViewCreated builds the screen binding, wires a FastAdapter over an ItemAdapter of
 * MoodCalendarItem, attaches MonthScrollListener, and hands the item adapter to the calendarData
 * observer. Each MoodCalendarItem inflates a single-month CalendarView, and bindView gives it a
 * MoodDayBinder that looks up each date's mood through the item's moodLookup. The view model is
 * created on the first getViewModel call, kept in this fragment's own ViewModelStore and built by
 * the injected factory.
 */
package com.dornenex.toxx.app.list.mood;

import androidx.core.view.ViewGroupKt;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBindings;
import com.kizitonwose.calendarview.ui.ViewContainer;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.adapters.ItemAdapter;
import com.mikepenz.fastadapter.binding.AbstractBindingItem;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.sequences.SequencesKt;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.kizitonwose.calendarview.CalendarView;
import com.dornenex.toxx.R;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.Month;
import java.time.Year;
import java.time.YearMonth;
import java.time.ZoneId;

import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import unnamed.BaseScreen;
import unnamed.CalendarViewBinding;
import unnamed.ClickHandler2;
import unnamed.ScreenObserver;
import unnamed.DispatchConsumer;
import unnamed.ImageTextBinding;
import unnamed.ItemBonusBinding;
import unnamed.MoodEntity;
import com.dornenex.toxx.presentation.mood.MoodCalendarViewModel;
import javax.inject.Inject;

public final class MoodCalendarFragment extends BaseScreen {
    public static final int DEFAULT_POSITION = 0;

    @Inject
    public ViewModelProvider.Factory viewModelFactory;

    /**
     * Built in the constructor but resolved only on first getValue, so viewModelFactory may be
     * injected after construction as long as that happens before getViewModel is first called.
     */
    public final Lazy viewModelLazy;

    public MoodCalendarFragment() {
        super(R.layout.fragment_mood_calendar);
        // The store comes from this fragment itself via ActivityProvider, so the view model lives
        // as long as the fragment rather than its host activity.
        viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(
                this,
                Reflection.getOrCreateKotlinClass(MoodCalendarViewModel.class),
                new ViewModelStoreProvider(new ActivityProvider(this)),
                new FactoryProvider()
        );
    }

    /**
     * One list row per month, holding the month, the date-to-mood lookup, and the layout id that
     * doubles as the view type, so every month shares one pool of recycled row views.
     */
    public static final class MoodCalendarItem extends AbstractBindingItem<CalendarViewBinding> {
        public final YearMonth yearMonth;
        /**
         * Called by MoodDayBinder with each date that belongs to this month; a null result means
         * that day has no mood.
         */
        public final Function1<LocalDate, MoodEntity> moodLookup;
        public final int layoutResId;

        /**
         * Holds the image and text views of one day cell; MoodDayBinder.create builds one for each
         * cell view the CalendarView makes.
         */
        public static final class DayViewHolder extends ViewContainer {
            public final ImageTextBinding binding;

            public DayViewHolder(View view) {
                super(view);
                // id follows the lookup in progress, so if the image is found but the text is not,
                // the exception names R.id.text.
                int id = R.id.image;
                ImageView image = (ImageView) ViewBindings.findChildViewById(view, R.id.image);
                if (image != null) {
                    id = R.id.text;
                    TextView text = (TextView) ViewBindings.findChildViewById(view, R.id.text);
                    if (text != null) {
                        binding = new ImageTextBinding((ConstraintLayout) view, image, text, 0);
                        return;
                    }
                }
                String resourceName = view.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }

        public MoodCalendarItem(YearMonth yearMonth, Function1<? super LocalDate, MoodEntity> moodLookup) {
            Intrinsics.checkNotNullParameter(yearMonth, "yearMonth");
            this.layoutResId = R.layout.list_item_mood_calendar_month;
            this.yearMonth = yearMonth;
            this.moodLookup = (Function1<LocalDate, MoodEntity>) moodLookup;
        }

        @Override
        public int getType() {
            // Every item returns the same layout id, so a binding made for one month can be
            // rebound to another, which is why bindView resets the month range.
            return layoutResId;
        }

        @Override
        public CalendarViewBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
            Intrinsics.checkNotNullParameter(inflater, "inflater");
            // Inflated with attachToRoot false because the RecyclerView attaches the row itself.
            View view = inflater.inflate(R.layout.list_item_mood_calendar_month, parent, false);
            int id = R.id.calendar;
            CalendarView calendar = (CalendarView) ViewBindings.findChildViewById(view, R.id.calendar);
            if (calendar != null) {
                id = R.id.layoutHeader;
                LinearLayout layoutHeader = (LinearLayout) ViewBindings.findChildViewById(view, R.id.layoutHeader);
                if (layoutHeader != null) {
                    id = R.id.layoutWeekdays;
                    LinearLayout layoutWeekdays = (LinearLayout) ViewBindings.findChildViewById(view, R.id.layoutWeekdays);
                    if (layoutWeekdays != null) {
                        id = R.id.textMonth;
                        TextView textMonth = (TextView) ViewBindings.findChildViewById(view, R.id.textMonth);
                        if (textMonth != null) {
                            CalendarViewBinding binding = new CalendarViewBinding((ConstraintLayout) view, calendar, layoutHeader, layoutWeekdays, textMonth);

                            // Needs layoutWeekdays to hold at least seven children, each a
                            // TextView, or the cast in WeekdayTextMapper or the get calls below
                            // throw.
                            List<TextView> weekdayViews = SequencesKt.toList(
                                    SequencesKt.map(ViewGroupKt.getChildren(layoutWeekdays), WeekdayTextMapper.INSTANCE)
                            );
                            // Short weekday names are fixed to English, and DateFormatSymbols
                            // indexes them by the Calendar constants, 1 for Sunday through 7 for
                            // Saturday, so the headers run Sunday to Saturday to match the week
                            // start given to setup.
                            String[] shortWeekdays = DateFormatSymbols.getInstance(Locale.ENGLISH).getShortWeekdays();
                            (weekdayViews.get(0)).setText(shortWeekdays[1]);
                            (weekdayViews.get(1)).setText(shortWeekdays[2]);
                            (weekdayViews.get(2)).setText(shortWeekdays[3]);
                            (weekdayViews.get(3)).setText(shortWeekdays[4]);
                            (weekdayViews.get(4)).setText(shortWeekdays[5]);
                            (weekdayViews.get(5)).setText(shortWeekdays[6]);
                            (weekdayViews.get(6)).setText(shortWeekdays[7]);

                            // Start and end are the same month, so each calendar shows exactly one
                            // month.
                            binding.calendar.setup(yearMonth, yearMonth, DayOfWeek.SUNDAY);

                            return binding;
                        }
                    }
                }
            }
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        @Override
        public void bindView(CalendarViewBinding holder, List<?> payloads) {
            CalendarViewBinding binding = (CalendarViewBinding) holder;
            Intrinsics.checkNotNullParameter(binding, "binding");
            Intrinsics.checkNotNullParameter(payloads, "payloads");
            super.bindView(binding, payloads);

            Context context = binding.root.getContext();

            // month name, formatted against the current year
            Month month = yearMonth.getMonth();
            // Only the month is printed by the MMMM pattern, so the year just has to make a valid
            // date; the name follows the default locale, unlike the English weekday headers.
            String monthName = new SimpleDateFormat("MMMM", Locale.getDefault())
                    .format(new Date(YearMonth.of(Year.now().getValue(), month).atDay(1).atStartOfDay()
                            .atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()));
            binding.title.setText(monthName);

            // A fresh binder per bind captures this item, so day cells read this month's
            // moodLookup even when the row view was first built for another month.
            binding.calendar.setDayBinder(new MoodDayBinder(context, this));
            // Needed because a recycled binding still shows the range set in createBinding or in
            // an earlier bind for a different month.
            binding.calendar.updateMonthRange(yearMonth, yearMonth);
        }

        /**
         * Items are equal only with the same month and an equal moodLookup; hashCode combines the
         * same two fields with the usual 31 multiplier, so equal items hash alike.
         */
        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof MoodCalendarItem)) return false;

            MoodCalendarItem others = (MoodCalendarItem)other;

            if (!Intrinsics.areEqual(this.yearMonth, others.yearMonth)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.moodLookup, others.moodLookup);
            }
        }

        public int hashCode() {
            return 31 * this.yearMonth.hashCode() + this.moodLookup.hashCode();
        }

        public String toString() {
            return "MoodCalendarItem(yearMonth=" + this.yearMonth + ", getMood=" + this.moodLookup + ')';
        }
    }

    /**
     * Supplies the view model factory.
     */
    private final class FactoryProvider extends Lambda implements Function0 {

        FactoryProvider() {
            super(0);
        }

        @Override
        public Object invoke() {
            // Reads the injected field at the moment the lazy asks for a factory, not when this
            // provider is constructed.
            return viewModelFactory;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // id follows each lookup, so the exception at the end names the first of the four views
        // that is missing.
        int id = R.id.btnBack;
        ImageView btnBack = (ImageView) ViewBindings.findChildViewById(view, R.id.btnBack);
        if (btnBack != null) {
            id = R.id.list;
            RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(view, R.id.list);
            if (list != null) {
                id = R.id.textYear;
                TextView textYear = (TextView) ViewBindings.findChildViewById(view, R.id.textYear);
                if (textYear != null) {
                    id = R.id.viewYearIndicator;
                    View viewYearIndicator = ViewBindings.findChildViewById(view, R.id.viewYearIndicator);
                    if (viewYearIndicator != null) {
                        ItemBonusBinding binding = new ItemBonusBinding((ConstraintLayout) view, btnBack, list, textYear, viewYearIndicator);
                        btnBack.setOnClickListener(new ClickHandler2(this));

                        // Observing with the view lifecycle owner drops the observer when the view
                        // is destroyed, even if the fragment instance survives.
                        getViewModel().visibleYear.observe(
                                getViewLifecycleOwner(), new DispatchConsumer(binding)
                        );

                        ItemAdapter<MoodCalendarItem> adapter = new ItemAdapter<>();
                        FastAdapter<MoodCalendarItem> fastAdapter = new FastAdapter<>();
                        // register the item adapter (its order is its index)
                        fastAdapter.addAdapter(0, adapter);
                        list.setAdapter(fastAdapter);

                        //pre-cache up to 4 ViewHolders
                        list.setItemViewCacheSize(4);
                        // Positions from the layout manager are positions in the adapter set on
                        // the list, so the listener gets that same FastAdapter to read items back.
                        list.addOnScrollListener(new MonthScrollListener(binding, fastAdapter, this));

                        //observe the calendar data
                        getViewModel().calendarData.observe(getViewLifecycleOwner(), new ScreenObserver(this, adapter, binding));
                        return;
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     *
     * @return single instance of MoodCalendarViewModel
     */
    public final MoodCalendarViewModel getViewModel() {
        // The first call is what invokes FactoryProvider, so it must come after viewModelFactory
        // has been injected; later calls return the instance already in the store.
        return (MoodCalendarViewModel) viewModelLazy.getValue();
    }
}
