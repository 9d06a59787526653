/*
 * Converts between a JSON object and BonusScreenData.Task with Moshi, covering nine keys. The
 * constructor prepares the key table and one adapter each for long, int and String, which both
 * directions then reuse without changing them. fromJson reads the keys in any order, ignores
 * unknown keys, and requires all nine to be present and non-null. toJson writes them back in table
 * order, chaining each helper call with the name of the following key.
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

public final class BonusScreenData_TaskJsonAdapter extends JsonAdapter {
    /**
     * Index in this table equals the case label in fromJson: taskId is 0, isReceive is 8.
     */
    public final JsonReader.Options options;
    public final JsonAdapter<Long> longAdapter;
    /**
     * Shared by taskType, taskNum, finishTaskNum, gold and isReceive.
     */
    public final JsonAdapter<Integer> intAdapter;
    /**
     * Shared by title, description and icon.
     */
    public final JsonAdapter<String> stringAdapter;

    /**
     * Adapters are resolved once here rather than per call, so each fromJson and toJson call does
     * no Moshi lookups.
     */
    public BonusScreenData_TaskJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.options = JsonReader.Options.of("taskId", "taskType", "taskNum", "finishTaskNum", "title", "description", "icon", "gold", "isReceive");
        Class longType = Long.TYPE;
        EmptySet annotations = EmptySet.INSTANCE;
        this.longAdapter = moshi.adapter(longType, annotations, "taskId");
        this.intAdapter = moshi.adapter(Integer.TYPE, annotations, "taskType");
        this.stringAdapter = moshi.adapter(String.class, annotations, "title");
    }

    /**
     * Produces "GeneratedJsonAdapter(BonusScreenData.Task)", which identifies this adapter in
     * diagnostics.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(36);
        sb.append("GeneratedJsonAdapter(");
        sb.append("BonusScreenData.Task");
        sb.append(')');
        String result = sb.toString();
        Intrinsics.checkNotNullExpressionValue(result, "StringBuilder(capacity).…builderAction).toString()");
        return result;
    }

    /**
     * Consumes exactly one JSON object from the reader and returns a new Task; any missing or null
     * field aborts with a JsonDataException from Moshi's Util before construction.
     */
    @Override
    public Object fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        // Each field is boxed so null can mark "not yet read"; primitives would leave no way to
        // tell a missing key from a zero.
        Long taskId = null;
        Integer taskType = null;
        Integer taskNum = null;
        Integer finishTaskNum = null;
        Integer gold = null;
        String title = null;
        String description = null;
        String icon = null;
        Integer isReceive = null;
        while (reader.hasNext()) {
            // selectName matches the next key against the prepared table without allocating a
            // String for known names.
            switch (reader.selectName(this.options)) {
                // Unknown key: skipName and skipValue drop the pair, including nested objects or
                // arrays, so extra server fields do not break parsing.
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    taskId = this.longAdapter.fromJson(reader);
                    // Each case checks for an explicit null immediately, while the reader still
                    // points near the offending key, so the error path names the right location.
                    if (taskId == null) {
                        throw Util.unexpectedNull("taskId", "taskId", reader);
                    }
                    break;
                case 1:
                    taskType = this.intAdapter.fromJson(reader);
                    if (taskType == null) {
                        throw Util.unexpectedNull("taskType", "taskType", reader);
                    }
                    break;
                case 2:
                    taskNum = this.intAdapter.fromJson(reader);
                    if (taskNum == null) {
                        throw Util.unexpectedNull("taskNum", "taskNum", reader);
                    }
                    break;
                case 3:
                    finishTaskNum = this.intAdapter.fromJson(reader);
                    if (finishTaskNum == null) {
                        throw Util.unexpectedNull("finishTaskNum", "finishTaskNum", reader);
                    }
                    break;
                case 4:
                    title = this.stringAdapter.fromJson(reader);
                    if (title == null) {
                        throw Util.unexpectedNull("title", "title", reader);
                    }
                    break;
                case 5:
                    description = this.stringAdapter.fromJson(reader);
                    if (description == null) {
                        throw Util.unexpectedNull("description", "description", reader);
                    }
                    break;
                case 6:
                    icon = this.stringAdapter.fromJson(reader);
                    if (icon == null) {
                        throw Util.unexpectedNull("icon", "icon", reader);
                    }
                    break;
                case 7:
                    gold = this.intAdapter.fromJson(reader);
                    if (gold == null) {
                        throw Util.unexpectedNull("gold", "gold", reader);
                    }
                    break;
                case 8:
                    isReceive = this.intAdapter.fromJson(reader);
                    if (isReceive == null) {
                        throw Util.unexpectedNull("isReceive", "isReceive", reader);
                    }
                    break;
            }
        }
        // endObject must come before the required-field checks so the reader has consumed the
        // whole object even when a check then throws.
        reader.endObject();
        // Checks run in constructor-argument order; for example an object with only taskId and
        // title fails first on taskType.
        if (taskId == null) {
            throw Util.missingProperty("taskId", "taskId", reader);
        }
        long taskIdValue = taskId.longValue();
        if (taskType == null) {
            throw Util.missingProperty("taskType", "taskType", reader);
        }
        int taskTypeValue = taskType.intValue();
        if (taskNum == null) {
            throw Util.missingProperty("taskNum", "taskNum", reader);
        }
        int taskNumValue = taskNum.intValue();
        if (finishTaskNum == null) {
            throw Util.missingProperty("finishTaskNum", "finishTaskNum", reader);
        }
        int finishTaskNumValue = finishTaskNum.intValue();
        if (title == null) {
            throw Util.missingProperty("title", "title", reader);
        }
        if (description == null) {
            throw Util.missingProperty("description", "description", reader);
        }
        if (icon == null) {
            throw Util.missingProperty("icon", "icon", reader);
        }
        if (gold == null) {
            throw Util.missingProperty("gold", "gold", reader);
        }
        int goldValue = gold.intValue();
        // The Task is built only on the path where every one of the nine values is non-null;
        // otherwise missingProperty for isReceive is thrown.
        if (isReceive != null) {
            return new BonusScreenData.Task(taskIdValue, taskTypeValue, taskNumValue, finishTaskNumValue, title, description, icon, goldValue, isReceive.intValue());
        }
        throw Util.missingProperty("isReceive", "isReceive", reader);
    }

    /**
     * Writes one complete object for a non-null Task; it casts first, so other types fail with
     * ClassCastException.
     */
    @Override
    public void toJson(JsonWriter writer, Object value) throws IOException {
        BonusScreenData.Task task = (BonusScreenData.Task) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        // Null values must be handled by a nullSafe() wrapper around this adapter.
        Objects.requireNonNull(task, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("taskId");
        // The first key is named directly; every helper call after that receives the key for the
        // following value, so moving a field means changing two adjacent calls.
        MoshiWriteHelper.writeIdAndName(task.taskId, this.longAdapter, writer, "taskType");
        IntWriteHelper.writeValueAndName(task.taskType, this.intAdapter, writer, "taskNum");
        IntWriteHelper.writeValueAndName(task.taskNum, this.intAdapter, writer, "finishTaskNum");
        IntWriteHelper.writeValueAndName(task.finishTaskNum, this.intAdapter, writer, "title");
        // String fields need an explicit writer.name call for the key after them because the
        // string adapter writes only the value.
        this.stringAdapter.toJson(writer, task.title);
        writer.name("description");
        this.stringAdapter.toJson(writer, task.description);
        writer.name("icon");
        this.stringAdapter.toJson(writer, task.icon);
        writer.name("gold");
        IntWriteHelper.writeValueAndName(task.gold, this.intAdapter, writer, "isReceive");
        IntEndWriteHelper.writeLastValue(task.isReceive, this.intAdapter, writer);
    }
}
