// Stand-in for the hint text of the note editor's sticker view (the patched StickerView library's note module,
// com.xiaopo.flying.note; served by no registry): the line drawn beside a selected text sticker ("double tap to
// edit"), its paint and measured width. Bit 2 of mask takes the default (empty) text.
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;

public final class TextScaffoldView {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public String text;
    public float textWidth;

    public TextScaffoldView(Context context, String text, int mask) {
        paint.setColor(Color.parseColor("#909CCA"));
        paint.setTextSize(12 * context.getResources().getDisplayMetrics().scaledDensity);
        setText((mask & 2) != 0 ? "" : text);
    }

    public void setText(String text) {
        this.text = text;
        textWidth = paint.measureText(text);
    }
}
