/*
 * Converts UploadDiaryResponse to and from a JSON object with the keys noteId and noteUrl. Both
 * keys are required, and neither may be null. The constructor builds the name options and gets a
 * long adapter and a string adapter from Moshi; toJson and fromJson reuse these final fields.
 * Reading collects each value into a nullable local and skips unknown keys. It builds the result
 * only after the whole object has been consumed.
 */
package com.dornenex.toxx.data.data;

import java.io.IOException;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import kotlin.collections.EmptySet;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import kotlin.Metadata;
import com.squareup.moshi.internal.Util;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class UploadDiaryResponseJsonAdapter extends JsonAdapter{


    public UploadDiaryResponseJsonAdapter(Moshi moshi) {
        if (moshi == null) {
            Intrinsics.checkNotNullParameter(moshi, "moshi");
            throw null;
        }
        // noteId is option index 0 and noteUrl index 1, and the switch in fromJson depends on
        // these positions.
        JsonReader.Options options=JsonReader.Options.of(new String[]{"noteId", "noteUrl"});
        Intrinsics.checkNotNullExpressionValue(options, "JsonReader.Options.of(\"noteId\", \"noteUrl\")");
        this.options = options;


        JsonAdapter longAdapter = moshi.adapter(Long.TYPE, EmptySet.INSTANCE, "noteId");
        Intrinsics.checkNotNullExpressionValue(longAdapter, "moshi.adapter(Long::clas…va, emptySet(), \"noteId\")");
        this.longAdapter = longAdapter;

        JsonAdapter stringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "noteUrl");
        Intrinsics.checkNotNullExpressionValue(stringAdapter, "moshi.adapter(String::cl…tySet(),\n      \"noteUrl\")");
        this.stringAdapter = stringAdapter;
    }

    @Override
    public void toJson(JsonWriter writer, Object o) throws IOException {
        UploadDiaryResponse value = (UploadDiaryResponse) o;
        if (writer == null) {
            Intrinsics.checkNotNullParameter(writer, "writer");
            throw null;
        }

        // Null objects are refused; wrap this adapter with nullSafe to write null.
        if (value == null) {
            throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
        } else {
            // Writes noteId then noteUrl; an instance holding 5 and "u" becomes
            // {"noteId":5,"noteUrl":"u"}.
            writer.beginObject();
            writer.name("noteId");
            JsonAdapter noteIdAdapter = this.longAdapter;

            noteIdAdapter.toJson(writer, Long.valueOf(value.noteId));
            writer.name("noteUrl");
            JsonAdapter noteUrlAdapter = this.stringAdapter;
            noteUrlAdapter.toJson(writer, value.noteUrl);
            writer.endObject();
        }
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder(42);
        String text = "GeneratedJsonAdapter(" + "UploadDiaryResponse" + ')';
        builder.append(text);
        String result = builder.toString();
        Intrinsics.checkNotNullExpressionValue((Object) result, "StringBuilder(capacity).…builderAction).toString()");
        return result;
    }

    @Override
    public Object fromJson(JsonReader reader) throws IOException {
        if (reader == null) {
            Intrinsics.checkNotNullParameter(reader, "reader");
            throw null;
        }


        // Both start null so an absent key can be told apart from a value such as 0 or an empty
        // string.
        Long noteId = null;

        String noteUrl = null;

        reader.beginObject();
        // For {"noteId":5,"extra":true,"noteUrl":"u"}, the extra key gives -1 and is skipped, and
        // the result holds 5 and "u". A repeated key keeps its last value.
        while(reader.hasNext()) {
            int index = reader.selectName(this.options);
            switch(index) {
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    Long noteIdValue = this.longAdapter.fromJson(reader);
                    // An explicit JSON null for a present key raises an unexpectedNull error. That
                    // is distinct from the missingProperty error raised after the loop for an
                    // absent key.
                    if (noteIdValue == null) {
                        JsonDataException noteIdError = Util.unexpectedNull("noteId", "noteId", reader);
                        Intrinsics.checkNotNullExpressionValue((Object) noteIdError, "Util.unexpectedNull(\"not…eId\",\n            reader)");
                        throw noteIdError;
                    }
                    noteId = ((Number)noteIdValue).longValue();
                    break;
                case 1:
                    noteUrl = this.stringAdapter.fromJson(reader);
                    if (noteUrl == null) {
                        JsonDataException noteUrlError = Util.unexpectedNull("noteUrl", "noteUrl", reader);
                        Intrinsics.checkNotNullExpressionValue((Object) noteUrlError, "Util.unexpectedNull(\"not…       \"noteUrl\", reader)");
                        throw noteUrlError;
                    }
                    break;
            }
        }

        reader.endObject();
        // noteId is checked before noteUrl, so when both are absent the error names noteId.
        if (noteId == null) {
            JsonDataException missingNoteId = Util.missingProperty("noteId", "noteId", reader);
            Intrinsics.checkNotNullExpressionValue((Object) missingNoteId, "Util.missingProperty(\"noteId\", \"noteId\", reader)");
            throw missingNoteId;
        } else {
            long noteIdPrimitive = noteId;

            if (noteUrl == null) {
                JsonDataException missingNoteUrl = Util.missingProperty("noteUrl", "noteUrl", reader);
                Intrinsics.checkNotNullExpressionValue((Object) missingNoteUrl, "Util.missingProperty(\"noteUrl\", \"noteUrl\", reader)");
                throw missingNoteUrl;
            } else {
                // noteUrl is non-null at this point, so the constructor's own null check passes.
                return new UploadDiaryResponse(noteIdPrimitive, (String)noteUrl);
            }
        }
    }

    public final JsonAdapter<Long> longAdapter;

    public final JsonReader.Options options;

    public final JsonAdapter<String> stringAdapter;

}
