// Stand-in for the flip icon action of the note editor's sticker view (the patched StickerView library's note
// module, com.xiaopo.flying.note; served by no registry): a tap mirrors the handled sticker left to right.
package unnamed;

import android.view.MotionEvent;

import com.xiaopo.flying.note.StickerParentView;
import com.xiaopo.flying.sticker.StickerIconEvent;

public final class FlipIconEvent implements StickerIconEvent {
    private final StickerParentView parent;

    public FlipIconEvent(StickerParentView parent) {
        this.parent = parent;
    }

    @Override
    public void onActionDown(MotionEvent event) {
    }

    @Override
    public void onActionMove(MotionEvent event) {
    }

    @Override
    public void onActionUp(MotionEvent event) {
        StickerView2 view = parent.getCurrentHandlingItem();
        if (view != null) view.flip(1);
    }
}
