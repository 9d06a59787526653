/*
 * Holds every view of the timer edit screen. These are a name field with its label and character
 * counter, target date and end date rows, a pin row, and back, delete and save controls. The
 * constructor takes eighteen views and stores each one in the field of the same name, in order.
 * Several of those fields are plain Views beside the icons and labels. The binding itself adds no
 * listeners or text, so the fragment that owns it wires all behaviour.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding of fragment_timer_edit (the timer edit screen). getRoot returns the ScrollView passed first.
 */
public final class FragmentTimerEditBinding implements ViewBinding {
    /**
     * Declared as ScrollView rather than View, so code holding the binding can scroll the whole
     * form directly.
     */
    public final ScrollView rootView;
    public final ImageView btnTimerEditBack;
    public final ImageView btnTimerEditDelete;
    public final Button btnTimerEditSave;
    public final EditText editTimerEditName;
    public final ImageView imageTimerEditEndDate;
    public final ImageView imageTimerEditPin;
    public final TextView textTimerEditEndDate;
    public final TextView textTimerEditEndDateLabel;
    public final TextView textTimerEditNameCounter;
    public final TextView textTimerEditNameLabel;
    public final TextView textTimerEditPinLabel;
    public final TextView textTimerEditTargetDate;
    public final TextView textTimerEditTargetDateLabel;
    /**
     * These four fields are typed only as View, so they expose no widget-specific methods.
     */
    public final View viewTimerEditBackArea;
    public final View viewTimerEditEndDateClick;
    public final View viewTimerEditNameBackground;
    public final View viewTimerEditPinClick;

    /**
     * Arguments are positional, and many share a type: seven TextViews, four ImageViews and four
     * plain Views. Swapping two of the same type compiles, but it binds the wrong view, so keep
     * this order in step with the field order.
     */
    public FragmentTimerEditBinding(ScrollView rootView, ImageView btnTimerEditBack, ImageView btnTimerEditDelete,
            Button btnTimerEditSave, EditText editTimerEditName, ImageView imageTimerEditEndDate,
            ImageView imageTimerEditPin, TextView textTimerEditEndDate, TextView textTimerEditEndDateLabel,
            TextView textTimerEditNameCounter, TextView textTimerEditNameLabel, TextView textTimerEditPinLabel,
            TextView textTimerEditTargetDate, TextView textTimerEditTargetDateLabel, View viewTimerEditBackArea,
            View viewTimerEditEndDateClick, View viewTimerEditNameBackground, View viewTimerEditPinClick) {
        this.rootView = rootView;
        this.btnTimerEditBack = btnTimerEditBack;
        this.btnTimerEditDelete = btnTimerEditDelete;
        this.btnTimerEditSave = btnTimerEditSave;
        this.editTimerEditName = editTimerEditName;
        this.imageTimerEditEndDate = imageTimerEditEndDate;
        this.imageTimerEditPin = imageTimerEditPin;
        this.textTimerEditEndDate = textTimerEditEndDate;
        this.textTimerEditEndDateLabel = textTimerEditEndDateLabel;
        this.textTimerEditNameCounter = textTimerEditNameCounter;
        this.textTimerEditNameLabel = textTimerEditNameLabel;
        this.textTimerEditPinLabel = textTimerEditPinLabel;
        this.textTimerEditTargetDate = textTimerEditTargetDate;
        this.textTimerEditTargetDateLabel = textTimerEditTargetDateLabel;
        this.viewTimerEditBackArea = viewTimerEditBackArea;
        this.viewTimerEditEndDateClick = viewTimerEditEndDateClick;
        this.viewTimerEditNameBackground = viewTimerEditNameBackground;
        this.viewTimerEditPinClick = viewTimerEditPinClick;
    }

    @Override
    public final ScrollView getRoot() {
        return this.rootView;
    }
}
