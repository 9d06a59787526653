/*
 * Reads and writes a NoteBackgroundCategoryData as a JSON object with the keys id, categoryId and
 * categoryName. fromJson reads the keys in any order into locals and tracks in a bit mask whether
 * id was present. If id was present it calls the three-value constructor. If not, it calls a
 * defaults constructor through reflection and passes the mask, so the object supplies its own id.
 * That reflected constructor is looked up once and then cached in constructorRef. toJson writes
 * the three fields back under the same keys.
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

public final class NoteBackgroundCategoryDataJsonAdapter extends JsonAdapter {
    /**
     * selectName returns a key's position in this table: 0 for id, 1 for categoryId and 2 for
     * categoryName. Reordering the keys would send values to the wrong fields in fromJson.
     */
    public final JsonReader.Options options;
    /**
     * One primitive-long adapter serves both id and categoryId.
     */
    public final JsonAdapter<Long> longAdapter;
    public final JsonAdapter<String> stringAdapter;
    /**
     * Cached defaults constructor. It is volatile so that a reference stored by one thread is seen
     * by others, and a race between first calls only repeats the lookup.
     */
    public volatile Constructor<NoteBackgroundCategoryData> constructorRef;

    public NoteBackgroundCategoryDataJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.options = JsonReader.Options.of("id", "categoryId", "categoryName");
        // The trailing name is only a label that Moshi uses in lookup error messages; the same
        // adapter is reused for categoryId.
        this.longAdapter = moshi.adapter(Long.TYPE, EmptySet.INSTANCE, "id");
        this.stringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "categoryName");
    }

    @Override
    public Object fromJson(JsonReader reader) throws IOException {
        try {
            // id is seeded from the helper's result so that the reflected path has a value for the
            // id slot when the key is absent; the mask then makes the constructor disregard it.
            Long id = MoshiReadHelper.beginObject(reader, "reader", 0L);
            // Every bit set means every defaulted parameter is still unread. Only bit 0, which
            // belongs to id, is ever cleared here.
            int mask = -1;
            Long categoryId = null;
            String categoryName = null;
            while (reader.hasNext()) {
                int index = reader.selectName(this.options);
                // Keys not in options are skipped together with their values, so extra fields in
                // the input are ignored.
                if (index == -1) {
                    reader.skipName();
                    reader.skipValue();
                } else if (index != 0) {
                    if (index == 1) {
                        // A repeated key overwrites the earlier value. An explicit JSON null is
                        // rejected rather than treated as absent.
                        categoryId = this.longAdapter.fromJson(reader);
                        if (categoryId == null) {
                            throw Util.unexpectedNull("categoryId", "categoryId", reader);
                        }
                    } else if (index == 2) {
                        String value = this.stringAdapter.fromJson(reader);
                        if (value == null) {
                            throw Util.unexpectedNull("categoryName", "categoryName", reader);
                        }
                        categoryName = value;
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
            // -2 is the mask with only bit 0 cleared, which means id was read and no reflection is
            // needed. Example: {"id":7,"categoryId":3,"categoryName":"A"} leaves the mask at -2
            // and returns new NoteBackgroundCategoryData(7, 3, "A").
            if (mask == -2) {
                long idValue = id.longValue();
                if (categoryId != null) {
                    long categoryIdValue = categoryId.longValue();
                    if (categoryName != null) {
                        return new NoteBackgroundCategoryData(idValue, categoryIdValue, categoryName);
                    }
                    throw Util.missingProperty("categoryName", "categoryName", reader);
                }
                throw Util.missingProperty("categoryId", "categoryId", reader);
            }
            // This is reached only when id was absent and the mask is still -1. Example:
            // {"categoryId":3,"categoryName":"A"} passes mask -1, so the constructor keeps its own
            // default id and takes 3 and "A".
            Constructor<NoteBackgroundCategoryData> constructor = this.constructorRef;
            if (constructor == null) {
                Constructor<NoteBackgroundCategoryData> declaredConstructor = NoteBackgroundCategoryData.class.getDeclaredConstructor(Long.TYPE, Long.TYPE, String.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                this.constructorRef = declaredConstructor;
                Intrinsics.checkNotNullExpressionValue(declaredConstructor, "NoteBackgroundCategoryDa\u2026his.constructorRef = it }");
                constructor = declaredConstructor;
            }
            // The slots follow the constructor signature: id, categoryId, categoryName, the mask,
            // and then null for the marker parameter.
            Object[] args = new Object[5];
            args[0] = id;
            // categoryId and categoryName have no defaults, so on either path their absence throws
            // missingProperty naming the key.
            if (categoryId != null) {
                args[1] = Long.valueOf(categoryId.longValue());
                if (categoryName != null) {
                    args[2] = categoryName;
                    args[3] = Integer.valueOf(mask);
                    args[4] = null;
                    NoteBackgroundCategoryData newInstance = constructor.newInstance(args);
                    Intrinsics.checkNotNullExpressionValue(newInstance, "localConstructor.newInst\u2026torMarker */ null\n      )");
                    return newInstance;
                }
                throw Util.missingProperty("categoryName", "categoryName", reader);
            }
            throw Util.missingProperty("categoryId", "categoryId", reader);
        } catch (Throwable thrown) {
            // Reflection, I/O and Util exceptions leave through rethrow with their original type.
            throw rethrow(thrown);
        }
    }

    @Override
    public void toJson(JsonWriter writer, Object value) throws IOException {
        NoteBackgroundCategoryData data = (NoteBackgroundCategoryData) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null value throws NullPointerException; nullable values need this adapter wrapped with
        // nullSafe().
        Objects.requireNonNull(data, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("id");
        // Each helper call gets a field value plus the key that follows it, which keeps the output
        // order id, categoryId, categoryName.
        MoshiWriteHelper.writeValueAndName(data.id, this.longAdapter, writer, "categoryId");
        MoshiWriteHelper.writeValueAndName(data.categoryId, this.longAdapter, writer, "categoryName");
        this.stringAdapter.toJson(writer, data.categoryName);
        writer.endObject();
    }

    @Override
    public String toString() {
        // 42 is only the starting capacity; the builder grows to fit the full label.
        StringBuilder sb = new StringBuilder(42);
        sb.append("GeneratedJsonAdapter(");
        sb.append("NoteBackgroundCategoryData");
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
