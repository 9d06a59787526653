/*
 * Converts FrameItemData to and from a JSON object with the keys templateId, preview, url and
 * isUnlock. The constructor gets one Moshi adapter per value type and builds the key table.
 * fromJson and toJson then reuse those adapters for every field of that type, so preview and url
 * share stringAdapter. Reading stores each field in a nullable local and builds the object only
 * after the whole JSON object has been read, so key order in the input does not matter.
 */
package com.dornenex.toxx.data.data;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.util.Objects;

import unnamed.IntWriter;
import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.internal.Util;
import unnamed.MoshiWriteHelper;
import kotlin.collections.EmptySet;

public final class FrameItemDataJsonAdapter extends JsonAdapter {
    public final JsonAdapter<Long> longAdapter;
    /**
     * Key table for selectName. The positions 0 to 3 in the array are the case labels in fromJson,
     * so reordering the array changes which field each case fills.
     */
    public final JsonReader.Options options;
    public final JsonAdapter<String> stringAdapter;
    public final JsonAdapter<Integer> intAdapter;

    public FrameItemDataJsonAdapter(
            Moshi moshi) {
        super();
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.options =
            JsonReader.Options.of(new String[] {"templateId", "preview", "url", "isUnlock"});
        this.longAdapter = moshi.adapter(Long.TYPE, EmptySet.INSTANCE, "templateId");
        // Obtained with "preview" as its field name, yet it also reads and writes url.
        this.stringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "preview");
        this.intAdapter = moshi.adapter(Integer.TYPE, EmptySet.INSTANCE, "isUnlock");
    }

    @Override
    public Object fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        Long templateId2 = null;
        Integer isUnlock2 = null;
        String preview2 = null;
        String url2 = null;
        while (reader.hasNext()) {
            // selectName returns the array position of a matched key, or -1 for a key that is not
            // in options.
            switch (reader.selectName(this.options)) {
                case -1:
                    // An unknown key is dropped together with its whole value, including nested
                    // objects or arrays, so extra fields do not fail the parse.
                    reader.skipName();
                    reader.skipValue();
                    continue;
                case 0:
                    Long value = this.longAdapter.fromJson(reader);
                    templateId2 = value;
                    // A JSON null for a key that is present is rejected here. A key that is absent
                    // altogether is reported only after the loop.
                    if (templateId2 == null) {
                        throw Util.unexpectedNull("templateId",
                            "templateId", reader);
                    }
                    continue;
                case 1:
                    preview2 = this.stringAdapter.fromJson(reader);
                    if (preview2 == null) {
                        throw Util.unexpectedNull("preview", "preview",
                            reader);
                    }
                    continue;
                case 2:
                    url2 = this.stringAdapter.fromJson(reader);
                    if (url2 == null) {
                        throw Util.unexpectedNull("url", "url", reader);
                    }
                    continue;
                case 3:
                    isUnlock2 = this.intAdapter.fromJson(reader);
                    if (isUnlock2 == null) {
                        throw Util.unexpectedNull("isUnlock", "isUnlock",
                            reader);
                    }
                    continue;
            }
        }
        reader.endObject();
        // Missing keys are checked in the order templateId, preview, url, isUnlock, and only the
        // first absent one is reported; for example {"url":"u"} fails on templateId.
        if (templateId2 == null) {
            throw Util.missingProperty("templateId", "templateId", reader);
        } else {
            long longValue = templateId2.longValue();
            if (preview2 == null) {
                throw Util.missingProperty("preview", "preview", reader);
            } else if (url2 == null) {
                throw Util.missingProperty("url", "url", reader);
            } else if (isUnlock2 != null) {
                return new FrameItemData(longValue, preview2, url2,
                    isUnlock2.intValue());
            } else {
                throw Util.missingProperty("isUnlock", "isUnlock",
                    reader);
            }
        }
    }

    @Override
    public void toJson(JsonWriter writer, Object value_) throws IOException {
        FrameItemData frameItemData = (FrameItemData) value_;
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null value is refused with a NullPointerException rather than written as JSON null.
        Objects.requireNonNull(frameItemData,
            "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("templateId");
        // The helper receives the long value, the adapter and the next key "preview", so no
        // writer.name call comes before the preview value on the following line.
        MoshiWriteHelper.write(frameItemData.templateId, this.longAdapter, writer, "preview");
        this.stringAdapter.toJson(writer, frameItemData.preview);
        writer.name("url");
        this.stringAdapter.toJson(writer, frameItemData.url);
        writer.name("isUnlock");
        // isUnlock is written through a helper that is given no next key, since it is the last
        // field.
        IntWriter.write(frameItemData.isUnlock, this.intAdapter, writer);
    }

    @Override
    public String toString() {
        // The check is made on a constant literal and never throws, so the method always returns
        // the same fixed label.
        Intrinsics.checkNotNullExpressionValue("GeneratedJsonAdapter(FrameItemData)", "StringBuilder(capacity).…builderAction).toString()");
        return "GeneratedJsonAdapter(FrameItemData)";
    }
}
