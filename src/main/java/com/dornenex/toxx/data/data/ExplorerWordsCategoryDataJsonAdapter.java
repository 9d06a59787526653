/*
 * Maps JSON objects with the keys id, classifyId, classifyName, wordType and categoryList to
 * ExplorerWordsCategoryData and back through Moshi. fromJson reads the keys in any order through
 * long, String, int and List<Category> delegates, and the list delegate gets its element adapter
 * for Category from Moshi. A bitmask records whether id appeared: if so the five-argument
 * constructor is called directly, otherwise a lazily cached synthetic constructor lets the class
 * supply its default id. toJson writes the five keys in a fixed order.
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

import unnamed.MoshiIntWriteHelper;
import unnamed.MoshiReadHelper;
import unnamed.MoshiWriteHelper;
import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.internal.Util;
import kotlin.collections.EmptySet;

public final class ExplorerWordsCategoryDataJsonAdapter extends JsonAdapter<ExplorerWordsCategoryData> {
    /**
     * Indices from selectName are 0 id, 1 classifyId, 2 classifyName, 3 wordType, 4 categoryList
     * and -1 for anything else. The branch nesting below must match this order.
     */
    public final JsonReader.Options options = JsonReader.Options.of(new String[]{"id", "classifyId", "classifyName", "wordType", "categoryList"});
    public final JsonAdapter<List<ExplorerWordsCategoryData.Category>> listAdapter;
    public final JsonAdapter<Long> longAdapter;
    /**
     * Looked up only when an object lacks id, then reused. Two threads may both do the lookup, and
     * either stored result is the same constructor.
     */
    public volatile Constructor<ExplorerWordsCategoryData> constructorRef;
    public final JsonAdapter<String> stringAdapter;
    public final JsonAdapter<Integer> intAdapter;

    public ExplorerWordsCategoryDataJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.longAdapter = moshi.adapter(Long.TYPE, EmptySet.INSTANCE, "id");
        this.stringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "classifyName");
        this.intAdapter = moshi.adapter(Integer.TYPE, EmptySet.INSTANCE, "wordType");
        // Types.newParameterizedType builds the List<Category> type, so Moshi returns a collection
        // adapter that reads each element with the Category adapter. A null list is rejected
        // below, while individual elements are left to that element adapter.
        this.listAdapter = moshi.adapter(Types.newParameterizedType(List.class, ExplorerWordsCategoryData.Category.class), EmptySet.INSTANCE, "categoryList");
    }

    @Override
    public ExplorerWordsCategoryData fromJson(JsonReader reader) throws IOException {
        try {
            // This starting id is used only when the id key is absent, and then bit 0 of the mask
            // makes the synthetic constructor substitute the class default.
            Long id = MoshiReadHelper.begin(reader, "reader", 0L);
            Long classifyId = null;
            String classifyName = null;
            Integer wordType = null;
            List<ExplorerWordsCategoryData.Category> categoryList = null;
            // Bit 0 is cleared once "id" has been read; otherwise the constructor with defaults is used.
            int mask = -1;
            while (reader.hasNext()) {
                int index = reader.selectName(this.options);
                // Every known key goes through its delegate. An explicit null fails at once with
                // unexpectedNull, and a repeated key keeps the last value.
                if (index != -1) {
                    if (index != 0) {
                        if (index != 1) {
                            if (index != 2) {
                                if (index != 3) {
                                    if (index == 4) {
                                        List<ExplorerWordsCategoryData.Category> value = this.listAdapter.fromJson(reader);
                                        if (value != null) {
                                            categoryList = value;
                                        } else {
                                            throw Util.unexpectedNull("categoryList", "categoryList", reader);
                                        }
                                    }
                                } else {
                                    Integer value = this.intAdapter.fromJson(reader);
                                    if (value != null) {
                                        wordType = value;
                                    } else {
                                        throw Util.unexpectedNull("wordType", "wordType", reader);
                                    }
                                }
                            } else {
                                String value = this.stringAdapter.fromJson(reader);
                                if (value != null) {
                                    classifyName = value;
                                } else {
                                    throw Util.unexpectedNull("classifyName", "classifyName", reader);
                                }
                            }
                        } else {
                            Long value = this.longAdapter.fromJson(reader);
                            if (value != null) {
                                classifyId = value;
                            } else {
                                throw Util.unexpectedNull("classifyId", "classifyId", reader);
                            }
                        }
                    } else {
                        Long value = this.longAdapter.fromJson(reader);
                        if (value != null) {
                            id = value;
                            // Only id clears a bit: -1 & -2 = -2, so the mask ends as -1 (id
                            // absent) or -2 (id present).
                            mask &= -2;
                        } else {
                            throw Util.unexpectedNull("id", "id", reader);
                        }
                    }
                } else {
                    // The name and value of an unknown key are both consumed, so the loop resumes
                    // at the next key.
                    reader.skipName();
                    reader.skipValue();
                }
            }
            reader.endObject();
            // With id present the ordinary constructor is used. The other four keys are still
            // required and checked in order classifyId, classifyName, wordType, categoryList, so
            // an object with only id reports classifyId.
            if (mask == -2) {
                long longValue = id.longValue();
                if (classifyId == null) {
                    throw Util.missingProperty("classifyId", "classifyId", reader);
                } else if (classifyName == null) {
                    throw Util.missingProperty("classifyName", "classifyName", reader);
                } else if (wordType == null) {
                    throw Util.missingProperty("wordType", "wordType", reader);
                } else if (categoryList != null) {
                    return new ExplorerWordsCategoryData(longValue, classifyId.longValue(), classifyName, wordType.intValue(), categoryList);
                } else {
                    throw Util.missingProperty("categoryList", "categoryList", reader);
                }
            } else {
                Constructor<ExplorerWordsCategoryData> constructor = this.constructorRef;
                if (constructor == null) {
                    // The parameter types mirror the constructor order: id, classifyId,
                    // classifyName, wordType and the List, then the int mask and the marker type.
                    // A mismatch makes getDeclaredConstructor throw NoSuchMethodException.
                    constructor = ExplorerWordsCategoryData.class.getDeclaredConstructor(new Class[]{Long.TYPE, Long.TYPE, String.class, Integer.TYPE, List.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER});
                    this.constructorRef = constructor;
                    Intrinsics.checkNotNullExpressionValue(constructor, "ExplorerWordsCategoryDat…his.constructorRef = it }");
                }
                // The required-key checks come after the lookup, so a failing object can still
                // trigger the one-time reflection lookup.
                if (classifyId == null) {
                    throw Util.missingProperty("classifyId", "classifyId", reader);
                } else if (classifyName == null) {
                    throw Util.missingProperty("classifyName", "classifyName", reader);
                } else if (wordType == null) {
                    throw Util.missingProperty("wordType", "wordType", reader);
                } else if (categoryList == null) {
                    throw Util.missingProperty("categoryList", "categoryList", reader);
                }
                // The trailing null fills the marker parameter. The id passed here is ignored
                // because bit 0 of the mask is still set.
                ExplorerWordsCategoryData data = constructor.newInstance(new Object[]{id, classifyId, classifyName, wordType, categoryList, Integer.valueOf(mask), null});
                Intrinsics.checkNotNullExpressionValue(data, "localConstructor.newInst…torMarker */ null\n      )");
                return data;
            }
        } catch (Throwable throwable) {
            // Data errors, reader IOExceptions and reflection exceptions all propagate unchanged
            // rather than wrapped.
            throw rethrow(throwable);
        }
    }

    @Override
    public void toJson(JsonWriter writer, ExplorerWordsCategoryData value) throws IOException {
        ExplorerWordsCategoryData data = value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null value throws NullPointerException, so a nullable use needs nullSafe().
        Objects.requireNonNull(data, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("id");
        // Keys are written in the order id, classifyId, classifyName, wordType, categoryList. Each
        // helper is given the value, its delegate and the next key name.
        MoshiWriteHelper.writeIdAndName(data.id, this.longAdapter, writer, "classifyId");
        MoshiWriteHelper.writeIdAndName(data.classifyId, this.longAdapter, writer, "classifyName");
        this.stringAdapter.toJson(writer, data.classifyName);
        writer.name("wordType");
        // wordType is followed by the categoryList key, whose value the list delegate writes next,
        // element by element through the Category adapter.
        MoshiIntWriteHelper.writeIntAndName(data.wordType, this.intAdapter, writer, "categoryList");
        this.listAdapter.toJson(writer, data.categoryList);
        // The object is closed here after the list, matching the beginObject above.
        writer.endObject();
    }

    @Override
    public String toString() {
        Intrinsics.checkNotNullExpressionValue("GeneratedJsonAdapter(ExplorerWordsCategoryData)", "StringBuilder(capacity).…builderAction).toString()");
        return "GeneratedJsonAdapter(ExplorerWordsCategoryData)";
    }

    // Rethrows checked reflection exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The erased cast throws the original throwable unchanged; the RuntimeException return
        // type exists only so callers can write throw rethrow(...).
        throw (T) thrown;
    }
}
