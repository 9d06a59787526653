/*
 * Turns the sticker currently handled on the note's sticker view into a text layer and posts it to
 * the note view model as a Text event. Nothing is posted when no sticker is handled, when it is
 * not a TextSticker, or when toTextItem returns null.
 */
package unnamed;

import com.dornenex.toxx.app.note.NoteActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import com.xiaopo.flying.sticker.Sticker;
import com.xiaopo.flying.sticker.TextSticker;

public final class NoteStickerHandler extends Lambda<Unit> implements Function0<Unit> {

    public final NoteActivity activity;

    public NoteStickerHandler(NoteActivity activity1) {
        super(0);
        activity = activity1;
    }

    @Override
    public Unit invoke() {
        ActivityNoteBinding binding = activity.binding;
        NoteLayer.NoteTextLayer textLayer = null;
        Sticker sticker = (binding == null ? null : binding).viewWorkSticker.getHandlingSticker();
        TextSticker textSticker;
        // Only text stickers can be turned into text layers; other sticker kinds end here with
        // textSticker null.
        if (sticker instanceof TextSticker) {
            textSticker = (TextSticker) sticker;
        } else {
            textSticker = null;
        }
        if (textSticker != null) {
            textLayer = activity.toTextItem(textSticker);
        }
        // toTextItem may give null, so only a real layer is posted.
        if (textLayer != null) {
            activity.getViewModel().postEvent(new NoteViewModel.NoteEvent.Text(textLayer));
        }
        return Unit.INSTANCE;
    }
}
