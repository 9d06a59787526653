/*
 * Reads and writes TimerStyleCategoryData as a three-key JSON object with Moshi, using one long
 * adapter for id and categoryId and one string adapter for categoryName. fromJson collects the
 * values into locals. It then calls the ordinary constructor when "id" was present, or a cached
 * defaults constructor through reflection when it was not. categoryId and categoryName are
 * required on both paths. toJson writes the three keys in fixed order.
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
import kotlin.jvm.internal.Intrinsics;
import unnamed.MoshiWriteHelper;
import unnamed.ReaderHelper;

public final class TimerStyleCategoryDataJsonAdapter extends JsonAdapter {

    /**
     * selectName returns positions in this array; the if-chain in fromJson tests 0, 1 and 2
     * against this order.
     */
    public final JsonReader.Options options;
    public final JsonAdapter<Long> longAdapter;
    public final JsonAdapter<String> stringAdapter;
    /**
     * Filled lazily by fromJson; volatile, so a published reference is seen whole, and racing
     * threads at worst look it up twice.
     */
    public volatile Constructor<TimerStyleCategoryData> constructor;

    public TimerStyleCategoryDataJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options options = JsonReader.Options.of(new String[]{"id", "categoryId", "categoryName"});
        this.options = options;
        Class longType = Long.TYPE;
        EmptySet emptySet = EmptySet.INSTANCE;
        JsonAdapter<Long> adapter = moshi.adapter(longType, emptySet, "id");
        this.longAdapter = adapter;
        JsonAdapter<String> adapter2 = moshi.adapter(String.class, emptySet, "categoryName");
        this.stringAdapter = adapter2;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(46);
        sb.append("GeneratedJsonAdapter(");
        sb.append("TimerStyleCategoryData");
        sb.append(')');
        String result = sb.toString();
        Intrinsics.checkNotNullExpressionValue(result, "StringBuilder(capacity).…builderAction).toString()");
        return result;
    }

    @Override
    public Object fromJson(JsonReader reader) throws IOException {
        try {
            // id holds the helper's result until an "id" key replaces it; mask begins with all
            // bits set.
            Long id = ReaderHelper.beginObject(reader, "reader", 0L);
            int mask = -1;
            Long categoryId = null;
            String categoryName = null;
            while (reader.hasNext()) {
                int index = reader.selectName(this.options);
                // -1 marks an unknown key, which is skipped together with its value; indices 0 to
                // 2 select the property branches.
                if (index != -1) {
                    if (index != 0) {
                        if (index != 1) {
                            if (index == 2) {
                                categoryName = this.stringAdapter.fromJson(reader);
                                if (categoryName == null) {
                                    throw Util.unexpectedNull("categoryName", "categoryName", reader);
                                }
                            }
                        } else {
                            categoryId = this.longAdapter.fromJson(reader);
                            if (categoryId == null) {
                                throw Util.unexpectedNull("categoryId", "categoryId", reader);
                            }
                        }
                    } else {
                        id = this.longAdapter.fromJson(reader);
                        if (id == null) {
                            throw Util.unexpectedNull("id", "id", reader);
                        }
                        // Only id clears a bit: -1 & -2 = -2, so mask == -2 after the loop means
                        // id was read.
                        mask &= -2;
                    }
                } else {
                    reader.skipName();
                    reader.skipValue();
                }
            }
            reader.endObject();
            // With id read, the ordinary constructor gets all three values; categoryId is checked
            // before categoryName, so when both are missing the error names categoryId.
            if (mask == -2) {
                // Unboxing cannot throw because this branch is reached only after the id case
                // stored a non-null value.
                long idValue = id.longValue();
                if (categoryId == null) {
                    throw Util.missingProperty("categoryId", "categoryId", reader);
                } else if (categoryName != null) {
                    TimerStyleCategoryData data = new TimerStyleCategoryData(idValue, categoryId.longValue(), categoryName);
                    return data;
                } else {
                    throw Util.missingProperty("categoryName", "categoryName", reader);
                }
            } else {
                Constructor<TimerStyleCategoryData> localConstructor = this.constructor;
                if (localConstructor == null) {
                    // Three properties, an int mask and the marker class, matching the synthetic
                    // defaults constructor.
                    Constructor<TimerStyleCategoryData> declaredConstructor = TimerStyleCategoryData.class.getDeclaredConstructor(new Class[]{Long.TYPE, Long.TYPE, String.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER});
                    this.constructor = declaredConstructor;
                    Intrinsics.checkNotNullExpressionValue(declaredConstructor, "TimerStyleCategoryData::…his.constructorRef = it }");
                    localConstructor = declaredConstructor;
                }
                Object[] arguments = new Object[5];
                arguments[0] = id;
                if (categoryId != null) {
                    arguments[1] = Long.valueOf(categoryId.longValue());
                    if (categoryName != null) {
                        arguments[2] = categoryName;
                        // Always -1 here, since bit 0 stays set whenever id is absent, which tells
                        // the constructor to use its own id.
                        arguments[3] = Integer.valueOf(mask);
                        arguments[4] = null;
                        Object newInstance = localConstructor.newInstance(arguments);
                        Intrinsics.checkNotNullExpressionValue(newInstance, "localConstructor.newInst…torMarker */ null\n      )");
                        return (TimerStyleCategoryData) newInstance;
                    }
                    throw Util.missingProperty("categoryName", "categoryName", reader);
                }
                throw Util.missingProperty("categoryId", "categoryId", reader);
            }
        } catch (Throwable thrown) {
            // Missing-property, null-value and reflection failures are rethrown without wrapping.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void toJson(JsonWriter writer, Object value) throws IOException {
        TimerStyleCategoryData data = (TimerStyleCategoryData) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        Objects.requireNonNull(data, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("id");
        // The helper gets each long and the key that follows it; no name() call precedes
        // categoryName's value, so these calls have to stay in this order.
        MoshiWriteHelper.writeIdAndName(data.id, this.longAdapter, writer, "categoryId");
        MoshiWriteHelper.writeIdAndName(data.categoryId, this.longAdapter, writer, "categoryName");
        this.stringAdapter.toJson(writer, data.categoryName);
        writer.endObject();
    }

    // Rethrows checked exceptions (reflection, I/O) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
