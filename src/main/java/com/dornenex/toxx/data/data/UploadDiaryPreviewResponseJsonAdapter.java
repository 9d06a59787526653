/*
 * Maps a JSON object with required keys noteId and notePreview to and from
 * UploadDiaryPreviewResponse. The constructor prepares a name table and one adapter per field
 * type. fromJson reads every key, keeps recognised values in nullable locals and skips the rest.
 * Once the object is closed it reports whichever required key never arrived, or else builds the
 * response. toJson emits both keys in the same fixed order.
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

public final class UploadDiaryPreviewResponseJsonAdapter extends JsonAdapter {
    public final JsonReader.Options options;

    public final JsonAdapter<Long> longAdapter;

    public final JsonAdapter<String> stringAdapter;

    public UploadDiaryPreviewResponseJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // selectName returns positions in this table: 0 for noteId and 1 for notePreview. The
        // branches in fromJson rely on that order.
        JsonReader.Options options = JsonReader.Options.of("noteId", "notePreview");
        this.options = options;
        // Requests the adapter for primitive long with no qualifier annotations. "noteId" is used
        // only to label the property.
        JsonAdapter<Long> longAdapter = moshi.adapter(Long.TYPE, EmptySet.INSTANCE, "noteId");
        this.longAdapter = longAdapter;
        JsonAdapter<String> stringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "notePreview");
        this.stringAdapter = stringAdapter;
    }


    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(49);
        sb.append("GeneratedJsonAdapter(UploadDiaryPreviewResponse)");
        String sb2 = sb.toString();
        Intrinsics.checkNotNullExpressionValue(sb2, "StringBuilder(capacity).…builderAction).toString()");
        return sb2;
    }

    @Override
    public Object fromJson(JsonReader jsonReader) throws IOException {
        Intrinsics.checkNotNullParameter(jsonReader, "reader");
        jsonReader.beginObject();
        // These locals stay null until their key is read. Because a JSON null is rejected on the
        // spot, a null after the loop means the key was missing.
        Long l = null;
        String str = null;
        while (jsonReader.hasNext()) {
            int index = jsonReader.selectName(this.options);
            // A key not listed in options gives -1, and both its name and value are discarded.
            if (index != -1) {
                if (index != 0) {
                    if (index == 1) {
                        // If notePreview appears more than once, each read replaces the previous
                        // value.
                        str = this.stringAdapter.fromJson(jsonReader);
                        // A present-but-null value fails immediately with unexpectedNull, while an
                        // absent key is only detected after endObject.
                        if (str == null) {
                            throw Util.unexpectedNull("notePreview", "notePreview", jsonReader);
                        }
                    }
                } else {
                    l = this.longAdapter.fromJson(jsonReader);
                    if (l == null) {
                        throw Util.unexpectedNull("noteId", "noteId", jsonReader);
                    }
                }
            } else {
                jsonReader.skipName();
                jsonReader.skipValue();
            }
        }
        jsonReader.endObject();
        // noteId is checked before notePreview, so when both are missing the error names noteId.
        if (l == null) {
            throw Util.missingProperty("noteId", "noteId", jsonReader);
        }
        long longValue = l.longValue();
        if (str != null) {
            return new UploadDiaryPreviewResponse(longValue, str);
        }
        throw Util.missingProperty("notePreview", "notePreview", jsonReader);
    }

    @Override
    public void toJson(JsonWriter jsonWriter, Object value) throws IOException {
        UploadDiaryPreviewResponse uploadDiaryPreviewResponse = (UploadDiaryPreviewResponse) value;
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        // Writing null is not supported directly. nullSafe() must wrap the adapter for a null
        // value to be emitted.
        if (uploadDiaryPreviewResponse == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        jsonWriter.beginObject();
        jsonWriter.name("noteId");
        // The primitive noteId is boxed so the long adapter can write it. Output order is noteId,
        // then notePreview.
        this.longAdapter.toJson(jsonWriter, Long.valueOf(uploadDiaryPreviewResponse.getNoteId()));
        jsonWriter.name("notePreview");
        this.stringAdapter.toJson(jsonWriter, uploadDiaryPreviewResponse.notePreview);
        jsonWriter.endObject();
    }
}
