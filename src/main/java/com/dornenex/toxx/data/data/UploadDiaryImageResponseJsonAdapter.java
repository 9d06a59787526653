/*
 * Reads and writes UploadDiaryImageResponse as a JSON object with two required keys, noteId and
 * noteCustomPic. fromJson walks the object's names and stores each known value in a nullable
 * local, skipping unknown keys. After the object closes, it checks that both values were seen and
 * then calls the constructor. toJson writes the two keys in a fixed order. The name table and both
 * field adapters are created once in the constructor and reused on every call.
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

public final class UploadDiaryImageResponseJsonAdapter extends JsonAdapter {
    public final JsonReader.Options options;

    public final JsonAdapter<Long> longAdapter;

    public final JsonAdapter<String> stringAdapter;

    public UploadDiaryImageResponseJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // The order matters: selectName returns 0 for noteId and 1 for noteCustomPic, and the
        // branches in fromJson are keyed on those numbers.
        JsonReader.Options options = JsonReader.Options.of("noteId", "noteCustomPic");
        this.options = options;
        // Long.TYPE selects the primitive long adapter. EmptySet means no qualifier annotations,
        // and the last argument names the property.
        JsonAdapter<Long> longAdapter = moshi.adapter(Long.TYPE, EmptySet.INSTANCE, "noteId");
        this.longAdapter = longAdapter;
        JsonAdapter<String> stringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "noteCustomPic");
        this.stringAdapter = stringAdapter;
    }


    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(47);
        sb.append("GeneratedJsonAdapter(UploadDiaryImageResponse)");
        String sb2 = sb.toString();
        Intrinsics.checkNotNullExpressionValue(sb2, "StringBuilder(capacity).…builderAction).toString()");
        return sb2;
    }

    @Override
    public Object fromJson(JsonReader jsonReader) throws IOException {
        Intrinsics.checkNotNullParameter(jsonReader, "reader");
        jsonReader.beginObject();
        // null in these locals means "not seen yet". A JSON null value is rejected inside the
        // loop, so after the loop null can only mean the key was absent.
        Long l = null;
        String str = null;
        while (jsonReader.hasNext()) {
            int index = jsonReader.selectName(this.options);
            // -1 marks a key not in options. The name and its whole value are skipped so that
            // parsing continues.
            if (index != -1) {
                if (index != 0) {
                    if (index == 1) {
                        // A repeated key overwrites the earlier value, so the last occurrence
                        // wins.
                        str = this.stringAdapter.fromJson(jsonReader);
                        // An explicit JSON null is reported as unexpectedNull. This is kept
                        // separate from a missing key, which is reported after the loop.
                        if (str == null) {
                            throw Util.unexpectedNull("noteCustomPic", "noteCustomPic", jsonReader);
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
        // The required-field checks run after endObject and test noteId first. Input that lacks
        // both keys is therefore reported as missing noteId.
        if (l == null) {
            throw Util.missingProperty("noteId", "noteId", jsonReader);
        }
        long longValue = l.longValue();
        if (str != null) {
            return new UploadDiaryImageResponse(longValue, str);
        }
        throw Util.missingProperty("noteCustomPic", "noteCustomPic", jsonReader);
    }

    @Override
    public void toJson(JsonWriter jsonWriter, Object value) throws IOException {
        UploadDiaryImageResponse uploadDiaryImageResponse = (UploadDiaryImageResponse) value;
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        // Null is refused rather than written. Wrapping the adapter with nullSafe() is what lets
        // JSON null be written.
        if (uploadDiaryImageResponse == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        jsonWriter.beginObject();
        jsonWriter.name("noteId");
        // The keys are written in this order every time: noteId, then noteCustomPic.
        this.longAdapter.toJson(jsonWriter, Long.valueOf(uploadDiaryImageResponse.noteId));
        jsonWriter.name("noteCustomPic");
        this.stringAdapter.toJson(jsonWriter, uploadDiaryImageResponse.noteCustomPic);
        jsonWriter.endObject();
    }
}
