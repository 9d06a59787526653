/*
 * Converts NoteStickerColorData to and from a JSON object with the keys "id", "colorId" and
 * "color". fromJson collects the three values in any order. It then calls the plain constructor
 * when "id" was read, and otherwise a reflected Kotlin defaults constructor cached in
 * constructorRef, with the mask marking id as defaulted. toJson writes all three keys in order,
 * and read errors leave through sneakyThrow unchanged.
 */
package com.dornenex.toxx.data.data;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.Objects;

import kotlin.collections.EmptySet;
import kotlin.jvm.internal.Intrinsics;
import unnamed.MoshiReadHelper;
import com.squareup.moshi.internal.Util;
import unnamed.MoshiWriteHelper;

public final class NoteStickerColorDataJsonAdapter extends JsonAdapter {
    /**
     * Indices 0, 1 and 2 ("id", "colorId", "color") are the values fromJson's nested ifs test.
     */
    public final JsonReader.Options options;
    public final JsonAdapter<Long> longAdapter;
    public final JsonAdapter<String> stringAdapter;

    /**
     * Filled on the first decode without "id" and reused afterwards. A race between threads only
     * means the lookup may happen more than once.
     */
    public volatile Constructor<NoteStickerColorData> constructorRef;

    public NoteStickerColorDataJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options readerOptions = JsonReader.Options.of("id", "colorId", "color");
        this.options = readerOptions;
        this.longAdapter = moshi.adapter(Long.TYPE, EmptySet.INSTANCE, "id");
        this.stringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "color");
    }

    @Override
    public Object fromJson(JsonReader reader) throws IOException {
        try {
            // Bit 0 is cleared once "id" is read; otherwise the defaults constructor fills it in.
            int mask = -1;
            // Seeded through the helper (given 0L) so that args[0] can fill the primitive long
            // parameter of the reflected constructor.
            Long id = MoshiReadHelper.beginObject(reader, "reader", 0L);
            Long colorId = null;
            String color = null;
            while (reader.hasNext()) {
                // The nested ifs test -1 (unknown key, skipped with its value), then 0, 1 and 2.
                // Each branch assigns inside its condition, so a null from the delegate adapter
                // throws immediately. A repeated key overwrites the earlier value.
                int selected = reader.selectName(this.options);
                if (selected != -1) {
                    if (selected != 0) {
                        if (selected != 1) {
                            if (selected == 2 && (color = this.stringAdapter.fromJson(reader)) == null) {
                                throw Util.unexpectedNull("color", "color", reader);
                            }
                        } else if ((colorId = this.longAdapter.fromJson(reader)) == null) {
                            throw Util.unexpectedNull("colorId", "colorId", reader);
                        }
                    } else if ((id = this.longAdapter.fromJson(reader)) == null) {
                        throw Util.unexpectedNull("id", "id", reader);
                    } else {
                        // Moves mask from -1 to -2; this is the only place bit 0 changes.
                        mask &= -2;
                    }
                } else {
                    reader.skipName();
                    reader.skipValue();
                }
            }
            reader.endObject();
            // Example: {"id":3,"colorId":7,"color":"x"} leaves mask at -2 and reaches the direct
            // constructor. Dropping "id" leaves mask at -1, so the reflective path below is taken.
            // colorId and color are required on both paths.
            if (mask == -2) {
                long longValue = id.longValue();
                if (colorId == null) {
                    throw Util.missingProperty("colorId", "colorId", reader);
                } else if (color != null) {
                    return new NoteStickerColorData(longValue, colorId.longValue(), color);
                } else {
                    throw Util.missingProperty("color", "color", reader);
                }
            } else {
                Constructor<NoteStickerColorData> constructor = this.constructorRef;
                if (constructor == null) {
                    // Five parameters: the two longs, the String, the int mask and the marker
                    // type.
                    Constructor<NoteStickerColorData> declaredConstructor = NoteStickerColorData.class.getDeclaredConstructor(Long.TYPE, Long.TYPE, String.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                    this.constructorRef = declaredConstructor;
                    Intrinsics.checkNotNullExpressionValue(declaredConstructor, "NoteStickerColorData::cl…his.constructorRef = it }");
                    constructor = declaredConstructor;
                }
                // Slot 3 carries the mask and slot 4 the null marker, after the three property
                // values.
                Object[] args = new Object[5];
                args[0] = id;
                if (colorId != null) {
                    args[1] = Long.valueOf(colorId.longValue());
                    if (color != null) {
                        args[2] = color;
                        args[3] = mask;
                        args[4] = null;
                        NoteStickerColorData newInstance = constructor.newInstance(args);
                        Intrinsics.checkNotNullExpressionValue(newInstance, "localConstructor.newInst…torMarker */ null\n      )");
                        return newInstance;
                    }
                    throw Util.missingProperty("color", "color", reader);
                }
                throw Util.missingProperty("colorId", "colorId", reader);
            }
        } catch (Throwable thrown) {
            // IOException, JsonDataException and reflection exceptions all surface here unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void toJson(JsonWriter writer, Object value) throws IOException {
        NoteStickerColorData noteStickerColorData = (NoteStickerColorData) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        Objects.requireNonNull(noteStickerColorData, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("id");
        MoshiWriteHelper.writeIdAndName(noteStickerColorData.id, this.longAdapter, writer, "colorId");
        MoshiWriteHelper.writeIdAndName(noteStickerColorData.colorId, this.longAdapter, writer, "color");
        this.stringAdapter.toJson(writer, noteStickerColorData.color);
        writer.endObject();
    }

    @Override
    public String toString() {
        Intrinsics.checkNotNullExpressionValue("GeneratedJsonAdapter(NoteStickerColorData)", "StringBuilder(capacity).…builderAction).toString()");
        return "GeneratedJsonAdapter(NoteStickerColorData)";
    }

    // Rethrows checked reflection exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
