package unnamed;

import com.dornenex.toxx.app.note.databinding.ViewNoteDrawColorBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** A tapped colour of the note draw panel's colour option becomes the brush colour (ColorPickerAdapter marks it). */
public final class ColorClickHandler implements Function2<ColorItem, Integer, Unit> {
    public final NoteDrawView view;
    public final ViewNoteDrawColorBinding binding;

    public ColorClickHandler(NoteDrawView view, ViewNoteDrawColorBinding binding) {
        this.view = view;
        this.binding = binding;
    }

    @Override
    public Unit invoke(ColorItem item, Integer position) {
        view.updateBrushColor(item);
        return Unit.INSTANCE;
    }
}
