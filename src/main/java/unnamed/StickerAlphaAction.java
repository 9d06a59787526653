/*
 * Function0 that, when invoked, copies the alpha of the handled sticker's paint into that
 * StickerView2's alpha field; it does nothing when no sticker is being handled.
 */
package unnamed;

import com.dornenex.toxx.app.note.NoteActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
public final class StickerAlphaAction extends Lambda<Unit> implements Function0<Unit> {
    public final NoteActivity activity;

    @Override
    public Unit invoke() {
        StickerView2 currentHandlingItem = activity.binding.viewWorkSticker.getCurrentHandlingItem();
        if (currentHandlingItem != null) {
            currentHandlingItem.alpha = currentHandlingItem.getSticker().getPaint().getAlpha();
        }
        return Unit.INSTANCE;
    }

    public StickerAlphaAction(NoteActivity activity) {
        super(0);
        this.activity = activity;
    }
}
