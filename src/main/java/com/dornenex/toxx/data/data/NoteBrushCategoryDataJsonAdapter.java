/*
 * Reads and writes a NoteBrushCategoryData as a JSON object with the keys id, categoryId,
 * categoryName and isFirstCategory. fromJson gathers the values and requires categoryId and
 * categoryName. If id was read it uses the three-value constructor; if not, it uses a cached,
 * reflected defaults constructor and passes a bit mask. On both paths isFirstCategory is applied
 * to the finished object, so an absent key leaves the object's own initial flag. toJson writes the
 * four fields back in key order.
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

public final class NoteBrushCategoryDataJsonAdapter extends JsonAdapter {
    /**
     * Positions 0 to 3 are the indexes that the if-chain in fromJson tests.
     */
    public final JsonReader.Options options;
    public final JsonAdapter<Long> longAdapter;
    public final JsonAdapter<String> stringAdapter;
    /**
     * Primitive-boolean adapter, used only for isFirstCategory.
     */
    public final JsonAdapter<Boolean> booleanAdapter;
    /**
     * Stored after the first read without id. It is volatile so the cached reference is visible
     * across threads.
     */
    public volatile Constructor<NoteBrushCategoryData> constructorRef;

    public NoteBrushCategoryDataJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.options = JsonReader.Options.of("id", "categoryId", "categoryName", "isFirstCategory");
        this.longAdapter = moshi.adapter(Long.TYPE, EmptySet.INSTANCE, "id");
        this.stringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "categoryName");
        this.booleanAdapter = moshi.adapter(Boolean.TYPE, EmptySet.INSTANCE, "isFirstCategory");
    }

    @Override
    public Object fromJson(JsonReader reader) throws IOException {
        try {
            // id begins with the helper's result so that the reflected call has its id slot
            // filled; bit 0 of the mask decides whether that value is used.
            Long id = MoshiReadHelper.beginObject(reader, "reader", 0L);
            // Only bit 0 (id) is ever cleared, which gives -1 when id is absent and -2 when it is
            // present.
            int mask = -1;
            Long categoryId = null;
            String categoryName = null;
            Boolean isFirstCategory = null;
            while (reader.hasNext()) {
                int index = reader.selectName(this.options);
                // Unknown keys are skipped together with their values.
                if (index == -1) {
                    reader.skipName();
                    reader.skipValue();
                } else if (index != 0) {
                    if (index == 1) {
                        categoryId = this.longAdapter.fromJson(reader);
                        if (categoryId == null) {
                            throw Util.unexpectedNull("categoryId", "categoryId", reader);
                        }
                    } else if (index == 2) {
                        categoryName = this.stringAdapter.fromJson(reader);
                        if (categoryName == null) {
                            throw Util.unexpectedNull("categoryName", "categoryName", reader);
                        }
                    } else if (index == 3) {
                        // A JSON null for isFirstCategory throws. An absent key is different: it
                        // keeps the default.
                        isFirstCategory = this.booleanAdapter.fromJson(reader);
                        if (isFirstCategory == null) {
                            throw Util.unexpectedNull("isFirstCategory", "isFirstCategory", reader);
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
            // Example: {"id":1,"categoryId":2,"categoryName":"B","isFirstCategory":true} gives
            // mask -2. The direct constructor gets (1, 2, "B"), and the flag is then set to true.
            if (mask == -2) {
                long idValue = id.longValue();
                if (categoryId != null) {
                    long categoryIdValue = categoryId.longValue();
                    if (categoryName != null) {
                        NoteBrushCategoryData noteBrushCategoryData = new NoteBrushCategoryData(idValue, categoryIdValue, categoryName);
                        // Reading the current field back means the assignment below changes
                        // nothing when the key was absent.
                        if (isFirstCategory == null) {
                            isFirstCategory = Boolean.valueOf(noteBrushCategoryData.isFirstCategory);
                        }
                        noteBrushCategoryData.isFirstCategory = isFirstCategory.booleanValue();
                        return noteBrushCategoryData;
                    }
                    throw Util.missingProperty("categoryName", "categoryName", reader);
                }
                throw Util.missingProperty("categoryId", "categoryId", reader);
            }
            Constructor<NoteBrushCategoryData> constructor = this.constructorRef;
            if (constructor == null) {
                // The signature lists id, categoryId and categoryName, then the int mask and the
                // marker type, matching the five slots filled below.
                Constructor<NoteBrushCategoryData> declaredConstructor = NoteBrushCategoryData.class.getDeclaredConstructor(Long.TYPE, Long.TYPE, String.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                this.constructorRef = declaredConstructor;
                Intrinsics.checkNotNullExpressionValue(declaredConstructor, "NoteBrushCategoryData::c\u2026his.constructorRef = it }");
                constructor = declaredConstructor;
            }
            Object[] args = new Object[5];
            args[0] = id;
            if (categoryId != null) {
                args[1] = Long.valueOf(categoryId.longValue());
                if (categoryName != null) {
                    args[2] = categoryName;
                    // A mask of -1 leaves bit 0 set, so the constructor replaces the placeholder
                    // id with its own default.
                    args[3] = Integer.valueOf(mask);
                    args[4] = null;
                    NoteBrushCategoryData newInstance = constructor.newInstance(args);
                    Intrinsics.checkNotNullExpressionValue(newInstance, "localConstructor.newInst\u2026torMarker */ null\n      )");
                    // Same post-construction handling as the direct path, so a missing id does not
                    // change how isFirstCategory is applied.
                    if (isFirstCategory == null) {
                        isFirstCategory = Boolean.valueOf(newInstance.isFirstCategory);
                    }
                    newInstance.isFirstCategory = isFirstCategory.booleanValue();
                    return newInstance;
                }
                throw Util.missingProperty("categoryName", "categoryName", reader);
            }
            throw Util.missingProperty("categoryId", "categoryId", reader);
        } catch (Throwable thrown) {
            // Exceptions from reflection, I/O and Util pass through rethrow unchanged.
            throw rethrow(thrown);
        }
    }

    @Override
    public void toJson(JsonWriter writer, Object value) throws IOException {
        NoteBrushCategoryData data = (NoteBrushCategoryData) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        Objects.requireNonNull(data, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("id");
        // Each helper call gets a value and the name of the next key. categoryName's value and
        // isFirstCategory's name are written directly below.
        MoshiWriteHelper.writeValueAndName(data.id, this.longAdapter, writer, "categoryId");
        MoshiWriteHelper.writeValueAndName(data.categoryId, this.longAdapter, writer, "categoryName");
        this.stringAdapter.toJson(writer, data.categoryName);
        writer.name("isFirstCategory");
        // The primitive field is boxed to fit the adapter's Boolean type.
        this.booleanAdapter.toJson(writer, Boolean.valueOf(data.isFirstCategory));
        writer.endObject();
    }

    @Override
    public String toString() {
        // Starting capacity only; the builder grows if the label is longer.
        StringBuilder sb = new StringBuilder(37);
        sb.append("GeneratedJsonAdapter(");
        sb.append("NoteBrushCategoryData");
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
