/*
 * Reads and writes BonusScreenData as a JSON object with two required list keys, signinList and
 * taskList. Each list is handed to a Moshi list adapter obtained in the constructor. fromJson
 * accepts the keys in any order, skips unknown keys, and lets a repeated key overwrite the earlier
 * value. toJson always writes signinList first and then taskList.
 */
package com.dornenex.toxx.data.data;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.io.IOException;
import java.util.List;
import java.util.Objects;

import kotlin.collections.EmptySet;
import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.internal.Util;

public final class BonusScreenDataJsonAdapter extends JsonAdapter<BonusScreenData> {
    public final JsonReader.Options options;
    public final JsonAdapter<List<BonusScreenData.Signin>> listOfSigninAdapter;
    public final JsonAdapter<List<BonusScreenData.Task>> listOfTaskAdapter;

    public BonusScreenDataJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.options = JsonReader.Options.of("signinList", "taskList");
        // Moshi supplies the element adapters for Signin and Task from their own types, and this
        // class only wraps them in List.
        this.listOfSigninAdapter = moshi.adapter(Types.newParameterizedType(List.class, BonusScreenData.Signin.class), EmptySet.INSTANCE, "signinList");
        this.listOfTaskAdapter = moshi.adapter(Types.newParameterizedType(List.class, BonusScreenData.Task.class), EmptySet.INSTANCE, "taskList");
    }

    public String toString() {
        StringBuilder sb = new StringBuilder(38);
        sb.append("GeneratedJsonAdapter(");
        sb.append("BonusScreenData");
        sb.append(')');
        return sb.toString();
    }

    public BonusScreenData fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        List<BonusScreenData.Signin> signinList = null;
        List<BonusScreenData.Task> taskList = null;
        while (reader.hasNext()) {
            int index = reader.selectName(this.options);
            if (index == -1) {
                reader.skipName();
                reader.skipValue();
            } else if (index == 0) {
                signinList = this.listOfSigninAdapter.fromJson(reader);
                // A JSON null for either list is rejected at once, with an error naming the
                // property and the key.
                if (signinList == null) {
                    throw Util.unexpectedNull("signinList", "signinList", reader);
                }
            } else if (index == 1) {
                taskList = this.listOfTaskAdapter.fromJson(reader);
                if (taskList == null) {
                    throw Util.unexpectedNull("taskList", "taskList", reader);
                }
            }
        }
        reader.endObject();
        // Absent keys are detected only after endObject. When both keys are absent, the error
        // names signinList because it is checked first.
        if (signinList == null) {
            throw Util.missingProperty("signinList", "signinList", reader);
        }
        if (taskList != null) {
            return new BonusScreenData(signinList, taskList);
        }
        throw Util.missingProperty("taskList", "taskList", reader);
    }

    @Override
    public void toJson(JsonWriter writer, BonusScreenData value_) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("signinList");
        this.listOfSigninAdapter.toJson(writer, value_.signinList);
        writer.name("taskList");
        this.listOfTaskAdapter.toJson(writer, value_.taskList);
        writer.endObject();
    }
}
