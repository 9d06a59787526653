/*
 * Converts text areas both ways between the stored FrameDetailData.TextArea and the model
 * FrameDetail.Area. toModel reads four coordinates into a RectF, maps alignment names to
 * Layout.Alignment, and builds a FontInfo only when fontId is nonzero. It also parses the colour
 * and the size strings, and turns isBold 1 into true. toData reverses these steps and writes empty
 * strings when the font filename or a size value is absent.
 */
package unnamed;

import android.graphics.RectF;
import android.text.Layout;

import com.dornenex.toxx.data.data.FrameDetailData;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
public final class TextAreaConverter extends Mapper {
    @Override public Object toModel(Object obj) {
        FrameDetailData.TextArea textArea = (FrameDetailData.TextArea) obj;
        Intrinsics.checkNotNullParameter(textArea, "from");
        List<Float> coordinate = textArea.coordinate;
        // The coordinate list must hold at least four values, in the order left, top, right and
        // bottom; a shorter list throws.
        RectF rect =
                new RectF(coordinate.get(0), coordinate.get(1), coordinate.get(2), coordinate.get(3));
        int maxWords = textArea.maxWords;
        Layout.Alignment alignment;
        String alignmentName = textArea.alignment;
        // "center" maps to centre and "right" to opposite; null, "left" and any other text map to
        // normal.
        if (Intrinsics.areEqual(alignmentName, "center")) {
            alignment = Layout.Alignment.ALIGN_CENTER;
        } else {
            alignment = Intrinsics.areEqual(alignmentName, "right") ? Layout.Alignment.ALIGN_OPPOSITE
                  : Layout.Alignment.ALIGN_NORMAL;
        }
        FontInfo fontInfo;
        long fontId = textArea.fontId;
        String fontFilename = textArea.fontFilename;
        // A fontId of 0 means no font, and toData writes 0 back when the font is null.
        if (fontId == 0) {
            fontInfo = null;
        } else {
            ProductInfo.Companion companion = ProductInfo.Companion;
            ProductInfo type = ProductInfo.DEFAULT;
            // The font is built with an empty second argument and ProductInfo.DEFAULT.
            fontInfo = new FontInfo(fontId, "", fontFilename, type);
        }
        int color = AppUtilsKt.parseColor(textArea.fontColor);
        // Text that does not parse gives null instead of throwing. For example, "12.5" gives 12.5f
        // and "" gives null.
        Float fontSize = StringsKt.toFloatOrNull(textArea.fontSize);
        Float lineSpacing = StringsKt.toFloatOrNull(textArea.lineSpacing);
        boolean z = false;
        Float letterSpacing = StringsKt.toFloatOrNull(textArea.letterSpacing);
        // Only exactly 1 means bold, so 2 reads as not bold.
        if (textArea.isBold == 1) {
            z = true;
        }
        return new FrameDetail.Area(
              rect, maxWords, alignment, fontInfo, color, fontSize, lineSpacing, letterSpacing, z);
    }

    @Override public Object toData(Object obj) {
        FrameDetail.Area area = (FrameDetail.Area) obj;
        Intrinsics.checkNotNullParameter(area, "from");
        RectF position = area.position;
        List<Float> coordinates = CollectionsKt.listOf(
              new Float[]{position.left, position.top, position.right, position.bottom});
        String alignment;
        // Normal, and anything else that is not centre or opposite, is written as "left", which
        // toModel reads back as normal.
        switch (area.alignment) {
            case ALIGN_CENTER:
                alignment = "center";
                break;
            case ALIGN_OPPOSITE:
                alignment = "right";
                break;
            default:
                alignment = "left";
                break;
        }
        FontInfo fontInfo = area.font;
        long fontId = fontInfo == null ? 0 : fontInfo.id;
        String fontFilename;
        // A null font or a null fontUrl both give an empty filename.
        if (fontInfo == null || (fontFilename = fontInfo.fontUrl) == null) {
            fontFilename = "";
        }
        String color = AppUtilsKt.formatColorHex(area.textColor);
        Float textSize = area.textSize;
        String textSizeText;
        // A null size is written as "", which toModel parses back to null. Otherwise the value is
        // written via Float.toString, for example 12.5f becomes "12.5".
        if (textSize == null || (textSizeText = textSize.toString()) == null) {
            textSizeText = "";
        }
        Float lineSpace = area.lineSpace;
        String lineSpaceText;
        if (lineSpace == null || (lineSpaceText = lineSpace.toString()) == null) {
            lineSpaceText = "";
        }
        Float letterSpace = area.letterSpace;
        String letterSpaceText;
        if (letterSpace == null || (letterSpaceText = letterSpace.toString()) == null) {
            letterSpaceText = "";
        }
        // Written as 1 or 0 to match the check in toModel.
        int isBold = area.isBold ? 1 : 0;
        return new FrameDetailData.TextArea(
              coordinates, alignment, fontId, fontFilename, color, textSizeText, lineSpaceText,
              letterSpaceText, isBold, area.maxLength);
    }
}
