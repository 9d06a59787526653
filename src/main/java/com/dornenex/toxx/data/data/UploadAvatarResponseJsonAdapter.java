/*
 * Reads and writes UploadAvatarResponse as a JSON object with one required string key, headImg.
 * fromJson scans all keys, keeps only headImg, and fails when it is missing or JSON null. toJson
 * writes the same single key.
 */
package com.dornenex.toxx.data.data;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonReader.Options;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;

import kotlin.collections.EmptySet;
import com.squareup.moshi.internal.Util;

public final class UploadAvatarResponseJsonAdapter extends JsonAdapter<UploadAvatarResponse> {
  public final Options options;

  public final JsonAdapter<String> stringAdapter;

  public UploadAvatarResponseJsonAdapter(Moshi moshi) {
    // selectName returns 0 for headImg and -1 for every other name.
    options = Options.of("headImg");


    stringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "headImg");
  }


  @Override
  public UploadAvatarResponse fromJson(JsonReader reader) throws IOException {
    // Null here after the loop means headImg never appeared.
    String headImg = null;
    reader.beginObject();
    while (reader.hasNext()) {
      switch (reader.selectName(options)) {
        case -1:
          reader.skipName();
          // An unrecognised name is skipped along with its whole value, nested structures
          // included.
          reader.skipValue();
          break;
        case 0:
          headImg = stringAdapter.fromJson(reader);
          if (headImg == null) {
            // A present headImg holding JSON null fails at once. A duplicate key keeps the last
            // value.
            throw Util.unexpectedNull("headImg", "headImg", reader);
          }
          break;
        default:
          break;
      }
    }
    reader.endObject();
    // Reached when the key was absent altogether, for example with an empty object {}.
    if (headImg == null) {
      throw Util.missingProperty("headImg", "headImg", reader);
    }
    return new UploadAvatarResponse(headImg);
  }


  @Override
  public void toJson(JsonWriter writer, UploadAvatarResponse value) throws IOException {
    if (value == null) {
      // A null argument is refused; use nullSafe() to write nulls.
      throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }
    writer.beginObject();
    writer.name("headImg");
    stringAdapter.toJson(writer, value.headImg);
    writer.endObject();
  }


  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder(42);
    // The capacity of 42 is exact: 21 for the prefix, 20 for UploadAvatarResponse and 1 for ')'.
    builder.append("GeneratedJsonAdapter(").append("UploadAvatarResponse").append(')');
    return builder.toString();
  }
}
