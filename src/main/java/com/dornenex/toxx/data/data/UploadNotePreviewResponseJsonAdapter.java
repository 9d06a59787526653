/*
 * Maps a JSON object with required keys notebookId and notebookPreview to and from
 * UploadNotePreviewResponse. A name table and one adapter per field type are prepared in the
 * constructor. fromJson reads all keys, holds recognised values in nullable locals and skips the
 * rest. After the object closes it reports any required key that never appeared, or else builds
 * the response. toJson writes both keys back in one fixed order.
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

public final class UploadNotePreviewResponseJsonAdapter extends JsonAdapter {
    public final JsonReader.Options options;

    public final JsonAdapter<Long> longAdapter;

    public final JsonAdapter<String> stringAdapter;

    public UploadNotePreviewResponseJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // selectName reports positions in this table: 0 for notebookId and 1 for notebookPreview.
        // The fromJson branches are keyed on those numbers.
        JsonReader.Options options = JsonReader.Options.of("notebookId", "notebookPreview");
        this.options = options;
        // Asks for the primitive long adapter with no qualifier annotations. The last argument is
        // the property name used in messages.
        JsonAdapter<Long> longAdapter = moshi.adapter(Long.TYPE, EmptySet.INSTANCE, "notebookId");
        this.longAdapter = longAdapter;
        JsonAdapter<String> stringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "notebookPreview");
        this.stringAdapter = stringAdapter;
    }


    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(52);
        sb.append("GeneratedJsonAdapter(UploadNotePreviewResponse)");
        String sb2 = sb.toString();
        Intrinsics.checkNotNullExpressionValue(sb2, "StringBuilder(capacity).…builderAction).toString()");
        return sb2;
    }

    @Override
    public Object fromJson(JsonReader jsonReader) throws IOException {
        Intrinsics.checkNotNullParameter(jsonReader, "reader");
        jsonReader.beginObject();
        // Each local remains null until its key is read. Because JSON nulls are rejected in the
        // loop, a null afterwards means the key was missing.
        Long l = null;
        String str = null;
        while (jsonReader.hasNext()) {
            int index = jsonReader.selectName(this.options);
            // A key absent from options yields -1. Both the key and its value are then skipped.
            if (index != -1) {
                if (index != 0) {
                    if (index == 1) {
                        // Repeated notebookPreview keys overwrite one another, so only the final
                        // value is kept.
                        str = this.stringAdapter.fromJson(jsonReader);
                        // A present key with a null value fails at once with unexpectedNull. A
                        // missing key is caught only after endObject.
                        if (str == null) {
                            throw Util.unexpectedNull("notebookPreview", "notebookPreview", jsonReader);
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
        // notebookId is tested before notebookPreview, so input missing both keys reports
        // notebookId.
        if (l == null) {
            throw Util.missingProperty("notebookId", "notebookId", jsonReader);
        }
        long longValue = l.longValue();
        if (str != null) {
            return new UploadNotePreviewResponse(longValue, str);
        }
        throw Util.missingProperty("notebookPreview", "notebookPreview", jsonReader);
    }

    @Override
    public void toJson(JsonWriter jsonWriter, Object value) throws IOException {
        UploadNotePreviewResponse uploadNotePreviewResponse = (UploadNotePreviewResponse) value;
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        // This adapter does not write null itself. Wrap it with nullSafe() to emit JSON null.
        if (uploadNotePreviewResponse == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        jsonWriter.beginObject();
        jsonWriter.name("notebookId");
        // The id is read through getNotebookId() and boxed for the long adapter. The output order
        // is notebookId, then notebookPreview.
        this.longAdapter.toJson(jsonWriter, Long.valueOf(uploadNotePreviewResponse.getNotebookId()));
        jsonWriter.name("notebookPreview");
        this.stringAdapter.toJson(jsonWriter, uploadNotePreviewResponse.notebookPreview);
        jsonWriter.endObject();
    }
}
