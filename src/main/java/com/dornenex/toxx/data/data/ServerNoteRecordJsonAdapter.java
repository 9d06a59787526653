/*
 * Maps ServerNoteRecord to and from a JSON object with the keys notebookId, notebookPreview and
 * notebookUrl. Moshi supplies one long adapter and one string adapter at construction, and both
 * serve every matching field. toJson always writes the three keys in the same order. fromJson
 * tolerates any key order and extra keys, but fails on a null value or a missing key.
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

public final class ServerNoteRecordJsonAdapter extends JsonAdapter {
    /**
     * The switch in fromJson uses each key's position here: notebookId is 0, notebookPreview 1 and
     * notebookUrl 2.
     */
    public final JsonReader.Options options;
    public final JsonAdapter<Long> longAdapter;
    public final JsonAdapter<String> stringAdapter;

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(ServerNoteRecord)";
    }

    public ServerNoteRecordJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.options = JsonReader.Options.of("notebookId", "notebookPreview", "notebookUrl");
        Class<Long> longType = long.class;
        EmptySet noAnnotations = EmptySet.INSTANCE;
        this.longAdapter = moshi.adapter(longType, noAnnotations, "notebookId");
        this.stringAdapter = moshi.adapter(String.class, noAnnotations, "notebookPreview");
    }

    @Override
    public void toJson(JsonWriter writer, Object value_) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        if (value_ == null) {
            // The adapter is not null-tolerant by itself; the message points callers to
            // nullSafe().
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        } else {
            ServerNoteRecord record = (ServerNoteRecord) value_;
            writer.beginObject();
            writer.name("notebookId");
            // notebookPreview gets no separate name call; its key is passed to the helper, and its
            // value is written right after.
            MoshiWriteHelper.writeIdAndName(record.notebookId, this.longAdapter, writer, "notebookPreview");
            this.stringAdapter.toJson(writer, record.notebookPreview);
            writer.name("notebookUrl");
            this.stringAdapter.toJson(writer, record.notebookUrl);
            writer.endObject();
        }
    }

    @Override
    public Object fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        // The id is kept boxed so that absence (null) is distinguishable from a genuine id of 0.
        Long notebookId = null;
        String notebookPreview = null;
        String notebookUrl = null;
        reader.beginObject();

        while(reader.hasNext()) {
            switch (reader.selectName(this.options)) {
                case -1:
                    // An unmatched key is consumed along with its whole value, even a nested
                    // object or array, so parsing resumes at the next key.
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    // Null values fail here immediately, while missing keys fail only after the
                    // loop, so the two cases give different errors.
                    notebookId = this.longAdapter.fromJson(reader);
                    if (notebookId == null) {
                        throw Util.unexpectedNull("notebookId", "notebookId", reader);
                    }
                    break;
                case 1:
                    notebookPreview = this.stringAdapter.fromJson(reader);
                    if (notebookPreview == null) {
                        throw Util.unexpectedNull("notebookPreview", "notebookPreview", reader);
                    }
                    break;
                case 2:
                    notebookUrl = this.stringAdapter.fromJson(reader);
                    if (notebookUrl == null) {
                        throw Util.unexpectedNull("notebookUrl", "notebookUrl", reader);
                    }
            }
        }

        reader.endObject();
        // Checked in order id, preview, url. For example, {"notebookUrl":"u"} fails on notebookId
        // before the others are looked at.
        if (notebookId == null) {
            throw Util.missingProperty("notebookId", "notebookId", reader);
        } else {
            long notebookIdValue = notebookId;
            if (notebookPreview == null) {
                throw Util.missingProperty("notebookPreview", "notebookPreview", reader);
            } else if (notebookUrl == null) {
                throw Util.missingProperty("notebookUrl", "notebookUrl", reader);
            } else {
                return new ServerNoteRecord(notebookIdValue, notebookPreview, notebookUrl);
            }
        }
    }
}
