/*
 * Reads and writes ServerMoodData as a JSON object with the keys moodId, moodName, stickerImage,
 * content and date. The constructor fetches a long adapter and a string adapter from Moshi once,
 * and both directions reuse them, the string adapter for all four text keys. Writing emits the
 * keys in a fixed order. Reading collects values into nullable locals in whatever order they
 * arrive, then checks that each was seen before calling the constructor.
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

public final class ServerMoodDataJsonAdapter extends JsonAdapter {
    /**
     * selectName returns a position in this list, and the switch in fromJson maps positions 0 to 4
     * to fields, so reordering these keys means renumbering the cases.
     */
    public final JsonReader.Options options;
    public final JsonAdapter<Long> longAdapter;
    /**
     * One instance serves moodName, stickerImage, content and date, both when reading and when
     * writing.
     */
    public final JsonAdapter<String> stringAdapter;

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(ServerMoodData)";
    }

    public ServerMoodDataJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.options = JsonReader.Options.of("moodId", "moodName", "stickerImage", "content", "date");
        Class<Long> longType = long.class;
        EmptySet noAnnotations = EmptySet.INSTANCE;
        this.longAdapter = moshi.adapter(longType, noAnnotations, "moodId");
        this.stringAdapter = moshi.adapter(String.class, noAnnotations, "moodName");
    }

    @Override
    public void toJson(JsonWriter writer, Object value_) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // Writing null is only possible through nullSafe(); any other non-ServerMoodData value
        // throws at the cast below.
        if (value_ == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        } else {
            ServerMoodData data = (ServerMoodData) value_;
            writer.beginObject();
            writer.name("moodId");
            // The moodName key is given to the helper rather than written with its own name call,
            // and its value follows directly on the next line.
            MoshiWriteHelper.writeIdAndName(data.moodId, this.longAdapter, writer, "moodName");
            this.stringAdapter.toJson(writer, data.moodName);
            // The remaining text keys go out in declared order, each name immediately followed by
            // its string value.
            writer.name("stickerImage");
            this.stringAdapter.toJson(writer, data.stickerImage);
            writer.name("content");
            this.stringAdapter.toJson(writer, data.content);
            writer.name("date");
            this.stringAdapter.toJson(writer, data.date);
            writer.endObject();
        }
    }

    @Override
    public Object fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        // Each local starts as null and stays null until its key is read, which is how the checks
        // after the loop spot a missing key.
        Long moodId = null;
        String moodName = null;
        String stickerImage = null;
        String content = null;
        String date = null;
        reader.beginObject();

        while(reader.hasNext()) {
            switch (reader.selectName(this.options)) {
                case -1:
                    // An unknown name must be consumed before its value can be skipped, so both
                    // calls are needed here and in this order.
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    // A JSON null is rejected at once, naming the property and the reader's path.
                    // If moodId appears twice, the second value overwrites the first.
                    moodId = this.longAdapter.fromJson(reader);
                    if (moodId == null) {
                        throw Util.unexpectedNull("moodId", "moodId", reader);
                    }
                    break;
                case 1:
                    moodName = this.stringAdapter.fromJson(reader);
                    if (moodName == null) {
                        throw Util.unexpectedNull("moodName", "moodName", reader);
                    }
                    break;
                case 2:
                    stickerImage = this.stringAdapter.fromJson(reader);
                    if (stickerImage == null) {
                        throw Util.unexpectedNull("stickerImage", "stickerImage", reader);
                    }
                    break;
                case 3:
                    content = this.stringAdapter.fromJson(reader);
                    if (content == null) {
                        throw Util.unexpectedNull("content", "content", reader);
                    }
                    break;
                case 4:
                    date = this.stringAdapter.fromJson(reader);
                    if (date == null) {
                        throw Util.unexpectedNull("date", "date", reader);
                    }
            }
        }

        reader.endObject();
        // The missing checks run after endObject in declared order. For example, an object with
        // only moodId and date fails on moodName first.
        if (moodId == null) {
            throw Util.missingProperty("moodId", "moodId", reader);
        } else {
            long moodIdValue = moodId;
            if (moodName == null) {
                throw Util.missingProperty("moodName", "moodName", reader);
            } else if (stickerImage == null) {
                throw Util.missingProperty("stickerImage", "stickerImage", reader);
            } else if (content == null) {
                throw Util.missingProperty("content", "content", reader);
            } else if (date == null) {
                throw Util.missingProperty("date", "date", reader);
            } else {
                return new ServerMoodData(moodIdValue, moodName, stickerImage, content, date);
            }
        }
    }
}
