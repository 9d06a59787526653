/*
 * Converts note content in both directions between its stored form, NoteContentData, and the
 * in-app model, NoteContent. toModel and toData each send the background through backgroundMapper,
 * rebuild the layer list one layer at a time in the same order, and pass the pages value through
 * unchanged. Text layers also route their font through textFontMapper and convert color and
 * alignment, while image layers convert their position, source and tint. A layer or image source
 * of a kind neither branch handles raises an exception, so a new layer type needs a branch in both
 * methods.
 */
package unnamed;

import android.graphics.RectF;
import android.text.Layout;

import com.dornenex.toxx.data.data.NoteBackgroundData;
import com.dornenex.toxx.data.data.NoteContentData;
import com.dornenex.toxx.data.data.NoteTextFontData;

import java.util.ArrayList;
import java.util.List;
import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class NoteContentMapper extends Mapper {
    public final NoteBackgroundConverter backgroundMapper;
    public final NoteTextFontMapper textFontMapper;

    public NoteContentMapper(NoteBackgroundConverter noteBackgroundMapper, NoteTextFontMapper noteTextFontMapper) {
        Intrinsics.checkNotNullParameter(noteBackgroundMapper, "noteBackgroundMapper");
        Intrinsics.checkNotNullParameter(noteTextFontMapper, "noteTextFontMapper");
        backgroundMapper = noteBackgroundMapper;
        this.textFontMapper = noteTextFontMapper;
    }

    @Override
    public Object toModel(Object obj) {
        NoteContentData noteContentData = (NoteContentData) obj;
        Intrinsics.checkNotNullParameter(noteContentData, "from");
        NoteBackground noteBackground = (NoteBackground) AppUtilsKt.toEntity(noteContentData.background, backgroundMapper);
        Iterable iterable = noteContentData.layers;
        // collectionSizeOrDefault presizes the result list to the source size when the layers are
        // a Collection, and to 10 otherwise.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));

        for (NoteContentData.NoteLayerData noteLayerData : (Iterable<NoteContentData.NoteLayerData>) iterable) {
            Object noteLayer;
            if (noteLayerData instanceof NoteContentData.NoteLayerData.Text) {
                NoteContentData.NoteLayerData.Text text = (NoteContentData.NoteLayerData.Text) noteLayerData;
                String str = text.text;
                List<Float> position = text.position;
                // The stored position is read as left, top, right, bottom in that order, which is
                // the order toData writes; a list with fewer than four entries fails here with an
                // index exception.
                RectF rect = new RectF(((Number) position.get(0)).floatValue(), ((Number) position.get(1)).floatValue(),
                        ((Number) position.get(2)).floatValue(), ((Number) position.get(3)).floatValue());
                NoteTextFontEntity font = (NoteTextFontEntity) AppUtilsKt.toEntity(text.font, textFontMapper);
                int color = AppUtilsKt.parseColor(text.textColor);
                // "start" maps to ALIGN_NORMAL and "center" to ALIGN_CENTER, and toData writes
                // ALIGN_OPPOSITE back as "end", so a stored value such as "right" is read as the
                // end alignment and saved again as "end".
                String alignmentName = text.alignment;
                // unknown alignment names fall back to the end alignment
                Layout.Alignment alignment = Intrinsics.areEqual(alignmentName, "start") ? Layout.Alignment.ALIGN_NORMAL
                        : Intrinsics.areEqual(alignmentName, "center") ? Layout.Alignment.ALIGN_CENTER : Layout.Alignment.ALIGN_OPPOSITE;
                noteLayer = new NoteLayer.NoteTextLayer(str, rect, font, color, text.textSize, text.rotation, text.alpha, alignment, text.bold, text.extraLetterSpacingInEms, text.extraLineSpacingInDp);
            } else {
                if (!(noteLayerData instanceof NoteContentData.NoteLayerData.Image)) {
                    throw new NoWhenBranchMatchedException();
                }
                NoteContentData.NoteLayerData.Image image = (NoteContentData.NoteLayerData.Image) noteLayerData;
                List<Float> position = image.position;
                RectF rect = new RectF(((Number) position.get(0)).floatValue(), ((Number) position.get(1)).floatValue(),
                        ((Number) position.get(2)).floatValue(), ((Number) position.get(3)).floatValue());
                String imageContent = image.imageContent;
                // A value beginning with "http", which also covers "https" addresses, becomes a
                // UrlImage; anything else, such as a file name, is treated as a local file.
                ImageSource source = StringUtils.startsWith(imageContent, "http", false, 2) ? new ImageSource.UrlImage(imageContent) : new ImageSource.LocalFileImage(imageContent);
                String tint = image.tint;
                // A missing tint becomes color 0, and toData turns 0 back into null, so a tint of
                // 0 and no tint are stored and read the same way.
                int tintColor = tint == null ? 0 : AppUtilsKt.parseColor(tint);
                noteLayer = new NoteLayer.NoteImageLayer(rect, source, image.rotation, image.alpha, image.tintable, tintColor, image.horizontallyFlipped);
            }
            arrayList.add(noteLayer);
        }

        // Only the background and layers are converted; the pages value is carried across as it
        // is.
        return new NoteContent(noteBackground, arrayList, noteContentData.pages);
    }

    @Override
    public Object toData(Object obj) {
        NoteContent noteContent = (NoteContent) obj;
        Intrinsics.checkNotNullParameter(noteContent, "from");
        NoteBackgroundData noteBackgroundData = (NoteBackgroundData) AppUtilsKt.toData(noteContent.background, backgroundMapper);
        Iterable iterable = noteContent.layers;
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));

        for (NoteLayer noteLayer : (Iterable<NoteLayer>) iterable) {
            Object noteLayerData;
            if (noteLayer instanceof NoteLayer.NoteTextLayer) {
                NoteLayer.NoteTextLayer noteTextLayer = (NoteLayer.NoteTextLayer) noteLayer;
                String str = noteTextLayer.text;
                RectF rect = noteTextLayer.rect;
                // Written in the same left, top, right, bottom order that toModel reads back into
                // a RectF.
                List position = CollectionsKt.listOf(new Float[]{rect.left, rect.top, rect.right, rect.bottom});
                NoteTextFontData noteTextFontData = (NoteTextFontData) AppUtilsKt.toData(noteTextLayer.font, textFontMapper);
                String textColor = AppUtilsKt.formatColorHex(noteTextLayer.color);
                String alignment;
                // The three alignments map to "start", "center" and "end"; any other
                // Layout.Alignment constant reaches the default and throws.
                switch (noteTextLayer.alignment) {
                    case ALIGN_NORMAL:
                        alignment = "start";
                        break;
                    case ALIGN_CENTER:
                        alignment = "center";
                        break;
                    case ALIGN_OPPOSITE:
                        alignment = "end";
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                noteLayerData = new NoteContentData.NoteLayerData.Text(str, position, noteTextFontData, textColor, noteTextLayer.textSize, noteTextLayer.rotation, noteTextLayer.alpha, alignment, noteTextLayer.bold, noteTextLayer.extraLetterSpacingInEms, noteTextLayer.extraLineSpacingInDp);
            } else {
                if (!(noteLayer instanceof NoteLayer.NoteImageLayer)) {
                    throw new NoWhenBranchMatchedException();
                }
                NoteLayer.NoteImageLayer noteImageLayer = (NoteLayer.NoteImageLayer) noteLayer;
                RectF rect = noteImageLayer.rect;
                List position = CollectionsKt.listOf(new Float[]{rect.left, rect.top, rect.right, rect.bottom});
                ImageSource imageSource = noteImageLayer.source;
                String imageContent;
                // A local image is saved by its file name and a URL image by its address; both go
                // into the single imageContent string, which toModel splits again by the "http"
                // prefix.
                if (imageSource instanceof ImageSource.LocalFileImage) {
                    imageContent = ((ImageSource.LocalFileImage) imageSource).getFilename();
                } else {
                    if (!(imageSource instanceof ImageSource.UrlImage)) {
                        // Any other ImageSource kind has no stored form, so the whole conversion
                        // fails.
                        throw new IllegalArgumentException("Unsupported note image saving type");
                    }
                    imageContent = ((ImageSource.UrlImage) imageSource).url;
                }
                int tint = noteImageLayer.tint;
                String tintColor = tint == 0 ? null : AppUtilsKt.formatColorHex(tint);
                noteLayerData = new NoteContentData.NoteLayerData.Image(position, imageContent, noteImageLayer.rotation, noteImageLayer.alpha, noteImageLayer.tintable, tintColor, noteImageLayer.horizontallyFlipped);
            }
            arrayList.add(noteLayerData);
        }

        return new NoteContentData(noteBackgroundData, arrayList, noteContent.pages);
    }
}
