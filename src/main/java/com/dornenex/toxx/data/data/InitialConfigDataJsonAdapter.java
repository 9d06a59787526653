/*
 * Converts InitialConfigData to and from a JSON object with the single required integer key
 * "isShowPrivacy". The constructor prepares the name options and gets an int adapter from Moshi,
 * and stores both in final fields that toJson and fromJson share. Reading skips unknown keys and
 * fails when the key is absent or explicitly null.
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
public final class InitialConfigDataJsonAdapter extends JsonAdapter{

    public InitialConfigDataJsonAdapter(Moshi moshi) {
        if (moshi == null) {
            Intrinsics.checkNotNullParameter(moshi, "moshi");
            throw null;
        }
        // "isShowPrivacy" is index 0 of these options, and the switch in fromJson depends on that
        // position.
        JsonReader.Options options = JsonReader.Options.of(new String[]{"isShowPrivacy"});
        Intrinsics.checkNotNullExpressionValue(options, "JsonReader.Options.of(\"isShowPrivacy\")");
        this.options = options;
        JsonAdapter intAdapter = moshi.adapter(Integer.TYPE, EmptySet.INSTANCE, "isShowPrivacy");
        Intrinsics.checkNotNullExpressionValue(intAdapter, "moshi.adapter(Int::class…),\n      \"isShowPrivacy\")");
        this.intAdapter = intAdapter;
    }



    @Override
    public void toJson(JsonWriter writer, Object o) throws IOException {
        InitialConfigData value = (InitialConfigData) o;

        if (writer == null) {
            Intrinsics.checkNotNullParameter(writer, "writer");
            throw null;
        }

        // A null object is refused outright, so a caller that must write nulls has to wrap this
        // adapter with nullSafe.
        if (value == null) {
            throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
        } else {
            writer.beginObject();
            writer.name("isShowPrivacy");
            this.intAdapter.toJson(writer, Integer.valueOf(value.isShowPrivacy));
            writer.endObject();
        }
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder(40);
        String text = "GeneratedJsonAdapter(" + "InitialConfigData" + ')';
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

        // This is boxed so null can mean "key not seen yet", which keeps an absent key apart from
        // any real value, including 0.
        Integer isShowPrivacy = null;

        reader.beginObject();

        while(reader.hasNext()) {
            int index = reader.selectName(this.options);
            switch(index) {
                // selectName returns -1 for names outside the options, so unknown keys are skipped
                // with their values; for example, {"a":1,"isShowPrivacy":0} yields a flag of 0.
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    Integer value = this.intAdapter.fromJson(reader);
                    if (value == null) {
                        JsonDataException unexpectedNull = Util.unexpectedNull("isShowPrivacy", "isShowPrivacy", reader);
                        Intrinsics.checkNotNullExpressionValue((Object) unexpectedNull, "Util.unexpectedNull(\"isS… \"isShowPrivacy\", reader)");
                        throw unexpectedNull;
                    }

                    // If the key repeats, each read overwrites the last one, so the final
                    // occurrence wins.
                    isShowPrivacy = value.intValue();
            }
        }

        reader.endObject();

        // This check runs after endObject, so the whole object is consumed before a missing key is
        // reported.
        if (isShowPrivacy == null) {
            JsonDataException missingProperty = Util.missingProperty("isShowPrivacy", "isShowPrivacy", reader);
            Intrinsics.checkNotNullExpressionValue((Object) missingProperty, "Util.missingProperty(\"is… \"isShowPrivacy\", reader)");
            throw missingProperty;
        } else {
            return new InitialConfigData(isShowPrivacy);
        }
    }

    public final JsonAdapter<Integer> intAdapter;
    public final JsonReader.Options options;
}
