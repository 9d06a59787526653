/*
 * No-argument callback that stops any sticker handling on the note's sticker layer and returns the
 * note view model to Idle.
 */
package unnamed;

import com.dornenex.toxx.app.note.NoteActivity;
import com.xiaopo.flying.note.StickerParentView;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ClearNoteCallback extends Lambda<Unit> implements Function0<Unit> {
    public final NoteActivity activity;

    public ClearNoteCallback(NoteActivity noteActivity) {
        super(0);
        this.activity = noteActivity;
    }

    /**
     * Releases the handled sticker, then posts Idle to the view model; always returns Unit.
     */
    @Override
    public Unit invoke() {
        ActivityNoteBinding activityNoteBinding = this.activity.binding;
        if (activityNoteBinding == null) {
            activityNoteBinding = null;
        }
        StickerParentView stickerParentView = activityNoteBinding.viewWorkSticker;
        stickerParentView.releaseHandling();
        // Unlike AddStickerCallback, which writes stateFlow directly, this goes through postEvent,
        // and only after the release has run.
        this.activity.getViewModel().postEvent(NoteViewModel.NoteEvent.Idle.INSTANCE);
        return Unit.INSTANCE;
    }
}
