/*
 * A no-argument Kotlin function object. When invoked, it stops the note activity from observing
 * three view-model LiveData values and then posts a panel event for the sticker currently being
 * handled.
 */
package unnamed;

import androidx.lifecycle.LiveData;

import com.dornenex.toxx.app.note.NoteActivity;
import com.xiaopo.flying.sticker.DrawableSticker;
import com.xiaopo.flying.sticker.Sticker;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NoteStateResetAction extends Lambda<Unit> implements Function0<Unit> {
    public final NoteActivity activity;

    public NoteStateResetAction(NoteActivity noteActivity) {
        super(0);
        this.activity = noteActivity;
    }

    @Override
    public Unit invoke() {
        // removeObservers drops every observer that has the activity as owner on each of the three
        // LiveData. Observers the activity adds after this call are not affected.
        activity.getViewModel().getColorsLazy().removeObservers(this.activity);
        this.activity.getViewModel().getEventLiveData().removeObservers(this.activity);
        this.activity.getViewModel().getStickerLiveData().removeObservers(this.activity);
        Sticker handlingSticker = this.activity.binding.viewWorkSticker.getHandlingSticker();
        // Only a drawable sticker posts an event: Finished (the tint panel) when tintable, otherwise
        // Loading (the transparency panel). Any other sticker, or none, posts nothing.
        if (handlingSticker instanceof DrawableSticker) {
            if (((DrawableSticker) handlingSticker).tintable) {
                this.activity.getViewModel().postEvent(NoteViewModel.NoteEvent.Finished.INSTANCE);
            } else {
                this.activity.getViewModel().postEvent(NoteViewModel.NoteEvent.Loading.INSTANCE);
            }
        }
        return Unit.INSTANCE;
    }
}
