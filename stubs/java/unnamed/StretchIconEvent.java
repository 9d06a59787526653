// Stand-in for the stretch icon action of the note editor's sticker view (the patched StickerView library's note
// module, com.xiaopo.flying.note; served by no registry): dragging it widens or narrows the handled text sticker's
// box by the finger's distance from the sticker's centre (its height follows the text); the view records the
// change in the history when the finger lifts.
package unnamed;

import android.graphics.PointF;
import android.util.Size;
import android.view.MotionEvent;

import com.xiaopo.flying.note.StickerParentView;
import com.xiaopo.flying.sticker.StickerIconEvent;
import com.xiaopo.flying.sticker.TextSticker;

public final class StretchIconEvent implements StickerIconEvent {
    private final StickerParentView parent;

    public StretchIconEvent(StickerParentView parent) {
        this.parent = parent;
    }

    @Override
    public void onActionDown(MotionEvent event) {
    }

    @Override
    public void onActionMove(MotionEvent event) {
        StickerView2 view = parent.getCurrentHandlingItem();
        if (view == null || !(view.getSticker() instanceof TextSticker) || view.startDistance <= 0f) return;
        PointF mid = view.editableState.getMidPoint();
        Size down = view.editableState.getDownSize();
        float ratio = view.distance(mid.x, mid.y, event.getX(), event.getY()) / view.startDistance;
        view.setTextDimensions(Math.max(1, Math.round(down.getWidth() * ratio)), 0);
    }

    @Override
    public void onActionUp(MotionEvent event) {
    }
}
