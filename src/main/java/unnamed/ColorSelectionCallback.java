package unnamed;

import android.graphics.Color;

import androidx.recyclerview.widget.RecyclerView;

import com.dornenex.toxx.R;
import com.dornenex.toxx.data.data.NoteTextColorData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * The text panel's colour pick (NoteTextColorAdapter's row click): the text takes the colour, kept opaque with the
 * panel's transparency applied apart; the catalogue entry is tagged on the field (tag_note_text_color, read back
 * by buildText), the list scrolls to the row and the text is sent on.
 */
public final class ColorSelectionCallback extends Lambda<Unit> implements Function2<NoteTextColorData, Integer, Unit> {
    public final NoteTextView owner;
    public final NoteBinding colorBinding;

    public ColorSelectionCallback(NoteTextView owner, NoteBinding colorBinding) {
        super(2);
        this.owner = owner;
        this.colorBinding = colorBinding;
    }

    @Override
    public Unit invoke(NoteTextColorData item, Integer position) {
        int color = NoteTextColorAdapter.colorOf(item);
        owner.textColor = Color.rgb(Color.red(color), Color.green(color), Color.blue(color));
        owner.binding.edit.setTag(R.id.tag_note_text_color, new NoteTextColor(item.colorId, color));
        owner.binding.edit.setTextColor(owner.getCurrentCompleteTextColor());
        NoteTextView.updateBackgroundColor(owner);
        RecyclerViewUtilsKt.postPosition((RecyclerView) colorBinding.listView, position);
        Function1<NoteLayer.NoteTextLayer, Unit> onUpdateText = owner.getOnUpdateText();
        if (onUpdateText != null) {
            onUpdateText.invoke(owner.buildText());
        }
        return Unit.INSTANCE;
    }
}
