/*
 * Reads and writes UploadCategoryImageResponse as a JSON object with two required keys: diaryId, a
 * long, and cover, a string. fromJson accepts them in either order, skips unknown keys, and fails
 * on a missing key or a JSON null. toJson writes diaryId first and then cover.
 */
package com.dornenex.toxx.data.data;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonReader.Options;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;

import kotlin.collections.EmptySet;
import unnamed.MoshiWriteHelper;
import com.squareup.moshi.internal.Util;

public final class UploadCategoryImageResponseJsonAdapter extends
    JsonAdapter<UploadCategoryImageResponse> {
  public final Options options;

  public final JsonAdapter<Long> longAdapter;

  public final JsonAdapter<String> stringAdapter;

  public UploadCategoryImageResponseJsonAdapter(Moshi moshi) {
    // Index 0 is diaryId and index 1 is cover, matching the switch cases in fromJson.
    options = Options.of("diaryId", "cover");


    // Long.TYPE requests the adapter for the primitive long type.
    longAdapter = moshi.adapter(Long.TYPE, EmptySet.INSTANCE, "diaryId");


    stringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "cover");
  }


  @Override
  public UploadCategoryImageResponse fromJson(JsonReader reader) throws IOException {
    // Boxed Long so that null can mean "not yet seen"; a primitive long would start at 0 and hide
    // a missing key.
    Long diaryId = null;
    String cover = null;
    reader.beginObject();
    while (reader.hasNext()) {
      switch (reader.selectName(options)) {
        case -1:
          // Any other name and its full value are skipped so the reader stays aligned.
          reader.skipName();
          reader.skipValue();
          break;
        case 0:
          diaryId = longAdapter.fromJson(reader);
          // A diaryId of JSON null is rejected here, separately from the missing-key error. A
          // repeated key keeps its last value.
          if (diaryId == null) {
            throw Util.unexpectedNull("diaryId", "diaryId", reader);
          }
          break;
        case 1:
          cover = stringAdapter.fromJson(reader);
          if (cover == null) {
            throw Util.unexpectedNull("cover", "cover", reader);
          }
          break;
        default:
          break;
      }
    }
    reader.endObject();
    // Checked in order, so {"cover":"x"} fails on diaryId and {"diaryId":1} fails on cover.
    if (diaryId == null) {
      throw Util.missingProperty("diaryId", "diaryId", reader);
    }
    // Unboxing is safe only after the null check above.
    long _diaryId = diaryId;
    if (cover == null) {
      throw Util.missingProperty("cover", "cover", reader);
    }
    return new UploadCategoryImageResponse(_diaryId, cover);
  }


  @Override
  public void toJson(JsonWriter writer, UploadCategoryImageResponse value) throws IOException {
    if (value == null) {
      // Null input is not written; wrap the adapter with nullSafe() for that.
      throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }
    writer.beginObject();
    writer.name("diaryId");
    // The cover value below is written with no name() call of its own, so it relies on this helper
    // emitting the cover key passed to it after the id.
    MoshiWriteHelper.writeIdAndName(value.diaryId, longAdapter, writer, "cover");
    stringAdapter.toJson(writer, value.cover);
    writer.endObject();
  }


  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder(49);
    // The capacity of 49 is exact: 21 for the prefix, 27 for UploadCategoryImageResponse and 1 for
    // ')'.
    builder.append("GeneratedJsonAdapter(").append("UploadCategoryImageResponse").append(')');
    return builder.toString();
  }
}
