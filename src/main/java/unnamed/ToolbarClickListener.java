/*
 * Click listener for the toolbar of a note drawing view, where mode selects the action. Mode 0
 * steps back through the draw history and 1 steps forward. Modes 2 and 3 switch between
 * straight-line and freehand drawing and keep the two buttons' selected states opposite. Any other
 * mode finishes the drawing: it renders the draw view to a bitmap and dismisses when that bitmap
 * matches a blank one of the same size. Otherwise it crops to the content bounds and passes the
 * crop, the full size, the bounds, the current brush and the drawn color items to the owner's
 * completion callback.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.RectF;
import android.util.Size;
import android.view.View;
import android.widget.TextView;

import com.imendon.cococam.library.draw.DrawView;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function5;
import kotlin.jvm.internal.Intrinsics;
public final class ToolbarClickListener implements View.OnClickListener {
    public final int mode;
    public final NoteDrawView owner;

    public ToolbarClickListener(NoteDrawView owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                NoteDrawView owner = this.owner;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                DrawView drawView = (DrawView) owner.binding.drawView;
                if (drawView.getCanUndo()) {
                    // currentStep indexes into steps, and -1 means no step is shown; clamping at
                    // -1 stops a repeated undo from going below that empty state.
                    drawView.currentStep = Math.max(drawView.currentStep - 1, -1);
                    drawView.refresh();
                    DrawView.Listener listener = drawView.getListener();
                    if (listener != null) {
                        listener.onUndo();
                    }
                }
                return;
            }
            case 1: {
                NoteDrawView owner2 = this.owner;
                Intrinsics.checkNotNullParameter(owner2, "this$0");
                DrawView drawView = (DrawView) owner2.binding.drawView;
                if (drawView.getCanRedo()) {
                    // Clamped to the last index of steps, so redo never moves past the newest
                    // step; for example, with 3 steps the index stops at 2.
                    drawView.currentStep = Math.min(drawView.currentStep + 1, CollectionsKt.getLastIndex(drawView.steps));
                    drawView.refresh();
                    DrawView.Listener listener = drawView.getListener();
                    if (listener != null) {
                        listener.onRedo();
                    }
                }
                return;
            }
            case 2:
                NoteDrawView owner3 = this.owner;
                Intrinsics.checkNotNullParameter(owner3, "this$0");
                ((TextView) owner3.binding.btnStraight).setSelected(true);
                ((TextView) owner3.binding.btnFreehand).setSelected(false);
                ((DrawView) owner3.binding.drawView).setDrawStraight(true);
                return;
            case 3:
                NoteDrawView owner4 = this.owner;
                Intrinsics.checkNotNullParameter(owner4, "this$0");
                ((TextView) owner4.binding.btnFreehand).setSelected(true);
                ((TextView) owner4.binding.btnStraight).setSelected(false);
                ((DrawView) owner4.binding.drawView).setDrawStraight(false);
                return;
            default: {
                NoteDrawView owner5 = this.owner;
                Intrinsics.checkNotNullParameter(owner5, "this$0");
                DrawView viewDraw = (DrawView) owner5.binding.drawView;
                Intrinsics.checkNotNullExpressionValue(viewDraw, "binding.viewDraw");
                // drawToBitmap needs the view to be laid out and renders it at its current width
                // and height.
                Bitmap bitmap = androidx.core.view.ViewKt.drawToBitmap(viewDraw, Bitmap.Config.ARGB_8888);
                // Nothing drawn: dismiss instead of completing.
                try {
                    // A new ARGB_8888 bitmap is fully transparent, so sameAs is true only when
                    // nothing visible was drawn. Any exception thrown during this check is
                    // swallowed, and completion goes ahead.
                    Bitmap blank = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
                    if (bitmap.sameAs(blank)) {
                        blank.recycle();
                        bitmap.recycle();
                        owner5.getOnDismiss().invoke();
                        return;
                    }
                } catch (Exception unused) {
                }
                // The bounds are found on the full bitmap and passed on together with its full
                // Size, next to the cropped result.
                RectF bounds = BitmapCrop.findContentBounds(bitmap);
                Function5 onComplete = owner5.getOnComplete();
                Bitmap cropped = BitmapCrop.crop(bitmap, bounds);
                Size size = new Size(bitmap.getWidth(), bitmap.getHeight());
                BrushDetail currentBrushDetail = owner5.getCurrentBrushDetail();
                // Only ColorItem entries from the draw view's items reach the callback; other item
                // types are filtered out.
                Iterable items = ((DrawView) owner5.binding.drawView).items;
                ArrayList list = new ArrayList<>();
                for (Object item : items) {
                    if (item instanceof ColorItem) {
                        list.add(item);
                    }
                }
                // Arguments are passed in this order: cropped bitmap, full size, bounds, brush
                // detail, color items.
                onComplete.invoke(cropped, size, bounds, currentBrushDetail, list);
                return;
            }
        }
    }
}
