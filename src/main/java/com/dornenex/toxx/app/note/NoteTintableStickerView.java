/*
 * A flat card holding a color list and a transparency slider, used to tint a sticker. The
 * constructor inflates and binds both children, makes the card flat with square corners, and hides
 * the slider's dismiss button. Callers push state in through setColor and setSliderValue, and
 * register listeners for color changes and slider movement. The color and slider-change setters
 * reject null, while the slider start and end setters accept it.
 */
package com.dornenex.toxx.app.note;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.dornenex.toxx.app.note.databinding.ViewNoteTintableStickerBinding;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import unnamed.ColorListAdapter;
import unnamed.ColorScrollHelper;
import unnamed.IdClickListener;
import unnamed.TintColor;

public final class NoteTintableStickerView extends MaterialCardView {
    public static final int INITIAL_POSITION = 0;
    public final ViewNoteTintableStickerBinding binding;

    public Function1<? super TintColor, Unit> onChangeColor;
    public Function1<? super Float, Unit> onSliderChanged;
    public Function0<Unit> onSliderStart;
    public Function0<Unit> onSliderEnd;

    public ColorListAdapter colorListAdapter;

    public NoteTintableStickerView(NoteActivity context,
                                   AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(context).inflate(2131493507, this);
        // missingId always names the child being looked up, so the exception below reports exactly
        // which one is absent.
        int missingId = 2131297841;
        RecyclerView listColor = (RecyclerView) ViewBindings.findChildViewById(this, 2131297841);
        if (listColor != null) {
            missingId = 2131298529;
            NoteTransparencyView sliderTransparency = (NoteTransparencyView) ViewBindings.findChildViewById(this, 2131298529);
            if (sliderTransparency != null) {
                this.binding = new ViewNoteTintableStickerBinding(this, listColor, sliderTransparency);

                setOnClickListener(new IdClickListener(10));
                // Zero elevation and zero radius draw the card with no shadow and square corners.
                setCardElevation(0f);
                setRadius(0f);

                // Hide and disable the slider's dismiss control
                View dismissButton = sliderTransparency.binding.btnDismiss;
                dismissButton.setVisibility(View.INVISIBLE);
                // INVISIBLE keeps the button's space in the slider's layout. Disabling it also
                // stops it from taking clicks.
                dismissButton.setEnabled(false);
                return;
            }
        }
        // Reached when either child is missing. It names the list's ID if the list is absent, and
        // the slider's ID otherwise.
        String resourceName = getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final Function1<TintColor, Unit> getOnChangeColor() {
        Function1 callback = this.onChangeColor;
        if (callback != null) {
            return callback;
        }

        return null;
    }

    public final void setOnChangeColor(Function1<? super TintColor, Unit> listener) {
        Intrinsics.checkNotNullParameter(listener, "<set-?>");
        this.onChangeColor = listener;
    }

    public final Function1<Float, Unit> getOnSliderChanged() {
        Function1 callback = this.onSliderChanged;
        if (callback != null) {
            return callback;
        }

        return null;
    }

    public final void setOnSliderChanged(Function1<? super Float, Unit> listener) {
        Intrinsics.checkNotNullParameter(listener, "<set-?>");
        this.onSliderChanged = listener;
    }

    /**
     * Unlike the color and slider-change listeners, the start and end listeners have no null
     * check, so they can be cleared by passing null.
     */
    public final Function0<Unit> getOnSliderStart() {
        return this.onSliderStart;
    }

    public final void setOnSliderStart(Function0<Unit> listener) {
        this.onSliderStart = listener;
    }

    public final Function0<Unit> getOnSliderEnd() {
        return this.onSliderEnd;
    }

    public final void setOnSliderEnd(Function0<Unit> listener) {
        this.onSliderEnd = listener;
    }

    /**
     * The selection is set before the index is looked up, so the adapter's selected color changes
     * even when no scroll follows. A negative index skips the scroll.
     */
    public final void setColor(@ColorInt int color) {
        this.colorListAdapter.setSelectedColor(color);
        int position = this.colorListAdapter.indexOfColor(color);
        // Scroll the color list only when the color was found in the adapter
        if (position >= 0 && position <= this.colorListAdapter.getItemCount()) {
            RecyclerView listColor = binding.listColor;
            ColorScrollHelper.scrollToPosition(position, listColor);
        }
    }

    /**
     * Delegates to the transparency slider found in the constructor.
     */
    public final void setSliderValue(float value) {
        binding.sliderTransparency.setSliderValue(value);
    }
}
