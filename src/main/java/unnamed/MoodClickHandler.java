/*
 * One click listener shared by several mood list controls, with mode choosing the action. Every
 * branch first calls MoodListFragment.bindMoodList with the binding and fragment. Mode 0 then
 * navigates to the mood calendar, mode 1 logs an analytics event and saves edited moods, and mode
 * 2 builds a year/month picker overlay on the host's root container. Any other mode toggles the
 * view model's editing flag. The picker's buttons and back handling share one ObjectRef holding
 * its back-press callback.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;

import com.google.android.material.card.MaterialCardView;
import com.dornenex.toxx.R;
import com.dornenex.toxx.app.list.mood.ChangeMoodYearMonth$show$1;
import com.dornenex.toxx.app.list.mood.MoodListFragment;

import java.time.LocalDate;
import java.time.YearMonth;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import androidx.navigation.fragment.NavHostFragment;
import androidx.viewbinding.ViewBindings;
import androidx.activity.OnBackPressedCallback;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import com.dornenex.toxx.presentation.mood.MoodListViewModel;

public final class MoodClickHandler implements View.OnClickListener {

    public final MoodListBinding binding;
    public final MoodListFragment fragment;
    /**
     * Fixed at construction; any value other than 0, 1 or 2 takes the editing-toggle branch.
     */
    public final int mode;

    public MoodClickHandler(MoodListFragment moodListFragment, MoodListBinding binding, int mode) {
        this.mode = mode;
        this.fragment = moodListFragment;
        this.binding = binding;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        YearMonth yearMonth = null;
        switch (mode) {
            case 0 :
                MoodListFragment moodListFragment = this.fragment;
                MoodListBinding binding2 = this.binding;
                int flags = MoodListFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(moodListFragment, "this$0");
                Intrinsics.checkNotNullParameter(binding2, "$binding");
                MoodListFragment.bindMoodList(binding2, moodListFragment);
                // Navigates only after bindMoodList has run for this click.
                DownloadUtils.navigateWithDefaultAnims(NavHostFragment.findNavController(moodListFragment), R.id.dest_mood_calendar);
                return;
            case 1 :
                MoodListFragment moodListFragment2 = this.fragment;
                MoodListBinding binding3 = this.binding;
                int flags2 = MoodListFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(moodListFragment2, "this$0");
                Intrinsics.checkNotNullParameter(binding3, "$binding");
                // The event is logged before the save is attempted.
                AnalyticsEvents.Tracker.INSTANCE.track("mood_use", "memo");
                MoodListFragment.bindMoodList(binding3, moodListFragment2);
                MoodListViewModel memoViewModel = moodListFragment2.getMoodViewModel();
                // A null view model throws here, so saveEditedMoods is never called on null.
                Objects.requireNonNull(memoViewModel);
                memoViewModel.saveEditedMoods();
                return;
            case 2 :
                MoodListFragment moodListFragment3 = this.fragment;
                MoodListBinding binding4 = this.binding;
                int flags3 = MoodListFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(moodListFragment3, "this$0");
                Intrinsics.checkNotNullParameter(binding4, "$binding");
                MoodListFragment.bindMoodList(binding4, moodListFragment3);
                RootHost bottomInsetSource = moodListFragment3.host;
                ViewGroup p = bottomInsetSource.getRootContainer();
                // The picker starts at the calendar view model's selected month, converted to
                // YearMonth. If none is set or the conversion gives null, the current month is
                // used.
                LocalDate value = moodListFragment3.getCalendarViewModel().getSelectedMonth().getValue();
                if (value != null) {
                    yearMonth = DateConverters.toYearMonth(value);
                }
                if (yearMonth == null) {
                    yearMonth = YearMonth.now();
                }
                Intrinsics.checkNotNullExpressionValue(yearMonth, "moodViewModel.currentVie…       ?: YearMonth.now()");
                YearMonthPickerListener yearMonthPickerListener = new YearMonthPickerListener(moodListFragment3);
                Intrinsics.checkNotNullParameter(p, "rootView");
                LayoutInflater inflater = LayoutInflater.from(moodListFragment3.requireContext());
                int i7 = 0;
                // Inflated with p only for layout params, then added as p's last child so it draws
                // above the existing content.
                View pickerView = inflater.inflate(R.layout.view_mood_change_year_month, p, false);
                p.addView(pickerView);
                // missingId tracks the id being looked up. When a lookup returns null, control
                // leaves the nested ifs and reaches the throw naming that id, with the overlay
                // already added to p.
                int missingId = R.id.btnCancel;
                TextView btnCancel = (TextView) ViewBindings.findChildViewById(pickerView, R.id.btnCancel);
                if (btnCancel != null) {
                    missingId = R.id.btnConfirm;
                    TextView btnConfirm = (TextView) ViewBindings.findChildViewById(pickerView, R.id.btnConfirm);
                    if (btnConfirm != null) {
                        missingId = R.id.card;
                        MaterialCardView card = (MaterialCardView) ViewBindings.findChildViewById(pickerView, R.id.card);
                        if (card != null) {
                            missingId = R.id.viewMonth;
                            NumberPickerView viewMonth = (NumberPickerView) ViewBindings.findChildViewById(pickerView, R.id.viewMonth);
                            if (viewMonth != null) {
                                missingId = R.id.viewYear;
                                NumberPickerView viewYear = (NumberPickerView) ViewBindings.findChildViewById(pickerView, R.id.viewYear);
                                if (viewYear != null) {
                                    MoodChangeYearMonthViewBinding inflate = new MoodChangeYearMonthViewBinding((FrameLayout) pickerView, btnCancel, btnConfirm, card, viewMonth, viewYear);
                                    // The ObjectRef lets the callback be built with a reference to
                                    // its own holder and lets the click listeners below share it;
                                    // its element is the OnBackPressedCallback cast on the next
                                    // line.
                                    Ref.ObjectRef state = new Ref.ObjectRef<>();
                                    state.element = new ChangeMoodYearMonth$show$1(state, p, inflate);
                                    // Tied to the fragment's view lifecycle owner, so the
                                    // dispatcher drops the callback when that view is destroyed.
                                    moodListFragment3.requireActivity().getOnBackPressedDispatcher().addCallback(moodListFragment3.getViewLifecycleOwner(), (OnBackPressedCallback) state.element);
                                    int year = YearMonth.now().getYear();
                                    // Taps on the overlay root (0) and on cancel (1) both go
                                    // through BackPressedSelectorClickListener with different
                                    // modes. The card gets a no-op listener, so taps inside it are
                                    // consumed and never reach the root's listener.
                                    inflate.getRoot().setOnClickListener(new BackPressedSelectorClickListener(state, p, inflate, 0));
                                    card.setOnClickListener(NoOpClickListener.INSTANCE);
                                    btnCancel.setOnClickListener(new BackPressedSelectorClickListener(state, p, inflate, 1));
                                    int i3;
                                    // Labels "1" to "12", matching picker values 1 to 12 once min
                                    // is 1.
                                    String[] strArr = new String[12];
                                    for (int i4 = 0; i4 < 12; i4++) {
                                        strArr[i4] = String.valueOf(i4 + 1);
                                    }
                                    viewMonth.setDisplayedValues(strArr);
                                    viewMonth.setMinValue(1);
                                    // In the current year the last month offered is the current
                                    // month, so later months cannot be picked; for other years it
                                    // is 12.
                                    if (yearMonth.getYear() == year) {
                                        i3 = YearMonth.now().getMonthValue();
                                    } else {
                                        i3 = 12;
                                    }
                                    viewMonth.setMaxValue(i3);
                                    // Clamps the starting month into [1, max]; for example, month
                                    // 9 with a max of 5 starts at 5.
                                    viewMonth.setValue(AppUtilsKt.coerceInInt(yearMonth.getMonthValue(), viewMonth.getMinValue(), viewMonth.getMaxValue()));
                                    NumberPickerView numberPickerView2 = (NumberPickerView) inflate.viewYear;
                                    int i5 = 2008;
                                    // The years run from 2008 to the current year inclusive, so
                                    // there are year - 2007 labels, and index k shows 2008 + k.
                                    // This matches picker values from min 2008 to max year.
                                    int i6 = (year - 2008) + 1;
                                    String[] strArr2 = new String[i6];
                                    for (; i7 < i6; i7++) {
                                        strArr2[i7] = String.valueOf(i7 + 2008);
                                    }
                                    numberPickerView2.setDisplayedValues(strArr2);
                                    numberPickerView2.setMinValue(i5);
                                    numberPickerView2.setMaxValue(year);
                                    numberPickerView2.setValue(yearMonth.getYear());
                                    numberPickerView2.setOnValueChangedListener(new YearChangedListener(year, inflate, numberPickerView2));
                                    ((TextView) inflate.btnConfirm).setOnClickListener(new ClickActionListener(yearMonthPickerListener, inflate, state, p));
                                    return;
                                }
                            }
                        }
                    }
                }
                // The message uses the resource name of the first child id that was not found.
                String resourceName = pickerView.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            default :
                MoodListFragment moodListFragment4 = this.fragment;
                MoodListBinding binding5 = this.binding;
                int flags4 = MoodListFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(moodListFragment4, "this$0");
                Intrinsics.checkNotNullParameter(binding5, "$binding");
                MoodListFragment.bindMoodList(binding5, moodListFragment4);
                // A null flag counts as TRUE, so the first toggle sets false; false becomes true
                // and true becomes false.
                MutableLiveData<Boolean> mutableLiveData = moodListFragment4.getMoodViewModel().getEditingState();
                Boolean value2 = mutableLiveData.getValue();
                Boolean obj = value2;
                if (value2 == null) {
                    obj = Boolean.TRUE;
                }
                mutableLiveData.setValue(Boolean.valueOf(!obj));
                return;
        }
    }
}
