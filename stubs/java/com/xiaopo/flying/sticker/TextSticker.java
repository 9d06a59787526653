// Stand-in for TextSticker of the StickerView library (com.xiaopo.flying.sticker; JitPack only, served by no
// registry), in the note editor's form: text laid out in a box (boxWidth x boxHeight, in the sticker's own units),
// moved, scaled and turned by its matrix; its paint carries size, colour, alpha and typeface.
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import unnamed.StickerOperation;

public class TextSticker extends Sticker {
    public final TextPaint textPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
    /** The text as entered, and as shown. */
    public String text = "";
    public String displayText = "";
    /** The text as the note editor's text layer holds it, before any display change. */
    public String originalText = "";
    public boolean bold;
    public float lineSpacingMultiplier = 1f;
    /** Extra line spacing, in px. */
    public float lineSpacingExtra;
    public int boxWidth;
    public int boxHeight;
    public Layout.Alignment alignment = Layout.Alignment.ALIGN_CENTER;
    private final Drawable drawable = new ColorDrawable(Color.TRANSPARENT);
    private StaticLayout layout;

    public TextSticker(Context context) {
        textPaint.setTextSize(16 * context.getResources().getDisplayMetrics().scaledDensity);
        textPaint.setColor(Color.BLACK);
    }

    public TextSticker setText(String text) {
        this.text = text;
        displayText = text;
        updateTextLayout();
        return this;
    }

    public void setBoxSize(int width, int height) {
        boxWidth = width;
        boxHeight = height;
    }

    /** Lays the text out in the box's width (its natural width while the box has none); the box grows to hold it. */
    public void updateTextLayout() {
        String shown = displayText = text == null ? "" : text;
        int width = boxWidth > 0 ? boxWidth : Math.max(1, (int) Math.ceil(StaticLayout.getDesiredWidth(shown, textPaint)));
        layout = StaticLayout.Builder.obtain(shown, 0, shown.length(), textPaint, width).setAlignment(alignment)
                .setLineSpacing(lineSpacingExtra, lineSpacingMultiplier).build();
        boxWidth = width;
        boxHeight = Math.max(boxHeight, layout.getHeight());
        drawable.setBounds(0, 0, boxWidth, boxHeight);
    }

    public void setTextAlpha(int alpha) {
        textPaint.setAlpha(alpha);
    }

    public int getAlpha() {
        return textPaint.getAlpha();
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.save();
        canvas.concat(matrix);
        canvas.translate(0f, (boxHeight - layout.getHeight()) / 2f);
        layout.draw(canvas);
        canvas.restore();
    }

    @Override
    public int getWidth() {
        return boxWidth;
    }

    @Override
    public int getHeight() {
        return boxHeight;
    }

    @Override
    public Drawable getDrawable() {
        return drawable;
    }

    @Override
    public TextSticker setAlpha(int alpha) {
        setTextAlpha(alpha);
        return this;
    }

    @Override
    public void setColor(int color) {
        int alpha = textPaint.getAlpha();
        textPaint.setColor(color);
        textPaint.setAlpha(alpha);
    }

    @Override
    public TextPaint getPaint() {
        return textPaint;
    }

    public StickerOperation.StickerTextStyle.TextStyle getTextStyle() {
        return new StickerOperation.StickerTextStyle.TextStyle(text, textPaint.getTextSize(), textPaint.getTypeface(),
                textPaint.getColor(), textPaint.getAlpha() / 255f);
    }
}
