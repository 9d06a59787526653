/*
 * Converts a text-colour entry between JSON and NoteTextColorData, handling the keys id, colorId
 * and color. Only id has a default: fromJson starts it at 0 through ReadStartHelper, marks in a
 * bit mask whether id was read, and requires colorId and color to be present and non-null. When id
 * was read, the plain constructor is called. Otherwise a synthetic default-argument constructor,
 * looked up once by reflection and kept in constructorRef, receives the mask so id takes its
 * declared default. toJson writes the three keys in order, partly through shared write helpers.
 */
package com.dornenex.toxx.data.data;

import java.io.IOException;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.lang.reflect.Constructor;
import java.util.Objects;

import kotlin.collections.EmptySet;
import kotlin.jvm.internal.Intrinsics;
import unnamed.MoshiWriteHelper;
import unnamed.ReadStartHelper;
import com.squareup.moshi.internal.Util;

public final class NoteTextColorDataJsonAdapter extends JsonAdapter<NoteTextColorData> {
    public final JsonAdapter<String> colorAdapter;

    public volatile Constructor<NoteTextColorData> constructorRef;

    /**
     * Shared by id and colorId, since both are primitive longs.
     */
    public final JsonAdapter<Long> idAdapter;

    public final JsonReader.Options options;

    public NoteTextColorDataJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // Index order: 0 id, 1 colorId, 2 color.
        this.options = JsonReader.Options.of("id", "colorId", "color");
        this.idAdapter = moshi.adapter(Long.TYPE, EmptySet.INSTANCE, "id");
        this.colorAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "color");
    }

    @Override
    public NoteTextColorData fromJson(JsonReader reader) throws IOException {
        try {
            NoteTextColorData noteTextColorData;
            // checks the reader, begins the object and yields the default id
            Long id = ReadStartHelper.start(reader, "reader", 0L);
            // each bit is cleared once the matching defaulted property has been read
            int mask = -1;
            Long colorId = null;
            String color = null;
            while (reader.hasNext()) {
                int index = reader.selectName(this.options);
                if (index == -1) {
                    reader.skipName();
                    reader.skipValue();
                }
                else if (index == 0) {
                    id = this.idAdapter.fromJson(reader);
                    // A null id is rejected even though id has a default; only an absent key falls
                    // back to it.
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader);
                    }
                    mask &= -2;
                }
                else if (index == 1) {
                    // colorId has no default, so reading it never touches the mask.
                    if ((colorId = this.idAdapter.fromJson(reader)) == null) {
                        throw Util.unexpectedNull("colorId", "colorId", reader);
                    }
                }
                else if (index == 2 && (color = this.colorAdapter.fromJson(reader)) == null) {
                    throw Util.unexpectedNull("color", "color", reader);
                }
            }
            reader.endObject();
            // -2 means bit 0 was cleared by reading id. For example, {"colorId":3,"color":"x"}
            // leaves mask at -1 and goes to the reflective branch.
            if (mask == -2) {
                // id cannot be null here, having been replaced only by a checked non-null value,
                // so unboxing cannot throw.
                long longValue = id;
                if (colorId == null) {
                    throw Util.missingProperty("colorId", "colorId", reader);
                }
                long colorIdValue = colorId;
                if (color == null) {
                    throw Util.missingProperty("color", "color", reader);
                }
                noteTextColorData = new NoteTextColorData(longValue, colorIdValue, color);
            }
            else {
                Constructor<NoteTextColorData> constructor = this.constructorRef;
                if (constructor == null) {
                    constructor = NoteTextColorData.class.getDeclaredConstructor(Long.TYPE, Long.TYPE, String.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                    this.constructorRef = constructor;
                    Intrinsics.checkNotNullExpressionValue(constructor, "NoteTextColorData::class\u2026his.constructorRef = it }");
                }
                Object[] args = new Object[5];
                // On this branch id still holds the 0L from ReadStartHelper; the set bit 0 makes
                // the constructor use id's declared default instead.
                args[0] = id;
                if (colorId == null) {
                    throw Util.missingProperty("colorId", "colorId", reader);
                }
                // The boxed Long is passed because reflection takes objects; the constructor
                // parameter itself is a primitive long.
                args[1] = Long.valueOf(colorId.longValue());
                if (color == null) {
                    throw Util.missingProperty("color", "color", reader);
                }
                args[2] = color;
                // The mask and then the null marker fill the last two slots of the synthetic
                // signature.
                args[3] = mask;
                args[4] = null;
                Object newInstance = constructor.newInstance(args);
                Intrinsics.checkNotNullExpressionValue(newInstance, "localConstructor.newInst\u2026torMarker */ null\n      )");
                noteTextColorData = (NoteTextColorData) newInstance;
            }
            return noteTextColorData;
        } catch (Throwable thrown) {
            // Reflective and reader errors are passed on by rethrow as they are.
            throw rethrow(thrown);
        }
    }

    @Override
    public void toJson(JsonWriter writer, NoteTextColorData value) throws IOException {
        NoteTextColorData data = value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        Objects.requireNonNull(data, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("id");
        JsonAdapter<Long> adapter = this.idAdapter;
        // Writes the id value and then the key colorId, since no other line emits that key; the
        // next call likewise emits color before the colour value.
        MoshiWriteHelper.writeLong(data.id, adapter, writer, "colorId");
        JsonAdapter<Long> colorIdAdapter = this.idAdapter;
        MoshiWriteHelper.writeLong(data.colorId, colorIdAdapter, writer, "color");
        this.colorAdapter.toJson(writer, data.color);
        writer.endObject();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(39);
        sb.append("GeneratedJsonAdapter");
        sb.append('(');
        sb.append("NoteTextColorData");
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
