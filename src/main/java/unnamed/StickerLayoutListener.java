/*
 * Reacts to layout changes by comparing the editor's height plus padding with the room left in the
 * activity's background column. When the content does not fit, it inserts another image strip into
 * the background layout and, for each given sticker, asks the activity for a segment view and
 * places it in the text layer, shifted down by one row for each added strip. When there is spare
 * room, it removes whole strips without an id from the background and queues a follow-up runnable
 * for each. All views involved are reached through the activity's binding, so the background and
 * text layers are shared state.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.RectF;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.chinalwb.are.AREditText;
import com.dornenex.toxx.app.work.WorkActivity;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
public final class StickerLayoutListener implements View.OnLayoutChangeListener {
    public final WorkActivity activity;
    public final AREditText contentEditor;
    public final List<FrameDetail.Sticker> stickersToDuplicate;
    /**
     * The op's from value is subtracted from each sticker's top before vertical placement.
     */
    public final EditOperation.DuplicateOp type;
    public final FrameDetail frameDetail;
    public final int baseHeight;
    public final int topOffset;
    public final int editorPadding;
    public final Bitmap stickerBitmap;
    /**
     * scale multiplies the sticker's horizontal coordinates (left and width) and baseHeight its
     * vertical ones (top and height).
     */
    public final int scale;
    public final int rowHeight;
    public final int marginTop;

    public StickerLayoutListener(WorkActivity activity, int baseHeight, int topOffset, AREditText contentEditor,
                                 int editorPadding, List<FrameDetail.Sticker> stickersToDuplicate, Bitmap stickerBitmap, int scale, FrameDetail frameDetail,
                                 EditOperation.DuplicateOp type, int rowHeight, int marginTop) {
        this.activity = activity;
        this.baseHeight = baseHeight;
        this.topOffset = topOffset;
        this.contentEditor = contentEditor;
        this.editorPadding = editorPadding;
        this.stickersToDuplicate = stickersToDuplicate;
        this.stickerBitmap = stickerBitmap;
        this.scale = scale;
        this.frameDetail = frameDetail;
        this.type = type;
        this.rowHeight = rowHeight;
        this.marginTop = marginTop;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        WorkActivity workActivity = activity;
        int baseHeight = this.baseHeight;
        int topOffset = this.topOffset;
        AREditText contentEditor = this.contentEditor;
        int editorPadding = this.editorPadding;
        List<FrameDetail.Sticker> stickers = stickersToDuplicate;
        Bitmap iconBitmap = stickerBitmap;
        int scale = this.scale;
        FrameDetail frameDetailEntity = frameDetail;
        EditOperation.DuplicateOp type = this.type;
        int rowHeight = this.rowHeight;
        int drawableOffsetTop = this.marginTop;

        // These checks fail fast with the given names before any layout is touched.
        Intrinsics.checkNotNullParameter(workActivity, "this$0");
        Intrinsics.checkNotNullParameter(contentEditor, "$contentEditor");
        Intrinsics.checkNotNullParameter(stickers, "$stickerToDuplicate");
        Intrinsics.checkNotNullParameter(frameDetailEntity, "$frameDetailEntity");
        Intrinsics.checkNotNullParameter(type, "$type");

        // Example: a background 2000 high with baseHeight 1500 and topOffset 100 leaves 2000 -
        // 1400 = 600.
        int emptyHeight = (((LinearLayout) workActivity.getBinding().layoutWorkBackground).getHeight() - (baseHeight - topOffset));
        // With an editor 650 high and padding 20, totalHeight is 670, which exceeds 600, so a
        // strip is added.
        int totalHeight = contentEditor.getHeight() + editorPadding;
        if (totalHeight > emptyHeight) {
            // The content no longer fits: append another strip and copy the stickers onto it
            View topIcon = new AppCompatImageView(workActivity, null);
            ((AppCompatImageView) topIcon).setImageBitmap(iconBitmap);
            ((AppCompatImageView) topIcon).setAdjustViewBounds(true);
            ((LinearLayout) workActivity.getBinding().layoutWorkBackground).addView(topIcon, 2);
            ArrayList destStickers = new ArrayList();
            for (FrameDetail.Sticker sticker : stickers) {
                RectF frame = sticker.position;
                // One new view is created per sticker, using the same scale, base height and frame
                // detail for all.
                ImageThumbnailView barrier = workActivity.createSegmentView(scale, baseHeight, frameDetailEntity, sticker);
                ConstraintLayout target = ((ConstraintLayout) workActivity.getBinding().layoutWorkTextGround);
                int frameWidth = (int) ((float) scale * frame.width());

                int frameHeight = (int) ((float) baseHeight * frame.height());
                ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(frameWidth, frameHeight);
                // A value of 0 is ConstraintLayout's parent id, so each view is pinned to the
                // parent's start and top and placed only by its margins.
                params.startToStart = 0;
                params.topToTop = 0;
                // Despite its name this is a vertical offset; a top above the op's from value is
                // clamped to 0, and with top 0.3, from 0.1 and baseHeight 1500, frameY is 0.2 *
                // 1500 = 300.
                float marginStart = frame.top - type.from;

                int frameY = (int) ((marginStart < 0.0f ? 0.0f : marginStart) * (float) baseHeight);
                // Children beyond the first three count as added rows; with 4 children, rowHeight
                // 1500, marginTop 50 and frameY 300 the top margin is 1500 + 50 + 300 = 1850.
                int offsetY = ((((LinearLayout) workActivity.getBinding().layoutWorkBackground).getChildCount() - 3) * rowHeight) + drawableOffsetTop + frameY;
                params.topMargin = offsetY;
                // The horizontal margin is the sticker's left scaled by scale, for example 0.25 *
                // 800 = 200.
                params.setMarginStart((int) (frame.left * (float) scale));
                target.addView(barrier, params);
                destStickers.add(barrier);
            }
            ((AppCompatImageView) topIcon).setTag(destStickers);
        } else {
            // Remove strips that are no longer needed; the added strips have no id
            int acc = (emptyHeight - totalHeight) / iconBitmap.getHeight();

            for (int i = 0; i < acc; ++i) {
                // Only children at index 2 with no id (View.NO_ID, -1) are removed, which matches
                // strips created in the branch above; a child that has an id stays, and each later
                // pass reads that same child again.
                View it = ((LinearLayout) workActivity.getBinding().layoutWorkBackground).getChildAt(2);
                if (it.getId() == -1) {
                    ((LinearLayout) workActivity.getBinding().layoutWorkBackground).removeView(it);
                    ((ConstraintLayout) workActivity.getBinding().layoutWorkTextGround).post(new DispatchRunnable2(it, workActivity));
                }
            }
        }

    }
}
