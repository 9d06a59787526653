// Stand-in for NumberPickerView of the NumberPickerView library (package cn.carbswang.android.numberpickerview.library,
// JCenter-era, served by no registry): a wheel of displayed values (the value minus the minimum indexes them) with
// min/max/value and a value-change listener. It keeps its own range and value and shows them on the platform's
// NumberPicker, whose scroll changes the value. Only the members the app calls.
package cn.carbswang.android.numberpickerview.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

public class NumberPickerView extends NumberPicker {

    public interface OnValueChangeListener {
        void onValueChange(NumberPickerView picker, int oldVal, int newVal);
    }

    private String[] displayed;
    private int min;
    private int max;
    private int current;
    private OnValueChangeListener listener;

    public NumberPickerView(Context context) {
        this(context, null);
    }

    public NumberPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        super.setOnValueChangedListener((picker, oldVal, newVal) -> changeTo(newVal));
    }

    @Override
    public void setDisplayedValues(String[] values) {
        displayed = values;
        show();
    }

    @Override
    public String[] getDisplayedValues() {
        return displayed;
    }

    @Override
    public void setMinValue(int minValue) {
        min = minValue;
        if (max < min) max = min;
        current = Math.max(min, Math.min(current, max));
        show();
    }

    @Override
    public int getMinValue() {
        return min;
    }

    @Override
    public void setMaxValue(int maxValue) {
        max = maxValue;
        if (min > max) min = max;
        current = Math.max(min, Math.min(current, max));
        show();
    }

    @Override
    public int getMaxValue() {
        return max;
    }

    /** Shows the value, brought into min..max; the listener hears only the user's changes. */
    @Override
    public void setValue(int value) {
        current = Math.max(min, Math.min(value, max));
        show();
    }

    @Override
    public int getValue() {
        return current;
    }

    public void setOnValueChangedListener(OnValueChangeListener listener) {
        this.listener = listener;
    }

    /** The wheel was turned to value. */
    private void changeTo(int value) {
        int old = current;
        current = Math.max(min, Math.min(value, max));
        if (old != current && listener != null) listener.onValueChange(this, old, current);
    }

    private void show() {
        super.setDisplayedValues(null);
        super.setMinValue(min);
        super.setMaxValue(max);
        if (displayed != null && displayed.length >= max - min + 1) {
            String[] shown = new String[max - min + 1];
            System.arraycopy(displayed, 0, shown, 0, shown.length);
            super.setDisplayedValues(shown);
        }
        super.setValue(current);
    }
}
