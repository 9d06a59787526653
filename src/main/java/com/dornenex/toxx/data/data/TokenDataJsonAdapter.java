/*
 * Reads and writes TokenData as a JSON object with one required string key, token. fromJson
 * ignores every other key and fails when token is absent or JSON null. toJson always writes
 * exactly that one key.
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

public final class TokenDataJsonAdapter extends JsonAdapter<TokenData> {
  public final Options options;

  public final JsonAdapter<String> stringAdapter;

  public TokenDataJsonAdapter(Moshi moshi) {
    // With a single name, selectName returns 0 for token and -1 for anything else.
    options = Options.of("token");


    stringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "token");
  }


  @Override
  public TokenData fromJson(JsonReader reader) throws IOException {
    // Stays null until token is read, which lets the check after the loop detect an absent key.
    String token = null;
    reader.beginObject();
    while (reader.hasNext()) {
      switch (reader.selectName(options)) {
        case -1:
          // Any other key is dropped together with its value.
          reader.skipName();
          reader.skipValue();
          break;
        case 0:
          // If token appears twice, the last value wins.
          token = stringAdapter.fromJson(reader);
          if (token == null) {
            throw Util.unexpectedNull("token", "token", reader);
          }
          break;
        default:
          break;
      }
    }
    reader.endObject();
    // For example, {} or {"other":1} ends here with a missing-property exception.
    if (token == null) {
      throw Util.missingProperty("token", "token", reader);
    }
    return new TokenData(token);
  }


  @Override
  public void toJson(JsonWriter writer, TokenData value) throws IOException {
    if (value == null) {
      // Null cannot be written directly; callers wrap the adapter with nullSafe().
      throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }
    writer.beginObject();
    writer.name("token");
    stringAdapter.toJson(writer, value.token);
    writer.endObject();
  }


  @Override
  public String toString() {
    // A capacity of 31 fits the result exactly: 21 characters for the prefix, 9 for TokenData and
    // 1 for ')'.
    StringBuilder builder = new StringBuilder(31);
    builder.append("GeneratedJsonAdapter(").append("TokenData").append(')');
    return builder.toString();
  }
}
