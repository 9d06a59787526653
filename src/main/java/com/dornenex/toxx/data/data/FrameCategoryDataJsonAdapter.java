/*
 * Converts FrameCategoryData to and from a JSON object with id, classifyId and classifyName, using
 * delegate adapters that the constructor obtains from Moshi. fromJson skips unknown names, and a
 * one-bit mask records whether id appeared. If it did, fromJson calls the three-argument
 * constructor. Otherwise it uses a cached reflective constructor that takes the mask and fills id
 * with its default. classifyId and classifyName are required, and a JSON null in any field throws.
 */
package com.dornenex.toxx.data.data;

import java.io.IOException;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.lang.reflect.Constructor;
import java.util.Objects;

import unnamed.MoshiReadHelper;
import unnamed.MoshiWriteHelper;
import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.internal.Util;
import kotlin.collections.EmptySet;

public final class FrameCategoryDataJsonAdapter extends JsonAdapter<FrameCategoryData> {
    /**
     * Positions 0, 1 and 2 are the indexes compared in fromJson.
     */
    public final JsonReader.Options options;

    /**
     * Shared by id and classifyId.
     */
    public final JsonAdapter<Long> longAdapter;

    public final JsonAdapter<String> stringAdapter;

    /**
     * Cached on first use by the path taken when id is absent; volatile makes the stored reference
     * visible across threads.
     */
    public volatile Constructor<FrameCategoryData> constructorRef;

    public FrameCategoryDataJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.options = JsonReader.Options.of("id", "classifyId", "classifyName");
        this.longAdapter = moshi.adapter(long.class, EmptySet.INSTANCE, "id");
        this.stringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "classifyName");
    }

    @Override
    public FrameCategoryData fromJson(JsonReader reader) throws IOException {
        try {
            // The helper is given the reader and the 0L id placeholder; its result is the id
            // handed on when the JSON has none.
            Long id = MoshiReadHelper.startObject(reader, "reader", 0L);
            // Only bit 0 is used here, for id; -1 means id has not been read yet.
            int i = -1;
            Long classifyId = null;
            String classifyName = null;
            while (reader.hasNext()) {
                int index = reader.selectName(this.options);
                // Index 0 is handled in the last branch of this chain, index 1 in the inner else
                // and index 2 in the innermost if; a repeated key overwrites the earlier value.
                if (index == -1) {
                    reader.skipName();
                    reader.skipValue();
                } else if (index != 0) {
                    if (index != 1) {
                        if (index == 2 && (classifyName = this.stringAdapter.fromJson(reader)) == null) {
                            throw Util.unexpectedNull("classifyName", "classifyName", reader);
                        }
                    } else if ((classifyId = this.longAdapter.fromJson(reader)) == null) {
                        throw Util.unexpectedNull("classifyId", "classifyId", reader);
                    }
                } else if ((id = this.longAdapter.fromJson(reader)) == null) {
                    throw Util.unexpectedNull("id", "id", reader);
                } else {
                    i &= ~1;
                }
            }
            reader.endObject();
            // -2 is -1 with bit 0 cleared, so id was present and the plain constructor is used.
            if (i == -2) {
                if (classifyId == null) {
                    throw Util.missingProperty("classifyId", "classifyId", reader);
                } else if (classifyName != null) {
                    return new FrameCategoryData(id.longValue(), classifyId.longValue(), classifyName);
                } else {
                    throw Util.missingProperty("classifyName", "classifyName", reader);
                }
            } else {
                // With id absent, i stays -1; the synthetic constructor takes the mask plus a
                // trailing null for the marker parameter.
                Constructor<FrameCategoryData> localConstructor = this.constructorRef;
                if (localConstructor == null) {
                    Class cls = Long.TYPE;
                    localConstructor = FrameCategoryData.class.getDeclaredConstructor(cls, cls, String.class,
                            Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                    this.constructorRef = localConstructor;
                    Intrinsics.checkNotNullExpressionValue(localConstructor, "FrameCategoryData::class…his.constructorRef = it }");
                }
                // These required-field checks run only after the constructor is looked up and
                // cached.
                if (classifyId == null) {
                    throw Util.missingProperty("classifyId", "classifyId", reader);
                }
                if (classifyName == null) {
                    throw Util.missingProperty("classifyName", "classifyName", reader);
                }
                Object newInstance = localConstructor.newInstance(id, classifyId, classifyName, Integer.valueOf(i),
                        null);
                Intrinsics.checkNotNullExpressionValue(newInstance,
                        "localConstructor.newInst…torMarker */ null\n      )");
                return (FrameCategoryData) newInstance;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void toJson(JsonWriter writer, FrameCategoryData value_) throws IOException {
        FrameCategoryData frameCategoryData = value_;
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null value is rejected; nullable output needs the adapter wrapped with nullSafe().
        Objects.requireNonNull(frameCategoryData, "value_ was null! Wrap in .nullSafe() to write nullable " + "values.");
        writer.beginObject();
        writer.name("id");
        // The helper is passed each value and the name that follows it, so the object is written
        // as id, classifyId, classifyName before endObject closes it.
        MoshiWriteHelper.writeIdAndName(frameCategoryData.id, this.longAdapter, writer,
                "classifyId");
        MoshiWriteHelper.writeIdAndName(frameCategoryData.classifyId, this.longAdapter, writer,
                "classifyName");
        this.stringAdapter.toJson(writer, frameCategoryData.classifyName);
        writer.endObject();
    }

    @Override
    public String toString() {
        // Capacity 40 fits the 39-character result.
        StringBuilder sb = new StringBuilder(40);
        sb.append("GeneratedJsonAdapter(");
        sb.append("FrameCategoryData");
        sb.append(')');
        String result = sb.toString();
        Intrinsics.checkNotNullExpressionValue(result, "StringBuilder(capacity).…builderAction).toString()");
        return result;
    }

    // Rethrows checked reflection exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
