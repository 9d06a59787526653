/*
 * Flat card view that inflates a color list and a transparency slider, hides the slider's collapse
 * button, and exposes callback slots for slider start, end and change and for color changes.
 * Callers set colorAdapter before calling setColor. setColor marks the color as selected in the
 * adapter and, if the color is in the list, passes its index to the list scroller. setSliderValue
 * forwards directly to the transparency view.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.dornenex.toxx.R;
import com.dornenex.toxx.app.note.NoteTransparencyView;
import com.dornenex.toxx.app.note.databinding.ViewNoteTintableStickerBinding;

import androidx.viewbinding.ViewBindings;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
public final class TintableStickerView extends MaterialCardView {

    /**
     * Holds the root together with listColor and viewTransparency. It is assigned only when both
     * children are found.
     */
    public final ViewNoteTintableStickerBinding binding;

    /**
     * Assigned by the caller. setColor dereferences it, so calling setColor while it is null
     * throws NullPointerException.
     */
    public ColorPickerAdapter colorAdapter;

    /**
     * These callbacks are stored for callers through the getters and setters below. Nothing in
     * this class invokes them.
     */
    public Function0<Unit> onSliderStart;
    public Function0<Unit> onSliderEnd;
    public Function1<? super Float, Unit> onSliderChanged;
    public Function1<? super ColorItem, Unit> onChangeColor;

    public TintableStickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, (AttributeSet)null);
        // The layout is inflated with this view as root, so the children attach directly to the
        // card.
        LayoutInflater.from(context).inflate(R.layout.view_note_tintable_sticker, this);

        // Tracks the ID being looked up so the error names the missing view. For example, if
        // listColor is found but viewTransparency is not, the message names viewTransparency.
        int missingId = R.id.listColor;
        RecyclerView listColor = (RecyclerView) ViewBindings.findChildViewById(this, R.id.listColor);
        if (listColor != null) {
            missingId = R.id.viewTransparency;
            NoteTransparencyView viewTransparency = (NoteTransparencyView) ViewBindings.findChildViewById(this, R.id.viewTransparency);
            if (viewTransparency != null) {
                this.binding = new ViewNoteTintableStickerBinding(this, listColor, viewTransparency);
                ((MaterialCardView)this).setOnClickListener(NoOpClickListener.INSTANCE);
                ((MaterialCardView)this).setCardElevation(0.0F);
                ((MaterialCardView)this).setRadius(0.0F);

                // INVISIBLE keeps the button's layout space. Disabling it also blocks clicks.
                ImageView btnAdd = (ImageView) viewTransparency.binding.btnCollapse;
                btnAdd.setVisibility(View.INVISIBLE);
                btnAdd.setEnabled(false);
                return;
            }
        }
        // Resources.getResourceName returns the full package:type/entry name for the message.
        String resourceName = getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Unchecked cast from the wildcard type to the concrete Function1 type.
     */
    public final Function1<ColorItem, Unit> getOnChangeColor() {
        Function1<? super ColorItem, Unit> function1 = this.onChangeColor;
        return (Function1<ColorItem, Unit>) function1;
    }

    public final Function1<Float, Unit> getOnSliderChanged() {
        return (Function1)this.onSliderChanged;
    }

    public final Function0<Unit> getOnSliderEnd() {
        return this.onSliderEnd;
    }

    public final Function0<Unit> getOnSliderStart() {
        return this.onSliderStart;
    }

    /**
     * Updates the adapter's selection first, then looks up the color's index to decide whether to
     * scroll the list.
     */
    public final void setColor(int color) {
        ColorPickerAdapter colorAdapter = null;
        ColorPickerAdapter colorAdapterInst = this.colorAdapter;
        if (colorAdapterInst == null) {
            colorAdapterInst = colorAdapter;
        }

        colorAdapterInst.setSelectedColor(color);
        colorAdapterInst = this.colorAdapter;
        if (colorAdapterInst == null) {
            colorAdapterInst = colorAdapter;
        }

        // A negative index means the color is not in the adapter, and no scroll follows.
        int position = colorAdapterInst.indexOfColor(color);
        boolean valid = position >= 0;
        if (valid) {
            colorAdapterInst = this.colorAdapter;
            if (colorAdapterInst != null) {
                colorAdapter = colorAdapterInst;
            }

            // A non-negative index no greater than getItemCount() stays valid. For example, index
            // 3 with 10 items scrolls, while -1 never reaches this check.
            if (position > colorAdapter.getItemCount()) {
                valid = false;
            } else {
                valid = true;
            }
        }

        if (valid) {
            RecyclerView listColor = (RecyclerView) this.binding.listColor;
            // The validated position is passed to RecyclerViewUtilsKt.postPosition for the color
            // list.
            RecyclerViewUtilsKt.postPosition(listColor, position);
        }

    }

    public final void setOnChangeColor(Function1<? super ColorItem, Unit> function1) {
        this.onChangeColor = function1;
    }

    public final void setOnSliderChanged(Function1<? super Float, Unit> function1) {
        this.onSliderChanged = (Function1<? super Float, Unit>)function1;
    }

    public final void setOnSliderEnd(Function0<Unit> function0) {
        this.onSliderEnd = function0;
    }

    public final void setOnSliderStart(Function0<Unit> function0) {
        this.onSliderStart = function0;
    }

    /**
     * Sets the transparency slider's value.
     */
    public final void setSliderValue(float value) {
        ((NoteTransparencyView) this.binding.viewTransparency).setSliderValue(value);
    }
}
