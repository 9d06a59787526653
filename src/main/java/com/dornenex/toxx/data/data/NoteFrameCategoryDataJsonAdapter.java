/*
 * Converts NoteFrameCategoryData to and from JSON objects with the names "id", "categoryId" and
 * "categoryName". categoryId and categoryName are required, and id has a default in the class. A
 * one-bit mask records whether id was read. With id present, fromJson calls the plain constructor.
 * Without it, fromJson calls the default-argument constructor, found by reflection and cached in
 * constructorRef, so the class default for id applies. toJson writes the three fields in table
 * order.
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

public final class NoteFrameCategoryDataJsonAdapter extends JsonAdapter {

    /**
     * Cached default-argument constructor. It is volatile so threads see a handle once another
     * thread has stored it.
     */
    public volatile Constructor<NoteFrameCategoryData> constructorRef;
    public final JsonReader.Options options;
    public final JsonAdapter<Long> longAdapter;
    public final JsonAdapter<String> stringAdapter;
    
    public NoteFrameCategoryDataJsonAdapter(Moshi moshi) {
        super();
        Class longType = Long.TYPE;
        EmptySet noAnnotations = EmptySet.INSTANCE;
        // The same long adapter reads and writes both id and categoryId.
        this.longAdapter = moshi.adapter(longType, noAnnotations, "id");
        this.stringAdapter = moshi.adapter(String.class, noAnnotations, "categoryName");
        this.options = JsonReader.Options.of("id", "categoryId", "categoryName");
    }
    
    @Override
    public String toString() {
        Intrinsics.checkNotNullExpressionValue("GeneratedJsonAdapter(NoteFrameCategoryData)", "StringBuilder(capacity).\u2026builderAction).toString()");
        return "GeneratedJsonAdapter(NoteFrameCategoryData)";
    }
    
    @Override
    public Object fromJson(JsonReader reader) throws IOException {
        try {
            NoteFrameCategoryData noteFrameCategoryData;
            String str;
            // id starts at 0L so slot 0 is never null; on the reflective path the mask makes the
            // constructor ignore this value.
            Long id = MoshiReadHelper.readDefaultLong(reader, "reader", 0L);
            // Bit mask of constructor parameters still at their default; -2 means "id" was read.
            int i = -1;
            Long categoryId = null;
            String categoryName = null;
            while (reader.hasNext()) {
                // Index 0 is id, 1 is categoryId and 2 is categoryName, matching the name table.
                int index = reader.selectName(this.options);
                if (index != -1) {
                    if (index != 0) {
                        if (index != 1) {
                            if (index == 2 && (categoryName = this.stringAdapter.fromJson(reader)) == null) {
                                throw Util.unexpectedNull("categoryName", "categoryName", reader);
                            }
                        } else if ((categoryId = this.longAdapter.fromJson(reader)) == null) {
                            throw Util.unexpectedNull("categoryId", "categoryId", reader);
                        }
                    } else if ((id = this.longAdapter.fromJson(reader)) == null) {
                        throw Util.unexpectedNull("id", "id", reader);
                    } else {
                        // Clears bit 0: -1 & -2 = -2, which marks id as supplied.
                        i &= -2;
                    }
                } else {
                    reader.skipName();
                    reader.skipValue();
                }
            }
            reader.endObject();
            // Both paths check categoryId before categoryName, so when both are missing,
            // categoryId is the one reported.
            if (i == -2) {
                long longValue = id.longValue();
                if (categoryId != null) {
                    long longValue2 = categoryId.longValue();
                    if (categoryName != null) {
                        noteFrameCategoryData = new NoteFrameCategoryData(longValue, longValue2, categoryName);
                    } else {
                        str = "categoryName";
                        throw Util.missingProperty(str, str, reader);
                    }
                } else {
                    str = "categoryId";
                    throw Util.missingProperty(str, str, reader);
                }
            } else {
                // This path is reached only when id was absent and the mask is still -1.
                Constructor<NoteFrameCategoryData> constructor = this.constructorRef;
                if (constructor == null) {
                    Class longType = Long.TYPE;
                    // Three field types, then the int mask, then the marker type identify the
                    // default-argument constructor.
                    constructor = NoteFrameCategoryData.class.getDeclaredConstructor(longType, longType, String.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                    this.constructorRef = constructor;
                    Intrinsics.checkNotNullExpressionValue(constructor, "NoteFrameCategoryData::c\u2026his.constructorRef = it }");
                }
                Object[] objArr = new Object[5];
                objArr[0] = id;
                if (categoryId != null) {
                    objArr[1] = categoryId;
                    if (categoryName != null) {
                        objArr[2] = categoryName;
                        // Mask -1 has bit 0 set, so the constructor replaces the 0L in slot 0 with
                        // id's declared default.
                        objArr[3] = Integer.valueOf(i);
                        objArr[4] = null;
                        noteFrameCategoryData = constructor.newInstance(objArr);
                        Intrinsics.checkNotNullExpressionValue(noteFrameCategoryData, "localConstructor.newInst\u2026torMarker */ null\n      )");
                    } else {
                        str = "categoryName";
                        throw Util.missingProperty(str, str, reader);
                    }
                } else {
                    str = "categoryId";
                    throw Util.missingProperty(str, str, reader);
                }
            }
            return noteFrameCategoryData;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }
    
    @Override
    public void toJson(JsonWriter writer, Object obj) throws IOException {
        NoteFrameCategoryData noteFrameCategoryData = (NoteFrameCategoryData) obj;
        Intrinsics.checkNotNullParameter(writer, "writer");
        Objects.requireNonNull(noteFrameCategoryData, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("id");
        // Each helper gets a value plus the name of the following field, so "categoryId" and then
        // "categoryName" follow their values.
        MoshiWriteHelper.writeIdAndName(noteFrameCategoryData.id, this.longAdapter, writer, "categoryId");
        MoshiWriteHelper.writeIdAndName(noteFrameCategoryData.categoryId, this.longAdapter, writer, "categoryName");
        this.stringAdapter.toJson(writer, noteFrameCategoryData.categoryName);
        writer.endObject();
    }

    // Rethrows checked reflection exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
