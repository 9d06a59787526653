package unnamed;

import com.dornenex.toxx.app.note.NoteActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Acts only when the sticker being handled is a text sticker. It converts that sticker to a text
 * layer and dispatches a Text event.
 */
public final class NoteStickerHandler extends ArityLambda implements Function0 {

    public final NoteActivity activity;

    public NoteStickerHandler(NoteActivity activity1) {
        super(0);
        activity = activity1;
    }

    @Override
    public Object invoke() {
        ActivityNoteBinding binding = activity.binding;
        NoteLayer.NoteTextLayer textLayer = null;
        StickerBase sticker = (binding == null ? null : binding).stickerView.getHandlingSticker();
        NoteTextSticker textSticker;
        if (sticker instanceof NoteTextSticker) {
            textSticker = (NoteTextSticker) sticker;
        } else {
            textSticker = null;
        }
        // No event is dispatched when there is no text sticker or when the conversion yields no
        // layer.
        if (textSticker != null) {
            textLayer = activity.toTextItem(textSticker);
        }
        if (textLayer != null) {
            activity.getViewModel().dispatch(new NoteActions.NoteEvent.Text(textLayer));
        }
        return Unit.INSTANCE;
    }
}
