/*
 * Converts JSON objects with the keys id, wordId, word, isUnlock and parentId to and from
 * ExplorerWordsStringData through Moshi. fromJson reads the keys in any order through long, String
 * and int delegates and tracks in a bitmask whether id appeared. It then picks the four-argument
 * constructor or a lazily cached synthetic constructor that supplies the default id. parentId is
 * not a constructor argument, so it is assigned to the built object afterwards and only when the
 * JSON contained it. toJson writes all five keys, with parentId last.
 */
package com.dornenex.toxx.data.data;

import java.io.IOException;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.lang.reflect.Constructor;
import java.util.Objects;

import unnamed.MoshiIntWriteHelper;
import unnamed.MoshiLongEndWriteHelper;
import unnamed.MoshiReadHelper;
import unnamed.MoshiWriteHelper;
import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.internal.Util;
import kotlin.collections.EmptySet;

public final class ExplorerWordsStringDataJsonAdapter extends JsonAdapter<ExplorerWordsStringData> {
    /**
     * Indices are 0 id, 1 wordId, 2 word, 3 isUnlock, 4 parentId and -1 for unknown keys. The
     * nested branches below follow this order.
     */
    public final JsonReader.Options options = JsonReader.Options.of(new String[]{"id", "wordId", "word", "isUnlock", "parentId"});
    public final JsonAdapter<Long> longAdapter;
    /**
     * Looked up only for objects without id, then reused. Two threads may both do the lookup, and
     * either stored result is the same constructor.
     */
    public volatile Constructor<ExplorerWordsStringData> constructorRef;
    public final JsonAdapter<String> stringAdapter;
    public final JsonAdapter<Integer> intAdapter;

    public ExplorerWordsStringDataJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.longAdapter = moshi.adapter(Long.TYPE, EmptySet.INSTANCE, "id");
        this.stringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "word");
        this.intAdapter = moshi.adapter(Integer.TYPE, EmptySet.INSTANCE, "isUnlock");
    }

    @Override
    public ExplorerWordsStringData fromJson(JsonReader reader) throws IOException {
        try {
            Long id = MoshiReadHelper.begin(reader, "reader", 0L);
            // parentId stays null unless its key appears, and null later means keep the object's
            // own parentId.
            Long parentId = null;
            Long wordId = null;
            String word = null;
            Integer isUnlock = null;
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
                                        Long value = this.longAdapter.fromJson(reader);
                                        if (value != null) {
                                            parentId = value;
                                        } else {
                                            throw Util.unexpectedNull("parentId", "parentId", reader);
                                        }
                                    }
                                } else {
                                    Integer value = this.intAdapter.fromJson(reader);
                                    if (value != null) {
                                        isUnlock = value;
                                    } else {
                                        throw Util.unexpectedNull("isUnlock", "isUnlock", reader);
                                    }
                                }
                            } else {
                                String value = this.stringAdapter.fromJson(reader);
                                if (value != null) {
                                    word = value;
                                } else {
                                    throw Util.unexpectedNull("word", "word", reader);
                                }
                            }
                        } else {
                            Long value = this.longAdapter.fromJson(reader);
                            if (value != null) {
                                wordId = value;
                            } else {
                                throw Util.unexpectedNull("wordId", "wordId", reader);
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
                    // The name and value of an unknown key are both consumed, so the next loop
                    // pass starts at the following key.
                    reader.skipName();
                    reader.skipValue();
                }
            }
            reader.endObject();
            ExplorerWordsStringData data;
            // With id present the ordinary constructor is used. wordId, word and isUnlock are
            // still required and checked in that order, while parentId is optional. For example,
            // {"id":1,"wordId":2,"word":"a","isUnlock":0} builds directly with id 1.
            if (mask == -2) {
                long longValue = id.longValue();
                if (wordId == null) {
                    throw Util.missingProperty("wordId", "wordId", reader);
                } else if (word == null) {
                    throw Util.missingProperty("word", "word", reader);
                } else if (isUnlock == null) {
                    throw Util.missingProperty("isUnlock", "isUnlock", reader);
                }
                data = new ExplorerWordsStringData(longValue, wordId.longValue(), word, isUnlock.intValue());
            } else {
                Constructor<ExplorerWordsStringData> constructor = this.constructorRef;
                if (constructor == null) {
                    // The parameter types are id, wordId, word, isUnlock, then the int mask and
                    // the marker type; parentId has no slot.
                    constructor = ExplorerWordsStringData.class.getDeclaredConstructor(new Class[]{Long.TYPE, Long.TYPE, String.class, Integer.TYPE, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER});
                    this.constructorRef = constructor;
                    Intrinsics.checkNotNullExpressionValue(constructor, "ExplorerWordsStringData:…his.constructorRef = it }");
                }
                // These checks follow the lookup, so an object missing a required key can still
                // trigger the one-time reflection lookup.
                if (wordId == null) {
                    throw Util.missingProperty("wordId", "wordId", reader);
                } else if (word == null) {
                    throw Util.missingProperty("word", "word", reader);
                } else if (isUnlock == null) {
                    throw Util.missingProperty("isUnlock", "isUnlock", reader);
                }
                // The trailing null fills the marker parameter. The id passed here is ignored
                // because bit 0 of the mask is set.
                data = constructor.newInstance(new Object[]{id, wordId, word, isUnlock, Integer.valueOf(mask), null});
                Intrinsics.checkNotNullExpressionValue(data, "localConstructor.newInst…torMarker */ null\n      )");
            }
            // parentId is not a constructor parameter, so it is applied after construction.
            data.parentId = parentId == null ? data.parentId : parentId.longValue();
            // data.parentId now holds the JSON value if the key was present, otherwise the value
            // the constructor set. For example, JSON parentId 7 returns 7.
            return data;
        } catch (Throwable throwable) {
            // Data errors, reader IOExceptions and reflection exceptions all propagate unchanged
            // rather than wrapped.
            throw rethrow(throwable);
        }
    }

    @Override
    public void toJson(JsonWriter writer, ExplorerWordsStringData value) throws IOException {
        ExplorerWordsStringData data = value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null value throws NullPointerException, so a nullable use needs nullSafe().
        Objects.requireNonNull(data, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("id");
        // Keys are written in the order id, wordId, word, isUnlock, parentId. parentId is always
        // written, so reading an object without it and writing it back adds the key.
        MoshiWriteHelper.writeIdAndName(data.id, this.longAdapter, writer, "wordId");
        MoshiWriteHelper.writeIdAndName(data.wordId, this.longAdapter, writer, "word");
        this.stringAdapter.toJson(writer, data.word);
        writer.name("isUnlock");
        // isUnlock is followed by the parentId key name.
        MoshiIntWriteHelper.writeIntAndName(data.isUnlock, this.intAdapter, writer, "parentId");
        // parentId is the final key, so this helper receives no following name.
        MoshiLongEndWriteHelper.writeLongAndEnd(data.parentId, this.longAdapter, writer);
    }

    @Override
    public String toString() {
        Intrinsics.checkNotNullExpressionValue("GeneratedJsonAdapter(ExplorerWordsStringData)", "StringBuilder(capacity).…builderAction).toString()");
        return "GeneratedJsonAdapter(ExplorerWordsStringData)";
    }

    // Rethrows checked reflection exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The erased cast throws the original throwable as-is; the RuntimeException return type
        // only serves the throw rethrow(...) call form.
        throw (T) thrown;
    }
}
