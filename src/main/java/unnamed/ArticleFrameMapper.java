/*
 * Converts stored article data to the editor's Article model and back, one layer at a time.
 * toModel turns each text layer's frame detail into a FrameDetail whose background image path lies
 * under the app's files/frames folder, in a subfolder derived from the md5 of the zip url. It
 * picks a URL or local-file image source for each sticker layer from an http prefix. toData
 * reverses this: it encodes the frame's edit operation as a numbered repeat area with coordinates
 * and keeps only the image's file name. Text-area and sticker lists pass through the two injected
 * mappers in both directions.
 */
package unnamed;

import android.content.Context;
import android.text.Layout;

import com.dornenex.toxx.data.data.ArticleData;
import com.dornenex.toxx.data.data.FrameDetailData;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ArticleFrameMapper extends Mapper<ArticleData, Article> {
    public final Context context;
    /**
     * Text-area mapper, applied with mapList in toModel and mapElements in toData; the sticker
     * mapper below is used the same way.
     */
    public final TextAreaConverter frameDetailAreaMapper;
    public final StickerMapper frameDetailStickerMapper;

    public ArticleFrameMapper(
            Context context,
            TextAreaConverter frameDetailAreaMapper,
            StickerMapper frameDetailStickerMapper) {
        this.context = context;
        this.frameDetailAreaMapper = frameDetailAreaMapper;
        this.frameDetailStickerMapper = frameDetailStickerMapper;
    }

    @Override
    public Article toModel(ArticleData from) {
        // Presizes the list to the layer count; collectionSizeOrDefault falls back to 10 only when
        // the size cannot be read.
        List<Article.Item> items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(from.layers, 10));
        for (ArticleData.Layer it : from.layers) {
            Article.Item item;
            if (it instanceof ArticleData.Layer.Text) {
                ArticleData.Layer.Text layer = (ArticleData.Layer.Text) it;
                FrameDetailData detail = layer.frameDetail;
                String zipUrl = detail.downloadUrl;
                // A text layer without a download url throws here, before any path is built,
                // because the url both names the folder and is stored on the frame.
                Intrinsics.checkNotNull(zipUrl);
                // frames are unpacked into a folder named after the hashed zip url
                String imagePath = new File(
                        new File(new File(context.getFilesDir(), "frames"),
                                CacheKeysKt.toCacheKey(CacheKeysKt.md5(zipUrl))),
                        detail.bgImage).getAbsolutePath();
                // The frame gets id Long.MIN_VALUE and 0 as its second value; stickerShowType 1
                // becomes true and any other value false.
                FrameDetail frame = new FrameDetail(Long.MIN_VALUE,
                        0L,
                        imagePath,
                        zipUrl,
                        AppUtilsKt.mapList(detail.textAreaList, frameDetailAreaMapper),
                        detail.toRepeatArea(),
                        AppUtilsKt.mapList(detail.stickerAreaList, frameDetailStickerMapper),
                        detail.stickerShowType == 1
                );
                // One TextArea per custom area, kept in order; a null entry still yields a
                // TextArea, with null font, color and size and normal alignment.
                List<Article.Item.ItemValue.TextArea> textAreas =
                        new ArrayList<>(CollectionsKt.collectionSizeOrDefault(layer.customAreas, 10));
                for (ArticleData.Layer.Text.CustomArea part : layer.customAreas) {
                    // Alignment strings map as "center" to ALIGN_CENTER and "right" to
                    // ALIGN_OPPOSITE; any other string, including null, gives ALIGN_NORMAL.
                    textAreas.add(new Article.Item.ItemValue.TextArea(
                            part == null ? null : part.fontUrl,
                            part == null ? null : part.textColor,
                            part == null ? null : part.textSize,
                            part == null ? Layout.Alignment.ALIGN_NORMAL :
                                    "center".equals(part.alignment) ? Layout.Alignment.ALIGN_CENTER :
                                            "right".equals(part.alignment) ? Layout.Alignment.ALIGN_OPPOSITE :
                                                    Layout.Alignment.ALIGN_NORMAL));
                }
                item = new Article.Item.ItemValue(frame,
                        layer.contents,
                        textAreas,
                        layer.stickerState
                );
            } else if (it instanceof ArticleData.Layer.Sticker) {
                ArticleData.Layer.Sticker layer = (ArticleData.Layer.Sticker) it;
                item = new Article.Item.StickerLayer(layer.categoryId,
                        StringUtils.startsWith(layer.imageUrl, "http", false, 2) ?
                                new ImageSource.UrlImage(layer.imageUrl) :
                                new ImageSource.LocalFileImage(layer.imageUrl),
                        layer.centerXPercent, layer.centerYPercent, layer.rotation, layer.widthPercent,
                        layer.flipHorizontally, layer.flipVertically);
            } else {
                // Only Text and Sticker layers are handled; any other layer type throws.
                throw new NoWhenBranchMatchedException();
            }
            items.add(item);
        }
        return new Article(items);
    }

    @Override
    public ArticleData toData(Article from) {
        List<ArticleData.Layer> layers = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(from.items, 10));
        for (Article.Item it : from.items) {
            ArticleData.Layer layer;
            if (it instanceof Article.Item.ItemValue) {
                Article.Item.ItemValue item = (Article.Item.ItemValue) it;
                FrameDetail detail = item.frame;
                EditOperation type = detail.type;
                Pair<Integer, List<Float>> repeatArea;
                // Repeat-area codes: EmptyOp gives (1, null), ScaleOp gives (2, [left, top, right,
                // bottom]), and DuplicateOp gives (3, [0, from, 0, to]), so a duplicate from 0.2
                // to 0.6 is stored as [0, 0.2, 0, 0.6].
                if (Intrinsics.areEqual(type, EditOperation.EmptyOp.INSTANCE)) {
                    repeatArea = new Pair<>(1, null);
                } else if (type instanceof EditOperation.ScaleOp) {
                    EditOperation.ScaleOp rect = (EditOperation.ScaleOp) type;
                    repeatArea = new Pair<>(2, CollectionsKt.listOf(
                            new Float[]{rect.left, rect.top, rect.right, rect.bottom}));
                } else {
                    if (!(type instanceof EditOperation.DuplicateOp)) {
                        // Any operation type other than these three throws, with the operation's
                        // string as the message.
                        throw new IllegalArgumentException(type.toString());
                    }
                    EditOperation.DuplicateOp vertical = (EditOperation.DuplicateOp) type;
                    repeatArea = new Pair<>(3, CollectionsKt.listOf(
                            new Float[]{0.0F, vertical.from, 0.0F, vertical.to}));
                }
                // Only the file name of the image path is kept, so ".../frames/<key>/bg.png" is
                // stored as "bg.png"; toModel rebuilds the full path from downloadUrl.
                // showStickers is stored as 1 or 0.
                FrameDetailData data = new FrameDetailData(
                        new File(detail.imageFilePath).getName(),
                        AppUtilsKt.mapElements(detail.areas,
                                frameDetailAreaMapper),
                        repeatArea.getFirst(),
                        repeatArea.getSecond(),
                        AppUtilsKt.mapElements(detail.stickers,
                                frameDetailStickerMapper),
                        detail.showStickers ?
                                1 : 0
                );
                // Set after construction; toModel requires this url to be non-null when it reads
                // the data back.
                data.downloadUrl = detail.downloadUrl;
                List<ArticleData.Layer.Text.CustomArea> customAreas =
                        new ArrayList<>(CollectionsKt.collectionSizeOrDefault(item.customAreas, 10));
                for (Article.Item.ItemValue.TextArea area : item.customAreas) {
                    // Reverses the alignment mapping: ALIGN_CENTER gives "center", ALIGN_OPPOSITE
                    // gives "right" and ALIGN_NORMAL gives null, which toModel reads back as
                    // normal. A null area becomes a CustomArea of nulls, not a null entry.
                    customAreas.add(new ArticleData.Layer.Text.CustomArea(area == null ? null : area.fontUrl,
                            area == null ? null : area.textColor,
                            area == null ? null : area.textSize,
                            area == null ? null :
                                    area.alignment == Layout.Alignment.ALIGN_CENTER ? "center" :
                                            area.alignment == Layout.Alignment.ALIGN_OPPOSITE ? "right" : null));
                }
                layer = new ArticleData.Layer.Text(data,
                        item.contents, customAreas, item.stickerState);
            } else if (it instanceof Article.Item.StickerLayer) {
                Article.Item.StickerLayer sticker = (Article.Item.StickerLayer) it;
                ImageSource source = sticker.source;
                String imageUrl;
                // A local file stores its file name and a URL image stores its url; any other
                // source type throws IllegalStateException.
                if (source instanceof ImageSource.LocalFileImage) {
                    imageUrl = ((ImageSource.LocalFileImage) source).getFilename();
                } else if (source instanceof ImageSource.UrlImage) {
                    imageUrl = ((ImageSource.UrlImage) source).url;
                } else {
                    throw new IllegalStateException(
                            Intrinsics.stringPlus("Unsupported diary sticker type ", source));
                }
                layer = new ArticleData.Layer.Sticker(sticker.categoryId,
                        imageUrl,
                        sticker.centerX, sticker.centerY, sticker.rotation, sticker.widthPercent,
                        sticker.flipHorizontally, sticker.flipVertically);
            } else {
                throw new NoWhenBranchMatchedException();
            }
            layers.add(layer);
        }
        return new ArticleData(layers);
    }
}
