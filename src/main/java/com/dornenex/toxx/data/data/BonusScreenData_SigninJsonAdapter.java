/*
 * Converts between a JSON object and BonusScreenData.Signin with Moshi, reading and writing six
 * keys. The constructor builds the key table and the long, int and string adapters once, and
 * fromJson and toJson then share them read-only. fromJson accepts the keys in any order, skips
 * unknown ones, and treats each of the six as required. It rejects an explicit JSON null and an
 * absent key alike. toJson writes the keys in the same order as the key table.
 */
package com.dornenex.toxx.data.data;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.util.Objects;

import kotlin.collections.EmptySet;
import unnamed.IntEndWriteHelper;
import unnamed.IntWriteHelper;
import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.internal.Util;
import unnamed.MoshiWriteHelper;

public final class BonusScreenData_SigninJsonAdapter extends JsonAdapter {
    /**
     * Key table for selectName: the position of each name here is the case number that fromJson
     * switches on, so reordering it means renumbering the cases.
     */
    public final JsonReader.Options options;
    public final JsonAdapter<Long> longAdapter;
    public final JsonAdapter<String> stringAdapter;
    /**
     * One int adapter serves dayType, gold, isSignin and isShowDoubleGold; the field name passed
     * when it is created is just the first user's.
     */
    public final JsonAdapter<Integer> intAdapter;

    /**
     * All adapters come from the given Moshi instance with no qualifier annotations, so any
     * adapters registered there for long, int or String are used.
     */
    public BonusScreenData_SigninJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.options = JsonReader.Options.of("signinId", "dayType", "title", "gold", "isSignin", "isShowDoubleGold");
        Class longType = Long.TYPE;
        EmptySet annotations = EmptySet.INSTANCE;
        this.longAdapter = moshi.adapter(longType, annotations, "signinId");
        this.intAdapter = moshi.adapter(Integer.TYPE, annotations, "dayType");
        this.stringAdapter = moshi.adapter(String.class, annotations, "title");
    }

    /**
     * Yields "GeneratedJsonAdapter(BonusScreenData.Signin)"; the builder's initial capacity only
     * sizes the buffer and does not limit the text.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(40);
        sb.append("GeneratedJsonAdapter(");
        sb.append("BonusScreenData.Signin");
        sb.append(')');
        String result = sb.toString();
        Intrinsics.checkNotNullExpressionValue(result, "StringBuilder(capacity).…builderAction).toString()");
        return result;
    }

    /**
     * Reads one object and builds a Signin only after the closing brace, so a failure part-way
     * through never yields a partly filled value.
     */
    @Override
    public Object fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        // Boxed locals stay null until their key is seen, which lets the checks after the loop
        // tell an absent key from a read value; a repeated key simply overwrites the earlier
        // value.
        Long signinId = null;
        Integer dayType = null;
        Integer gold = null;
        Integer isSignin = null;
        Integer isShowDoubleGold = null;
        String title = null;
        while (reader.hasNext()) {
            switch (reader.selectName(this.options)) {
                // -1 means the key is not in the table; both its name and its value are consumed
                // so the next loop turn starts at the following key.
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    signinId = this.longAdapter.fromJson(reader);
                    // A key present with a JSON null fails here with unexpectedNull, distinct from
                    // the missingProperty error for an absent key.
                    if (signinId == null) {
                        throw Util.unexpectedNull("signinId", "signinId", reader);
                    }
                    break;
                case 1:
                    dayType = this.intAdapter.fromJson(reader);
                    if (dayType == null) {
                        throw Util.unexpectedNull("dayType", "dayType", reader);
                    }
                    break;
                case 2:
                    title = this.stringAdapter.fromJson(reader);
                    if (title == null) {
                        throw Util.unexpectedNull("title", "title", reader);
                    }
                    break;
                case 3:
                    gold = this.intAdapter.fromJson(reader);
                    if (gold == null) {
                        throw Util.unexpectedNull("gold", "gold", reader);
                    }
                    break;
                case 4:
                    isSignin = this.intAdapter.fromJson(reader);
                    if (isSignin == null) {
                        throw Util.unexpectedNull("isSignin", "isSignin", reader);
                    }
                    break;
                case 5:
                    isShowDoubleGold = this.intAdapter.fromJson(reader);
                    if (isShowDoubleGold == null) {
                        throw Util.unexpectedNull("isShowDoubleGold", "isShowDoubleGold", reader);
                    }
                    break;
            }
        }
        reader.endObject();
        // Required keys are checked in declaration order, so an object lacking both title and gold
        // reports title.
        if (signinId == null) {
            throw Util.missingProperty("signinId", "signinId", reader);
        }
        long signinIdValue = signinId.longValue();
        if (dayType == null) {
            throw Util.missingProperty("dayType", "dayType", reader);
        }
        int dayTypeValue = dayType.intValue();
        if (title == null) {
            throw Util.missingProperty("title", "title", reader);
        }
        if (gold == null) {
            throw Util.missingProperty("gold", "gold", reader);
        }
        int goldValue = gold.intValue();
        if (isSignin == null) {
            throw Util.missingProperty("isSignin", "isSignin", reader);
        }
        int isSigninValue = isSignin.intValue();
        // Only after all six values are confirmed non-null does the primary constructor run;
        // otherwise the last check throws missingProperty for isShowDoubleGold.
        if (isShowDoubleGold != null) {
            return new BonusScreenData.Signin(signinIdValue, dayTypeValue, title, goldValue, isSigninValue, isShowDoubleGold.intValue());
        }
        throw Util.missingProperty("isShowDoubleGold", "isShowDoubleGold", reader);
    }

    /**
     * The value is cast before any check, so a non-Signin argument fails with ClassCastException
     * before the null check runs.
     */
    @Override
    public void toJson(JsonWriter writer, Object value) throws IOException {
        BonusScreenData.Signin signin = (BonusScreenData.Signin) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null value is refused here; callers must wrap the adapter with nullSafe() to write
        // JSON null.
        Objects.requireNonNull(signin, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("signinId");
        // The trailing name argument of each helper call is the key whose value the next statement
        // writes, so the key order here must match the value order.
        MoshiWriteHelper.writeIdAndName(signin.signinId, this.longAdapter, writer, "dayType");
        IntWriteHelper.writeValueAndName(signin.dayType, this.intAdapter, writer, "title");
        this.stringAdapter.toJson(writer, signin.title);
        writer.name("gold");
        IntWriteHelper.writeValueAndName(signin.gold, this.intAdapter, writer, "isSignin");
        IntWriteHelper.writeValueAndName(signin.isSignin, this.intAdapter, writer, "isShowDoubleGold");
        IntEndWriteHelper.writeLastValue(signin.isShowDoubleGold, this.intAdapter, writer);
    }
}
