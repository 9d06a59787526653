package unnamed;

import android.content.Context;

import com.dornenex.toxx.app.note.databinding.ViewNoteDrawSizeBinding;
import com.google.android.material.slider.Slider;

/**
 * The note draw panel's size slider (DrawOptionTabClickListener): the value is the stroke width in dp
 * (density below 1 counted as 1, as the slider is set from it), and the thumb follows the value.
 */
public final class DrawSizeChangeListener implements Slider.OnChangeListener {
    public final NoteDrawView view;
    public final Context context;
    public final ViewNoteDrawSizeBinding binding;

    public DrawSizeChangeListener(NoteDrawView view, Context context, ViewNoteDrawSizeBinding binding) {
        this.view = view;
        this.context = context;
        this.binding = binding;
    }

    @Override
    public void onValueChange(Slider slider, float value, boolean fromUser) {
        float density = context.getResources().getDisplayMetrics().density;
        view.binding.drawView.setDrawWidth(value * (density < 1.0f ? 1.0f : density));
        NoteDrawView.updateSizeThumb(binding, view);
    }
}
