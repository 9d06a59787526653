package unnamed;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;

import java.time.YearMonth;

/** A year turned on the year-month picker: in the current year the months stop at this month, else all 12. */
public final class YearChangedListener implements NumberPickerView.OnValueChangeListener {
    public final int currentYear;
    public final MoodChangeYearMonthViewBinding binding;
    public final NumberPickerView yearPicker;

    public YearChangedListener(int currentYear, MoodChangeYearMonthViewBinding binding, NumberPickerView yearPicker) {
        this.currentYear = currentYear;
        this.binding = binding;
        this.yearPicker = yearPicker;
    }

    @Override
    public void onValueChange(NumberPickerView picker, int oldVal, int newVal) {
        binding.viewMonth.setMaxValue(newVal == currentYear ? YearMonth.now().getMonthValue() : 12);
    }
}
