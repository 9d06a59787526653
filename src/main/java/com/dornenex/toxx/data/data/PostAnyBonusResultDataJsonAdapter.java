/*
 * Converts PostAnyBonusResultData to and from a JSON object with the single required integer key
 * gold. fromJson holds the value as a boxed Integer so a missing key can be told apart from zero,
 * and toJson writes the key before a helper writes the value.
 */
package com.dornenex.toxx.data.data;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.util.Objects;

import unnamed.IntValueWriter;
import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.internal.Util;

public final class PostAnyBonusResultDataJsonAdapter extends JsonAdapter {

    public final JsonReader.Options options;

    public final JsonAdapter<Integer> intAdapter;

    /**
     * Unknown keys are skipped with their values, a repeated gold keeps the last value, an
     * explicit null throws at once, and an absent key throws after the object ends.
     */
    @Override
    public Object fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        Integer gold = null;
        while (reader.hasNext()) {
            int i = reader.selectName(this.options);
            if (i == -1) {
                // selectName leaves an unmatched name unread, so skipName must come before
                // skipValue.
                reader.skipName();
                reader.skipValue();
            } else if (i != 0) {
                continue;
            } else {
                Integer gold2 = this.intAdapter.fromJson(reader);
                if (gold2 == null) {
                    throw Util.unexpectedNull("gold", "gold", reader);
                } else {
                    gold = gold2;
                }
            }
        }
        reader.endObject();
        if (gold == null) {
            throw Util.missingProperty("gold", "gold", reader);
        } else {
            // Unboxes the value, which the check above has shown is non-null.
            return new PostAnyBonusResultData((int) gold);
        }
    }

    /**
     * Casts first, so a wrong type fails with ClassCastException, and a null value is refused
     * rather than written as JSON null.
     */
    @Override
    public void toJson(JsonWriter writer, Object value) throws IOException {
        PostAnyBonusResultData value_ = (PostAnyBonusResultData) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        Objects.requireNonNull(
            value_,
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        );
        writer.beginObject();
        writer.name("gold");
        // writes the value and closes the object
        IntValueWriter.write(value_.gold, this.intAdapter, writer);
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(PostAnyBonusResultData)";
    }

    /**
     * Builds the one-key options and resolves the int adapter once for reuse.
     */
    public PostAnyBonusResultDataJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options options = JsonReader.Options.of("gold");
        this.options = options;
        JsonAdapter<Integer> intAdapter = moshi
            .adapter(Integer.TYPE, Util.NO_ANNOTATIONS, "gold");
        this.intAdapter = intAdapter;
    }
}
