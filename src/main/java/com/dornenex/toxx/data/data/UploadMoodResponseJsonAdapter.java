/*
 * Reads and writes UploadMoodResponse as a JSON object whose one required key is moodId. fromJson
 * scans all keys, keeps the last moodId value and skips the others. After closing the object it
 * either builds the response or reports moodId as missing. toJson emits the single key. The name
 * table and the long adapter are built once in the constructor.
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

public final class UploadMoodResponseJsonAdapter extends JsonAdapter {
    public final JsonReader.Options options;

    public final JsonAdapter<Long> longAdapter;

    public UploadMoodResponseJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // selectName maps "moodId" to 0 and every other key to -1.
        JsonReader.Options options = JsonReader.Options.of("moodId");
        this.options = options;
        // Primitive long adapter with no qualifier annotations, labelled with the property name
        // moodId.
        JsonAdapter<Long> longAdapter = moshi.adapter(Long.TYPE, EmptySet.INSTANCE, "moodId");
        this.longAdapter = longAdapter;
    }


    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(38);
        sb.append("GeneratedJsonAdapter(UploadMoodResponse)");
        String sb2 = sb.toString();
        Intrinsics.checkNotNullExpressionValue(sb2, "StringBuilder(capacity).…builderAction).toString()");
        return sb2;
    }

    @Override
    public Object fromJson(JsonReader jsonReader) throws IOException {
        Intrinsics.checkNotNullParameter(jsonReader, "reader");
        jsonReader.beginObject();
        // l stays null until moodId is read. A JSON null is rejected inside the loop, so a null
        // left here means the key was absent.
        Long l = null;
        while (jsonReader.hasNext()) {
            int index = jsonReader.selectName(this.options);
            if (index != -1) {
                // The only known index is 0. With one key in options, no other non-negative index
                // can occur.
                if (index == 0) {
                    l = this.longAdapter.fromJson(jsonReader);
                    // An explicit null value is reported as unexpectedNull, not as a missing
                    // property.
                    if (l == null) {
                        throw Util.unexpectedNull("moodId", "moodId", jsonReader);
                    }
                }
            } else {
                // An unknown key and its value are skipped whole, so extra fields do not stop the
                // parse.
                jsonReader.skipName();
                jsonReader.skipValue();
            }
        }
        jsonReader.endObject();
        // The presence check runs only after endObject, so the whole object is consumed even when
        // moodId is missing.
        if (l != null) {
            return new UploadMoodResponse(l.longValue());
        }
        throw Util.missingProperty("moodId", "moodId", jsonReader);
    }

    @Override
    public void toJson(JsonWriter jsonWriter, Object value) throws IOException {
        UploadMoodResponse uploadMoodResponse = (UploadMoodResponse) value;
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        // Null is refused rather than written. Callers need nullSafe() to write JSON null.
        if (uploadMoodResponse == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        jsonWriter.beginObject();
        jsonWriter.name("moodId");
        // The long is boxed with Long.valueOf to fit the adapter's Long type.
        this.longAdapter.toJson(jsonWriter, Long.valueOf(uploadMoodResponse.moodId));
        jsonWriter.endObject();
    }
}
