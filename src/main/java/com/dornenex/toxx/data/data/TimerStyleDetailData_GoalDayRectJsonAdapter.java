/*
 * Converts JSON objects to and from TimerStyleDetailData.GoalDayRect with Moshi, using five
 * required keys. One list adapter, one int adapter and one string adapter are made up front and
 * reused across fields of the same type. fromJson gathers values in any key order and rejects JSON
 * nulls and missing keys. toJson writes the five keys in a fixed order.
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

public final class TimerStyleDetailData_GoalDayRectJsonAdapter extends JsonAdapter<TimerStyleDetailData.GoalDayRect> {
  /**
   * selectName returns positions in this list, 0 for coordinate through 4 for shadowColor, and the
   * switch in fromJson is numbered to match.
   */
  public final Options options;

  public final JsonAdapter<List<Float>> listAdapter;

  public final JsonAdapter<Integer> intAdapter;

  public final JsonAdapter<String> stringAdapter;

  public TimerStyleDetailData_GoalDayRectJsonAdapter(Moshi moshi) {
    options = Options.of("coordinate", "fontSize", "fontColor", "shadowSwitch",
                         "shadowColor");


    listAdapter = moshi.adapter(Types.newParameterizedType(List.class, Float.class),
                                EmptySet.INSTANCE, "coordinate");


    // This single int adapter handles both fontSize and shadowSwitch.
    intAdapter = moshi.adapter(Integer.TYPE, EmptySet.INSTANCE, "fontSize");


    // Also used for shadowColor.
    stringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "fontColor");
  }


  @Override
  public TimerStyleDetailData.GoalDayRect fromJson(JsonReader reader) throws IOException {
    // A local still null after the loop means its key was never seen; this is why fontSize and
    // shadowSwitch are boxed Integers rather than ints.
    List<Float> coordinate = null;
    Integer fontSize = null;
    String fontColor = null;
    Integer shadowSwitch = null;
    String shadowColor = null;
    reader.beginObject();
    while (reader.hasNext()) {
      switch (reader.selectName(options)) {
        case -1:
          // Names outside the table are discarded together with their complete values, so extra
          // keys do not break parsing.
          reader.skipName();
          reader.skipValue();
          break;
        case 0:
          coordinate = listAdapter.fromJson(reader);
          // A JSON null under a known key throws immediately. A duplicate key keeps only its last
          // value.
          if (coordinate == null) {
            throw Util.unexpectedNull("coordinate", "coordinate", reader);
          }
          break;
        case 1:
          fontSize = intAdapter.fromJson(reader);
          if (fontSize == null) {
            throw Util.unexpectedNull("fontSize", "fontSize", reader);
          }
          break;
        case 2:
          fontColor = stringAdapter.fromJson(reader);
          if (fontColor == null) {
            throw Util.unexpectedNull("fontColor", "fontColor", reader);
          }
          break;
        case 3:
          shadowSwitch = intAdapter.fromJson(reader);
          if (shadowSwitch == null) {
            throw Util.unexpectedNull("shadowSwitch", "shadowSwitch", reader);
          }
          break;
        case 4:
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
    // The checks run in key order, and the first missing key is the one reported. For example, an
    // empty object {} fails on coordinate.
    if (coordinate == null) {
      throw Util.missingProperty("coordinate", "coordinate", reader);
    }
    if (fontSize == null) {
      throw Util.missingProperty("fontSize", "fontSize", reader);
    }
    // Converting to int here relies on the null check just above.
    int _fontSize = fontSize;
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
    return new TimerStyleDetailData.GoalDayRect(coordinate, _fontSize, fontColor, _shadowSwitch, shadowColor);
  }


  @Override
  public void toJson(JsonWriter writer, TimerStyleDetailData.GoalDayRect value) throws IOException {
    if (value == null) {
      // Writing null is not supported directly; the message points callers to nullSafe().
      throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }
    writer.beginObject();
    writer.name("coordinate");
    listAdapter.toJson(writer, value.coordinate);
    writer.name("fontSize");
    // The fontColor value below gets no name() call of its own, so it relies on this helper
    // writing the key passed as its last argument.
    JsonWriterHelper.writeIntThenName(value.fontSize, intAdapter, writer, "fontColor");
    stringAdapter.toJson(writer, value.fontColor);
    writer.name("shadowSwitch");
    // Same pattern: the shadowColor key comes from this call.
    JsonWriterHelper.writeIntThenName(value.shadowSwitch, intAdapter, writer, "shadowColor");
    stringAdapter.toJson(writer, value.shadowColor);
    writer.endObject();
  }


  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder(36);
    // Text shown when the adapter is printed:
    // GeneratedJsonAdapter(TimerStyleDetailData.GoalDayRect).
    builder.append("GeneratedJsonAdapter(").append("TimerStyleDetailData.GoalDayRect").append(')');
    return builder.toString();
  }
}
