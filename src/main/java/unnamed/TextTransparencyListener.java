package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** The text panel's transparency slider (0 clear .. 1 opaque): the text's alpha, then the text is sent on. */
public final class TextTransparencyListener extends Lambda<Unit> implements Function1<Float, Unit> {
    public final NoteTextView owner;

    public TextTransparencyListener(NoteTextView owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public Unit invoke(Float value) {
        owner.textAlpha = value;
        owner.binding.edit.setTextColor(owner.getCurrentCompleteTextColor());
        Function1<NoteLayer.NoteTextLayer, Unit> onUpdateText = owner.getOnUpdateText();
        if (onUpdateText != null) {
            onUpdateText.invoke(owner.buildText());
        }
        return Unit.INSTANCE;
    }
}
