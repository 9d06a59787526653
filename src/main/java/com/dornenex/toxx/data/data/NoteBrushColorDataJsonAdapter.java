/*
 * Reads and writes a NoteBrushColorData as a JSON object with the keys id, colorId and color.
 * fromJson collects the three values and requires colorId and color. If id was present it calls
 * the three-value constructor. If not, it calls a reflected defaults constructor, cached in
 * constructorRef, with a bit mask that lets the object pick its own id. toJson emits the same
 * three keys in that order.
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
import com.squareup.moshi.internal.Util;
import unnamed.MoshiReadHelper;
import unnamed.MoshiWriteHelper;
import kotlin.jvm.internal.Intrinsics;

public final class NoteBrushColorDataJsonAdapter extends JsonAdapter {
    /**
     * Index 0 is id, 1 is colorId and 2 is color; fromJson branches on these numbers.
     */
    public final JsonReader.Options options;
    public final JsonAdapter<Long> longAdapter;
    public final JsonAdapter<String> stringAdapter;
    /**
     * Filled lazily on the first input without id. It is volatile so a reference stored by one
     * thread is seen by others.
     */
    public volatile Constructor<NoteBrushColorData> constructorRef;

    public NoteBrushColorDataJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.options = JsonReader.Options.of("id", "colorId", "color");
        this.longAdapter = moshi.adapter(Long.TYPE, EmptySet.INSTANCE, "id");
        this.stringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "color");
    }

    @Override
    public Object fromJson(JsonReader reader) throws IOException {
        try {
            // Placeholder id from the helper. It is passed on the reflected path but ignored there
            // while bit 0 of the mask stays set.
            Long id = MoshiReadHelper.beginObject(reader, "reader", 0L);
            // -1 has all bits set. Reading id clears bit 0 and yields -2, the only other value the
            // mask can take.
            int mask = -1;
            String color = null;
            Long colorId = null;
            while (reader.hasNext()) {
                int index = reader.selectName(this.options);
                // Unrecognised keys are skipped with their values; a repeated known key overwrites
                // the earlier value.
                if (index == -1) {
                    reader.skipName();
                    reader.skipValue();
                } else if (index != 0) {
                    if (index == 1) {
                        colorId = this.longAdapter.fromJson(reader);
                        if (colorId == null) {
                            throw Util.unexpectedNull("colorId", "colorId", reader);
                        }
                    } else if (index == 2) {
                        // An explicit null throws unexpectedNull naming the key, rather than
                        // counting as missing.
                        color = this.stringAdapter.fromJson(reader);
                        if (color == null) {
                            throw Util.unexpectedNull("color", "color", reader);
                        }
                    }
                } else {
                    id = this.longAdapter.fromJson(reader);
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader);
                    }
                    // A cleared bit marks a defaulted parameter as read from the JSON.
                    mask &= -2;
                }
            }
            reader.endObject();
            // Example: {"id":4,"colorId":9,"color":"c"} ends with mask -2 and returns new
            // NoteBrushColorData(4, 9, "c").
            if (mask == -2) {
                long idValue = id.longValue();
                // colorId is checked before color, so when both are absent the error names
                // colorId.
                if (colorId != null) {
                    long colorIdValue = colorId.longValue();
                    if (color != null) {
                        return new NoteBrushColorData(idValue, colorIdValue, color);
                    }
                    throw Util.missingProperty("color", "color", reader);
                }
                throw Util.missingProperty("colorId", "colorId", reader);
            }
            Constructor<NoteBrushColorData> constructor = this.constructorRef;
            if (constructor == null) {
                // The parameter types are two longs and a String for the values, then the int mask
                // and the marker type. They have to match the class, or NoSuchMethodException
                // propagates through rethrow.
                Constructor<NoteBrushColorData> declaredConstructor = NoteBrushColorData.class.getDeclaredConstructor(Long.TYPE, Long.TYPE, String.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                this.constructorRef = declaredConstructor;
                Intrinsics.checkNotNullExpressionValue(declaredConstructor, "NoteBrushColorData::clas\u2026his.constructorRef = it }");
                constructor = declaredConstructor;
            }
            // Slots 0 to 2 carry the values, slot 3 the mask and slot 4 null for the marker.
            Object[] args = new Object[5];
            args[0] = id;
            if (colorId != null) {
                args[1] = Long.valueOf(colorId.longValue());
                if (color != null) {
                    args[2] = color;
                    // Example: {"colorId":9,"color":"c"} passes mask -1, so the constructor
                    // supplies its default id.
                    args[3] = Integer.valueOf(mask);
                    args[4] = null;
                    NoteBrushColorData newInstance = constructor.newInstance(args);
                    Intrinsics.checkNotNullExpressionValue(newInstance, "localConstructor.newInst\u2026torMarker */ null\n      )");
                    return newInstance;
                }
                throw Util.missingProperty("color", "color", reader);
            }
            throw Util.missingProperty("colorId", "colorId", reader);
        } catch (Throwable thrown) {
            // Reflection, I/O and Util exceptions leave with their original type.
            throw rethrow(thrown);
        }
    }

    @Override
    public void toJson(JsonWriter writer, Object value) throws IOException {
        NoteBrushColorData data = (NoteBrushColorData) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null value throws NullPointerException; wrap the adapter with nullSafe() to allow
        // nulls.
        Objects.requireNonNull(data, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("id");
        // Each helper call pairs a value with the key that follows it, which keeps the output
        // order id, colorId, color.
        MoshiWriteHelper.writeValueAndName(data.id, this.longAdapter, writer, "colorId");
        MoshiWriteHelper.writeValueAndName(data.colorId, this.longAdapter, writer, "color");
        this.stringAdapter.toJson(writer, data.color);
        writer.endObject();
    }

    @Override
    public String toString() {
        // Starting capacity only; the builder grows to fit the label.
        StringBuilder sb = new StringBuilder(37);
        sb.append("GeneratedJsonAdapter(");
        sb.append("NoteBrushColorData");
        sb.append(')');
        String result = sb.toString();
        Intrinsics.checkNotNullExpressionValue(result, "StringBuilder(capacity).\u2026builderAction).toString()");
        return result;
    }

    // Rethrows checked reflection and I/O exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
