/*
 * Shows a date selector's text input view in a themed context and forwards each selection change
 * to every registered listener. The theme, selector and calendar constraints are read in onCreate
 * and saved back under the same three keys. onCreateView therefore depends on onCreate having run
 * first.
 */
package unnamed;

import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.datepicker.CalendarConstraints;

public final class MaterialDatePickerFragment<S> extends DatePickerFragmentBase<S> {
    public CalendarConstraints calendarConstraints;
    public DateSelectorModel<S> dateSelector;
    public int themeResId;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // On first creation there is no saved state, so the arguments bundle supplies the values.
        // If the arguments are also null, the getInt call fails.
        if (bundle == null) {
            bundle = this.mArguments;
        }
        this.themeResId = bundle.getInt("THEME_RES_ID_KEY");
        this.dateSelector = (DateSelectorModel) bundle.getParcelable("DATE_SELECTOR_KEY");
        this.calendarConstraints = (CalendarConstraints) bundle.getParcelable("CALENDAR_CONSTRAINTS_KEY");
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // The inflater is cloned with the stored theme, so the input view is styled by themeResId
        // rather than by the host's theme.
        LayoutInflater cloneInContext = layoutInflater.cloneInContext(new ContextThemeWrapper(getContext(), this.themeResId));
        return this.dateSelector.createTextInputView(cloneInContext, viewGroup, bundle, this.calendarConstraints, new SelectionListener<S>() {
            @Override
            public void onSelectionChanged(S s) {
                // The inherited listener collection is read at each change, so a listener added
                // after the view was created still receives later selections.
                for (SelectionListener<S> selectionListener : MaterialDatePickerFragment.this.listeners) {
                    selectionListener.onSelectionChanged(s);
                }
            }
        });
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        bundle.putInt("THEME_RES_ID_KEY", this.themeResId);
        bundle.putParcelable("DATE_SELECTOR_KEY", this.dateSelector);
        bundle.putParcelable("CALENDAR_CONSTRAINTS_KEY", this.calendarConstraints);
    }
}
