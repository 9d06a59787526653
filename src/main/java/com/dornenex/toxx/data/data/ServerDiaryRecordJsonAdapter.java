/*
 * Turns ServerDiaryRecord values into JSON objects keyed noteId, notePreview and noteUrl, and
 * reads them back. One long adapter handles the id and one string adapter is shared by both text
 * fields. toJson writes the keys in a fixed order. fromJson accepts them in any order, skips
 * unknown keys, and builds the record only after the object is closed and all three were read with
 * non-null values.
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
import unnamed.MoshiWriteHelper;

public final class ServerDiaryRecordJsonAdapter extends JsonAdapter {
    /**
     * The index of a key in this table is what selectName returns, so cases 0, 1 and 2 in fromJson
     * rely on this exact key order.
     */
    public final JsonReader.Options options;
    public final JsonAdapter<Long> longAdapter;
    public final JsonAdapter<String> stringAdapter;

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(ServerDiaryRecord)";
    }

    public ServerDiaryRecordJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.options = JsonReader.Options.of("noteId", "notePreview", "noteUrl");
        Class<Long> longType = long.class;
        EmptySet noAnnotations = EmptySet.INSTANCE;
        this.longAdapter = moshi.adapter(longType, noAnnotations, "noteId");
        this.stringAdapter = moshi.adapter(String.class, noAnnotations, "notePreview");
    }

    @Override
    public void toJson(JsonWriter writer, Object value_) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // Null is refused here, so callers that must write null wrap this adapter with nullSafe();
        // a non-null value of another type fails at the cast below.
        if (value_ == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        } else {
            ServerDiaryRecord record = (ServerDiaryRecord) value_;
            writer.beginObject();
            writer.name("noteId");
            // No name call for notePreview comes before its value on the next line; that key is
            // passed to the helper here instead, so renaming it in the JSON means changing this
            // argument.
            MoshiWriteHelper.writeIdAndName(record.noteId, this.longAdapter, writer, "notePreview");
            this.stringAdapter.toJson(writer, record.notePreview);
            writer.name("noteUrl");
            this.stringAdapter.toJson(writer, record.noteUrl);
            writer.endObject();
        }
    }

    @Override
    public Object fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        // Boxed so that null means not yet seen: an incoming noteId of 0 becomes 0L, which is
        // non-null and passes the missing check.
        Long noteId = null;
        String notePreview = null;
        String noteUrl = null;
        reader.beginObject();

        while(reader.hasNext()) {
            switch (reader.selectName(this.options)) {
                case -1:
                    // selectName leaves an unmatched name unconsumed, so it is skipped before its
                    // value; an extra key such as tags is dropped without error.
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    noteId = this.longAdapter.fromJson(reader);
                    if (noteId == null) {
                        throw Util.unexpectedNull("noteId", "noteId", reader);
                    }
                    break;
                case 1:
                    notePreview = this.stringAdapter.fromJson(reader);
                    if (notePreview == null) {
                        throw Util.unexpectedNull("notePreview", "notePreview", reader);
                    }
                    break;
                case 2:
                    noteUrl = this.stringAdapter.fromJson(reader);
                    if (noteUrl == null) {
                        throw Util.unexpectedNull("noteUrl", "noteUrl", reader);
                    }
            }
        }

        reader.endObject();
        // Checked only after endObject, in the order id, preview, url, so an object lacking
        // several keys reports the first of these. A key that appears twice keeps its last value.
        if (noteId == null) {
            throw Util.missingProperty("noteId", "noteId", reader);
        } else {
            long noteIdValue = noteId;
            if (notePreview == null) {
                throw Util.missingProperty("notePreview", "notePreview", reader);
            } else if (noteUrl == null) {
                throw Util.missingProperty("noteUrl", "noteUrl", reader);
            } else {
                return new ServerDiaryRecord(noteIdValue, notePreview, noteUrl);
            }
        }
    }
}
