/*
 * Converts JSON objects to and from TimerStyleDetailData.CountdownRect using Moshi. The
 * constructor fixes the six key names and gets one adapter per value type, and each adapter is
 * shared by every field of that type. fromJson accepts the keys in any order and holds each value
 * in a nullable local. It then requires all six keys before calling the constructor. toJson writes
 * the keys back in the fixed order coordinate, fontMaxSize, fontMinSize, fontColor, shadowSwitch,
 * shadowColor.
 */
package com.dornenex.toxx.data.data;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonReader.Options;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.io.IOException;
import java.util.List;

import kotlin.collections.EmptySet;
import unnamed.JsonWriterHelper;
import com.squareup.moshi.internal.Util;

public final class TimerStyleDetailData_CountdownRectJsonAdapter extends JsonAdapter<TimerStyleDetailData.CountdownRect> {
  /**
   * Key table whose order sets the index selectName returns in fromJson, from 0 for coordinate to
   * 5 for shadowColor, so reordering these strings means renumbering the switch cases to match.
   */
  public final Options options;

  public final JsonAdapter<List<Float>> listAdapter;

  public final JsonAdapter<Integer> intAdapter;

  public final JsonAdapter<String> stringAdapter;

  public TimerStyleDetailData_CountdownRectJsonAdapter(Moshi moshi) {
    options = Options.of("coordinate", "fontMaxSize", "fontMinSize", "fontColor",
                         "shadowSwitch", "shadowColor");


    listAdapter = moshi.adapter(Types.newParameterizedType(List.class, Float.class),
                                EmptySet.INSTANCE, "coordinate");


    // Although it is requested under fontMaxSize, this one int adapter also reads and writes
    // fontMinSize and shadowSwitch.
    intAdapter = moshi.adapter(Integer.TYPE, EmptySet.INSTANCE, "fontMaxSize");


    // The same string adapter also serves shadowColor.
    stringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "fontColor");
  }


  @Override
  public TimerStyleDetailData.CountdownRect fromJson(JsonReader reader) throws IOException {
    // Every local starts null, and the ints are boxed, so that after the loop a null means the key
    // never appeared.
    List<Float> coordinate = null;
    Integer fontMaxSize = null;
    Integer fontMinSize = null;
    String fontColor = null;
    Integer shadowSwitch = null;
    String shadowColor = null;
    reader.beginObject();
    while (reader.hasNext()) {
      switch (reader.selectName(options)) {
        case -1:
          // For an unknown key, the name and its whole value are both skipped, even a nested
          // object or array, so the reader stays lined up on the next key.
          reader.skipName();
          reader.skipValue();
          break;
        case 0:
          coordinate = listAdapter.fromJson(reader);
          // A key that is present but holds JSON null fails here, which is a separate error from
          // the missing-key one after the loop. If a key repeats, the later value overwrites the
          // earlier one.
          if (coordinate == null) {
            throw Util.unexpectedNull("coordinate", "coordinate", reader);
          }
          break;
        case 1:
          fontMaxSize = intAdapter.fromJson(reader);
          if (fontMaxSize == null) {
            throw Util.unexpectedNull("fontMaxSize", "fontMaxSize", reader);
          }
          break;
        case 2:
          fontMinSize = intAdapter.fromJson(reader);
          if (fontMinSize == null) {
            throw Util.unexpectedNull("fontMinSize", "fontMinSize", reader);
          }
          break;
        case 3:
          fontColor = stringAdapter.fromJson(reader);
          if (fontColor == null) {
            throw Util.unexpectedNull("fontColor", "fontColor", reader);
          }
          break;
        case 4:
          shadowSwitch = intAdapter.fromJson(reader);
          if (shadowSwitch == null) {
            throw Util.unexpectedNull("shadowSwitch", "shadowSwitch", reader);
          }
          break;
        case 5:
          shadowColor = stringAdapter.fromJson(reader);
          if (shadowColor == null) {
            throw Util.unexpectedNull("shadowColor", "shadowColor", reader);
          }
          break;
        default:
          break;
      }
    }
    reader.endObject();
    // Every key is required, and the first absent one in this check order ends parsing. For
    // example, {"coordinate":[1,2]} alone fails on fontMaxSize.
    if (coordinate == null) {
      throw Util.missingProperty("coordinate", "coordinate", reader);
    }
    if (fontMaxSize == null) {
      throw Util.missingProperty("fontMaxSize", "fontMaxSize", reader);
    }
    // Unboxing is safe only because the check above runs first; unboxing earlier would turn a
    // missing key into a NullPointerException.
    int _fontMaxSize = fontMaxSize;
    if (fontMinSize == null) {
      throw Util.missingProperty("fontMinSize", "fontMinSize", reader);
    }
    int _fontMinSize = fontMinSize;
    if (fontColor == null) {
      throw Util.missingProperty("fontColor", "fontColor", reader);
    }
    if (shadowSwitch == null) {
      throw Util.missingProperty("shadowSwitch", "shadowSwitch", reader);
    }
    int _shadowSwitch = shadowSwitch;
    if (shadowColor == null) {
      throw Util.missingProperty("shadowColor", "shadowColor", reader);
    }
    return new TimerStyleDetailData.CountdownRect(coordinate, _fontMaxSize, _fontMinSize, fontColor,
                                                  _shadowSwitch, shadowColor);
  }


  @Override
  public void toJson(JsonWriter writer, TimerStyleDetailData.CountdownRect value) throws IOException {
    if (value == null) {
      // A null value is refused outright; to write null, callers wrap the adapter with nullSafe().
      throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }
    writer.beginObject();
    writer.name("coordinate");
    listAdapter.toJson(writer, value.coordinate);
    writer.name("fontMaxSize");
    // The helper is also handed the next key: each value after a helper call is written with no
    // name() call of its own, so this chain depends on the helper emitting the key passed to it.
    JsonWriterHelper.writeIntThenName(value.fontMaxSize, intAdapter, writer, "fontMinSize");
    JsonWriterHelper.writeIntThenName(value.fontMinSize, intAdapter, writer, "fontColor");
    // Follows the helper call directly, which was given the fontColor key.
    stringAdapter.toJson(writer, value.fontColor);
    writer.name("shadowSwitch");
    JsonWriterHelper.writeIntThenName(value.shadowSwitch, intAdapter, writer, "shadowColor");
    stringAdapter.toJson(writer, value.shadowColor);
    writer.endObject();
  }


  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder(36);
    // Gives the text GeneratedJsonAdapter(TimerStyleDetailData.CountdownRect) when the adapter is
    // printed.
    builder.append("GeneratedJsonAdapter(").append("TimerStyleDetailData.CountdownRect").append(')');
    return builder.toString();
  }
}
