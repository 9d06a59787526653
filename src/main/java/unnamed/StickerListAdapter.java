/*
 * Parses a JSON array into a list of sticker objects, with the sticker class fixed at
 * construction: type 1 selects NoteStickerShopItemData.Sticker and any other value selects
 * CategoryStickerCategoryData.Sticker. Each instance builds its own Moshi adapter once and reuses
 * it for every fromJson call.
 */
package unnamed;

import com.dornenex.toxx.data.data.CategoryStickerCategoryData;
import com.dornenex.toxx.data.data.NoteStickerShopItemData;

import java.util.List;

import kotlin.collections.EmptyList;
public final class StickerListAdapter {

    public final com.squareup.moshi.JsonAdapter<List<CategoryStickerCategoryData.Sticker>> adapter;

    public StickerListAdapter(int type) {
        if (type != 1) {
            com.squareup.moshi.Moshi.Builder builder = new com.squareup.moshi.Moshi.Builder();
            com.squareup.moshi.JsonAdapter<List<CategoryStickerCategoryData.Sticker>> adapter =
                    builder.build()
                    .adapter(com.squareup.moshi.Types.newParameterizedType(List.class, CategoryStickerCategoryData.Sticker.class));
            this.adapter = adapter;
        } else {
            com.squareup.moshi.Moshi.Builder builder = new com.squareup.moshi.Moshi.Builder();
            com.squareup.moshi.JsonAdapter<List<NoteStickerShopItemData.Sticker>> adapter =
                    builder.build()
                    .adapter(com.squareup.moshi.Types.newParameterizedType(List.class, NoteStickerShopItemData.Sticker.class));
            // The raw cast lets the shop-item adapter be stored in the field typed for category
            // stickers. When type is 1, the field's declared element type is therefore not the
            // runtime one.
            this.adapter = (com.squareup.moshi.JsonAdapter)adapter;
        }
    }

    public List fromJson(String json) throws java.io.IOException {
        List<CategoryStickerCategoryData.Sticker> list = this.adapter.fromJson(json);
        // A null parse result becomes EmptyList.INSTANCE, so callers never get null. The list is
        // raw: its element class is the constructor type's, so the caller types it.
        return list == null ? EmptyList.INSTANCE : list;
    }
}
