/*
 * Turns a finished bitmap into a sticker on the note's sticker layer. It first sets the view
 * model's state flow to Idle. It then wraps the bitmap in a drawable sticker tagged with its image
 * source, brush detail and colour list. The sticker is placed at the rectangle's horizontal centre
 * and at a vertical fraction of the sticker view's height, worked out from the scroll offset and
 * the rectangle's top.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.util.Size;

import com.dornenex.toxx.R;
import com.dornenex.toxx.app.note.NoteActivity;
import com.xiaopo.flying.note.StickerParentView;
import com.xiaopo.flying.sticker.DrawableSticker;
import com.xiaopo.flying.sticker.Sticker;

import java.util.List;
import java.util.Objects;
import kotlin.Unit;
import kotlin.jvm.functions.Function5;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * The five arguments arrive in this order: bitmap, size, rectangle, brush detail and colour list;
 * the result is always Unit.
 */
public final class AddStickerCallback extends Lambda<Unit> implements Function5<Bitmap, Size, RectF, BrushDetail, List<ColorItem>, Unit> {
    public final NoteActivity activity;

    public AddStickerCallback(NoteActivity noteActivity) {
        super(5);
        this.activity = noteActivity;
    }

    @Override
    public Unit invoke(Bitmap obj, Size obj2, RectF obj3, BrushDetail obj4, List<ColorItem> obj5) {
        Bitmap bitmap = (Bitmap) obj;
        Size size = (Size) obj2;
        RectF rectF = (RectF) obj3;
        BrushDetail brushDetail = (BrushDetail) obj4;
        List list = (List) obj5;
        // Only brushDetail is checked here; bitmap, size and rectF are dereferenced below, so a
        // null in any of them throws a NullPointerException.
        Intrinsics.checkNotNullParameter(brushDetail, "brushDetail");
        NoteViewModel viewModel = this.activity.getViewModel();
        NoteViewModel.NoteEvent.Idle idle = NoteViewModel.NoteEvent.Idle.INSTANCE;
        Objects.requireNonNull(viewModel);
        // The Idle state is set before the sticker is built, within the same call.
        viewModel.stateFlow.setValue(idle);
        ActivityNoteBinding activityNoteBinding = this.activity.binding;
        if (activityNoteBinding == null) {
            activityNoteBinding = null;
        }
        StickerParentView stickerParentView = activityNoteBinding.viewWorkSticker;
        Intrinsics.checkNotNullExpressionValue(stickerParentView, "binding.viewWorkSticker");
        float centerX = rectF.centerX();
        // Vertical position as a fraction of the sticker view's height; centred when not laid out yet.
        float f2 = 0.5f;
        // Aspect ratio as width over height; for example, a 200x100 bitmap gives 2.0.
        float width2 = ((float) bitmap.getWidth()) / ((float) bitmap.getHeight());
        Sticker drawableSticker = new DrawableSticker(new BitmapDrawable(this.activity.getResources(), bitmap));
        // These tags let later code read the sticker's source bitmap, brush detail and colours
        // from the sticker itself.
        drawableSticker.setTag(R.id.tag_note_sticker_content, new ImageSource.BitmapImage(bitmap));
        drawableSticker.setTag(R.id.tag_note_brush_detail, brushDetail);
        drawableSticker.setTag(R.id.tag_note_brush_colors, list);
        // A height of zero means the view is not measured yet; dividing by it would give infinity
        // or NaN, so the 0.5 default is kept.
        if (stickerParentView.getHeight() != 0) {
            NoteActivity noteActivity = this.activity;
            ActivityNoteBinding activityNoteBinding2 = noteActivity.binding;
            // Example: scrollY 300, rect top 0.25 of a size height of 800 (200), half of a 100px
            // bitmap (50) gives 550, over a view height of 1100 = 0.5, then clamped to [0, 1].
            f2 = AppUtilsKt.coerceInFloat((((float) activityNoteBinding2.scroll.getScrollY()) + (rectF.top * size.getHeight()) + (((float) bitmap.getHeight()) / 2.0f)) / ((float) stickerParentView.getHeight()), 0.0f, 1.0f);
        }
        // The rect's centre X is passed as given, the vertical fraction as f2, and the rect width
        // and aspect ratio go along with them.
        StickerParentView.addStickerWithDefaults(stickerParentView, drawableSticker, centerX, f2, 0.0f, rectF.width(), width2,
                false, false, true, false, null, 1736);
        return Unit.INSTANCE;
    }
}
