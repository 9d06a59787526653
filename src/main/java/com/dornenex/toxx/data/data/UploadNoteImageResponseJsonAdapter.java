/*
 * Reads and writes UploadNoteImageResponse as a JSON object with two required keys, notebookId and
 * notebookCustomPic. fromJson walks the object's names and stores each recognised value in a
 * nullable local, discarding unknown keys. After the closing brace it verifies both keys were seen
 * before constructing the response. toJson writes the two keys in a fixed order. The constructor
 * creates the name table and both field adapters once, and every call reuses them.
 */
package com.dornenex.toxx.data.data;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;

import kotlin.collections.EmptySet;
import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.internal.Util;

public final class UploadNoteImageResponseJsonAdapter extends JsonAdapter {
    public final JsonReader.Options options;

    public final JsonAdapter<Long> longAdapter;

    public final JsonAdapter<String> stringAdapter;

    public UploadNoteImageResponseJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // Index 0 is notebookId and index 1 is notebookCustomPic. fromJson's branches follow this
        // order, so reordering the names would swap the fields.
        JsonReader.Options options = JsonReader.Options.of("notebookId", "notebookCustomPic");
        this.options = options;
        // Selects Moshi's primitive long adapter with no qualifier annotations. The last argument
        // labels the property.
        JsonAdapter<Long> longAdapter = moshi.adapter(Long.TYPE, EmptySet.INSTANCE, "notebookId");
        this.longAdapter = longAdapter;
        JsonAdapter<String> stringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "notebookCustomPic");
        this.stringAdapter = stringAdapter;
    }


    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(50);
        sb.append("GeneratedJsonAdapter(UploadNoteImageResponse)");
        String sb2 = sb.toString();
        Intrinsics.checkNotNullExpressionValue(sb2, "StringBuilder(capacity).…builderAction).toString()");
        return sb2;
    }

    @Override
    public Object fromJson(JsonReader jsonReader) throws IOException {
        Intrinsics.checkNotNullParameter(jsonReader, "reader");
        jsonReader.beginObject();
        // null here means the key has not been read. Explicit JSON nulls are rejected in the loop,
        // so after the loop null can only mean the key was absent.
        Long l = null;
        String str = null;
        while (jsonReader.hasNext()) {
            int index = jsonReader.selectName(this.options);
            // -1 means the key is not in options. Its name and its full value are skipped.
            if (index != -1) {
                if (index != 0) {
                    if (index == 1) {
                        // A duplicate key replaces the earlier value, so the last one wins.
                        str = this.stringAdapter.fromJson(jsonReader);
                        // A JSON null value is reported as unexpectedNull. This is different from
                        // an absent key, which is reported as missingProperty after the loop.
                        if (str == null) {
                            throw Util.unexpectedNull("notebookCustomPic", "notebookCustomPic", jsonReader);
                        }
                    }
                } else {
                    l = this.longAdapter.fromJson(jsonReader);
                    if (l == null) {
                        throw Util.unexpectedNull("notebookId", "notebookId", jsonReader);
                    }
                }
            } else {
                jsonReader.skipName();
                jsonReader.skipValue();
            }
        }
        jsonReader.endObject();
        // notebookId is checked first, so input lacking both keys is reported as missing
        // notebookId.
        if (l == null) {
            throw Util.missingProperty("notebookId", "notebookId", jsonReader);
        }
        long longValue = l.longValue();
        if (str != null) {
            return new UploadNoteImageResponse(longValue, str);
        }
        throw Util.missingProperty("notebookCustomPic", "notebookCustomPic", jsonReader);
    }

    @Override
    public void toJson(JsonWriter jsonWriter, Object value) throws IOException {
        UploadNoteImageResponse uploadNoteImageResponse = (UploadNoteImageResponse) value;
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        // Null input is refused. A nullSafe() wrapper is needed to write JSON null.
        if (uploadNoteImageResponse == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        jsonWriter.beginObject();
        jsonWriter.name("notebookId");
        // The keys always come out as notebookId first, then notebookCustomPic. The primitive id
        // is boxed to match the adapter.
        this.longAdapter.toJson(jsonWriter, Long.valueOf(uploadNoteImageResponse.notebookId));
        jsonWriter.name("notebookCustomPic");
        this.stringAdapter.toJson(jsonWriter, uploadNoteImageResponse.getNotebookCustomPic());
        jsonWriter.endObject();
    }
}
