/*
 * Converts the sticker-shop top object between JSON and NoteStickerShopTopData, using
 * Moshi-supplied adapters for the nested Banner and for a List of Classify. fromJson records in a
 * bit mask whether banner appeared. It then builds the object with the plain two-argument
 * constructor, or, when banner was absent, with a reflectively found constructor that also takes
 * the mask and a marker argument. That constructor is looked up once and kept in constructorRef.
 * toJson always writes both keys in fixed order.
 */
package com.dornenex.toxx.data.data;

import java.io.IOException;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.lang.reflect.Constructor;
import java.util.List;
import java.util.Objects;

import kotlin.collections.EmptySet;
import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.internal.Util;

public final class NoteStickerShopTopDataJsonAdapter extends JsonAdapter<NoteStickerShopTopData> {
    public final JsonReader.Options options;

    public final JsonAdapter<NoteStickerShopTopData.Banner> bannerAdapter;

    public final JsonAdapter<List<NoteStickerShopTopData.Classify>> classifyListAdapter;

    /**
     * Cached result of the reflective lookup. It is volatile so a value stored by one thread is
     * seen by others; threads that race merely repeat the same lookup.
     */
    public volatile Constructor<NoteStickerShopTopData> constructorRef;

    public NoteStickerShopTopDataJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.options = JsonReader.Options.of("banner", "classifyList");
        this.bannerAdapter = moshi.adapter(NoteStickerShopTopData.Banner.class, EmptySet.INSTANCE, "banner");
        this.classifyListAdapter = moshi.adapter(Types.newParameterizedType(List.class, NoteStickerShopTopData.Classify.class), EmptySet.INSTANCE, "classifyList");
    }

    @Override
    public NoteStickerShopTopData fromJson(JsonReader reader) throws IOException {
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            reader.beginObject();
            // each bit is cleared once the matching defaulted property has been read
            int mask = -1;
            NoteStickerShopTopData.Banner banner = null;
            List<NoteStickerShopTopData.Classify> list = null;
            while (reader.hasNext()) {
                int index = reader.selectName(this.options);
                if (index == -1) {
                    reader.skipName();
                    reader.skipValue();
                }
                else if (index == 0) {
                    banner = this.bannerAdapter.fromJson(reader);
                    // Clearing bit 0 marks banner as read even when its JSON value is null, so an
                    // explicit null stays null rather than falling back to the default.
                    mask &= -2;
                }
                else if (index == 1 && (list = this.classifyListAdapter.fromJson(reader)) == null) {
                    throw Util.unexpectedNull("classifyList", "classifyList", reader);
                }
            }
            NoteStickerShopTopData noteStickerShopTopData;
            reader.endObject();
            // -2 is all ones minus bit 0, meaning banner was read and no default is needed, so the
            // direct constructor is used. For example, {"classifyList":[]} leaves mask at -1 and
            // takes the reflective branch.
            if (mask == -2) {
                if (list == null) {
                    throw Util.missingProperty("classifyList", "classifyList", reader);
                }
                noteStickerShopTopData = new NoteStickerShopTopData(banner, list);
            }
            else {
                Constructor<NoteStickerShopTopData> constructor = this.constructorRef;
                if (constructor == null) {
                    // This signature is Kotlin's synthetic default-argument constructor: the int
                    // carries the mask, and the marker parameter only tells it apart, so null is
                    // passed for it.
                    constructor = NoteStickerShopTopData.class.getDeclaredConstructor(NoteStickerShopTopData.Banner.class, List.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                    this.constructorRef = constructor;
                    Intrinsics.checkNotNullExpressionValue(constructor, "NoteStickerShopTopData::\u2026his.constructorRef = it }");
                }
                Object[] args = new Object[4];
                args[0] = banner;
                if (list == null) {
                    throw Util.missingProperty("classifyList", "classifyList", reader);
                }
                args[1] = list;
                // The still-set bit 0 tells the constructor to substitute banner's declared
                // default for the null in args[0].
                args[2] = mask;
                args[3] = null;
                Object newInstance = constructor.newInstance(args);
                Intrinsics.checkNotNullExpressionValue(newInstance, "localConstructor.newInst\u2026torMarker */ null\n      )");
                noteStickerShopTopData = (NoteStickerShopTopData) newInstance;
            }
            return noteStickerShopTopData;
        } catch (Throwable thrown) {
            // Catching Throwable also covers IOException and JSON errors from the reader; rethrow
            // passes each one on as-is rather than wrapping it.
            throw rethrow(thrown);
        }
    }

    @Override
    public void toJson(JsonWriter writer, NoteStickerShopTopData value) throws IOException {
        NoteStickerShopTopData data = value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        Objects.requireNonNull(data, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("banner");
        this.bannerAdapter.toJson(writer, data.banner);
        writer.name("classifyList");
        this.classifyListAdapter.toJson(writer, data.classifyList);
        writer.endObject();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(45);
        sb.append("GeneratedJsonAdapter");
        sb.append('(');
        sb.append("NoteStickerShopTopData");
        sb.append(')');
        String text = sb.toString();
        Intrinsics.checkNotNullExpressionValue(text, "StringBuilder(capacity).\u2026builderAction).toString()");
        return text;
    }

    // rethrows checked reflection exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
