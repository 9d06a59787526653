package com.dornenex.toxx.data.data;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.Objects;

import unnamed.MoshiAnnotations;
import unnamed.MoshiExceptions;
import unnamed.MoshiReadHelper;
import unnamed.MoshiWriteHelper;
import unnamed.NullChecks;

/**
 * Reads and writes NoteBrushColorData. id may be absent. colorId and color are required and may
 * not be null.
 */
public final class NoteBrushColorDataJsonAdapter extends JsonAdapter {
    public final JsonReader.Options options;
    public final JsonAdapter<Long> longAdapter;
    public final JsonAdapter<String> stringAdapter;
    public volatile Constructor<NoteBrushColorData> constructorRef;

    public NoteBrushColorDataJsonAdapter(Moshi moshi) {
        NullChecks.checkNotNullParameter(moshi, "moshi");
        // The branch indexes in fromJson follow this order: colorId at 1 and color at 2.
        this.options = JsonReader.Options.of("id", "colorId", "color");
        this.longAdapter = moshi.adapter(Long.TYPE, MoshiAnnotations.EMPTY, "id");
        this.stringAdapter = moshi.adapter(String.class, MoshiAnnotations.EMPTY, "color");
    }

    @Override
    public Object fromJson(JsonReader reader) {
        try {
            Long id = MoshiReadHelper.beginObject(reader, "reader", 0L);
            // Only bit 0, for id, is ever cleared, so mask ends as -1 or -2.
            int mask = -1;
            String color = null;
            Long colorId = null;
            while (reader.y()) {
                int index = reader.w0(this.options);
                // A name outside options sets no field and does not fail the read.
                if (index == -1) {
                    reader.y0();
                    reader.z0();
                } else if (index != 0) {
                    if (index == 1) {
                        colorId = this.longAdapter.fromJson(reader);
                        if (colorId == null) {
                            throw MoshiExceptions.unexpectedNull("colorId", "colorId", reader);
                        }
                    } else if (index == 2) {
                        color = this.stringAdapter.fromJson(reader);
                        if (color == null) {
                            throw MoshiExceptions.unexpectedNull("color", "color", reader);
                        }
                    }
                } else {
                    id = this.longAdapter.fromJson(reader);
                    if (id == null) {
                        throw MoshiExceptions.unexpectedNull("id", "id", reader);
                    }
                    // A cleared bit marks a defaulted parameter as read from the JSON.
                    mask &= -2;
                }
            }
            reader.r();
            // With id read, the plain constructor runs. colorId is checked before color, so a JSON
            // object lacking both reports colorId.
            if (mask == -2) {
                long idValue = id.longValue();
                if (colorId != null) {
                    long colorIdValue = colorId.longValue();
                    if (color != null) {
                        return new NoteBrushColorData(idValue, colorIdValue, color);
                    }
                    throw MoshiExceptions.missingProperty("color", "color", reader);
                }
                throw MoshiExceptions.missingProperty("colorId", "colorId", reader);
            }
            // Without id, the reflective constructor gets the mask with bit 0 set and uses its own
            // default for id.
            Constructor<NoteBrushColorData> constructor = this.constructorRef;
            if (constructor == null) {
                Constructor<NoteBrushColorData> declaredConstructor = NoteBrushColorData.class.getDeclaredConstructor(Long.TYPE, Long.TYPE, String.class, Integer.TYPE, MoshiExceptions.CONSTRUCTOR_MARKER);
                this.constructorRef = declaredConstructor;
                NullChecks.checkNotNullValue(declaredConstructor, "NoteBrushColorData::clas\u2026his.constructorRef = it }");
                constructor = declaredConstructor;
            }
            Object[] args = new Object[5];
            args[0] = id;
            if (colorId != null) {
                args[1] = Long.valueOf(colorId.longValue());
                if (color != null) {
                    args[2] = color;
                    // Slot 3 takes the mask and slot 4 takes null for the marker parameter.
                    args[3] = Integer.valueOf(mask);
                    args[4] = null;
                    NoteBrushColorData newInstance = constructor.newInstance(args);
                    NullChecks.checkNotNullValue(newInstance, "localConstructor.newInst\u2026torMarker */ null\n      )");
                    return newInstance;
                }
                throw MoshiExceptions.missingProperty("color", "color", reader);
            }
            throw MoshiExceptions.missingProperty("colorId", "colorId", reader);
        } catch (Throwable thrown) {
            // Reflection failures and wrapped constructor exceptions are rethrown unchanged.
            throw rethrow(thrown);
        }
    }

    @Override
    public void toJson(JsonWriter writer, Object value) throws IOException {
        NoteBrushColorData data = (NoteBrushColorData) value;
        NullChecks.checkNotNullParameter(writer, "writer");
        Objects.requireNonNull(data, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.n();
        writer.z("id");
        // Each name argument is the key of the following property, written after this value.
        MoshiWriteHelper.writeValueAndName(data.id, this.longAdapter, writer, "colorId");
        MoshiWriteHelper.writeValueAndName(data.colorId, this.longAdapter, writer, "color");
        this.stringAdapter.toJson(writer, data.color);
        writer.s();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(37);
        sb.append("GeneratedJsonAdapter(");
        sb.append("NoteBrushColorData");
        sb.append(')');
        String result = sb.toString();
        NullChecks.checkNotNullValue(result, "StringBuilder(capacity).\u2026builderAction).toString()");
        return result;
    }

    // Rethrows checked reflection and I/O exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
