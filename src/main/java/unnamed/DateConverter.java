package unnamed;

import com.dornenex.toxx.data.data.CategoryCoverCategoryData;
import com.dornenex.toxx.data.data.CategoryStickerCategoryData;
import com.dornenex.toxx.data.data.ExplorerWordsCategoryData;
import com.dornenex.toxx.data.data.FrameItemData;
import com.dornenex.toxx.data.data.NoteStickerShopItemData;
import com.dornenex.toxx.data.data.WorkStickerShopItemData;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Type;
import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;
import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * The Room type converters of both databases, merged into one class (R8 style): the kind picks
 * the column type. 5 is OffsetDateTime stored as ISO-8601 text (SQLite's datetime() reads it);
 * the others are list columns stored as JSON: 0 category covers, 1 frame templates, 2 category
 * stickers, 3 explorer word categories, 4 note stickers, 6 work stickers, 8 floats.
 */
public final class DateConverter {
    public final JsonAdapter adapter;

    public DateConverter(int kind) {
        Type element;
        switch (kind) {
            case 0: element = CategoryCoverCategoryData.Cover.class; break;
            case 1: element = FrameItemData.class; break;
            case 2: element = CategoryStickerCategoryData.Sticker.class; break;
            case 3: element = ExplorerWordsCategoryData.Category.class; break;
            case 4: element = NoteStickerShopItemData.Sticker.class; break;
            case 6: element = WorkStickerShopItemData.Sticker.class; break;
            case 8: element = Float.class; break;
            default: element = null;
        }
        this.adapter = element == null ? null : new Moshi.Builder().build().adapter(Types.newParameterizedType(List.class, element));
    }

    public String fromOffsetDateTime(OffsetDateTime value) {
        return value == null ? null : value.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME);
    }

    public OffsetDateTime toOffsetDateTime(String value) {
        return value == null ? null : OffsetDateTime.parse(value, DateTimeFormatter.ISO_OFFSET_DATE_TIME);
    }

    public String toJson(List list) {
        return adapter.toJson(list);
    }

    /**
     * A null column or a JSON null gives an empty list.
     */
    public List fromJson(String json) {
        if (json == null) {
            return CollectionsKt.emptyList();
        }
        try {
            List list = (List) adapter.fromJson(json);
            return list == null ? CollectionsKt.emptyList() : list;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
