/*
 * Converts JSON objects to and from TimerStyleDetailData.TitleRect with Moshi over five required
 * keys: coordinate, fontSize, fontColor, shadowSwitch and shadowColor. The constructor builds the
 * key table and three shared adapters, one each for the float list, int and string types. fromJson
 * collects the fields in any order and builds the object only when all five are present and
 * non-null. toJson emits the keys in table order.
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

public final class TimerStyleDetailData_TitleRectJsonAdapter extends JsonAdapter<TimerStyleDetailData.TitleRect> {
  /**
   * The switch in fromJson depends on this order: index 0 is coordinate and index 4 is
   * shadowColor.
   */
  public final Options options;

  public final JsonAdapter<List<Float>> listAdapter;

  public final JsonAdapter<Integer> intAdapter;

  public final JsonAdapter<String> stringAdapter;

  public TimerStyleDetailData_TitleRectJsonAdapter(Moshi moshi) {
    options = Options.of("coordinate", "fontSize", "fontColor", "shadowSwitch",
                         "shadowColor");


    listAdapter = moshi.adapter(Types.newParameterizedType(List.class, Float.class),
                                EmptySet.INSTANCE, "coordinate");


    // Shared by fontSize and shadowSwitch.
    intAdapter = moshi.adapter(Integer.TYPE, EmptySet.INSTANCE, "fontSize");


    // Shared by fontColor and shadowColor.
    stringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "fontColor");
  }


  @Override
  public TimerStyleDetailData.TitleRect fromJson(JsonReader reader) throws IOException {
    // Nullable locals, with the ints boxed, record whether each key was seen; a value left null
    // fails the checks after the loop.
    List<Float> coordinate = null;
    Integer fontSize = null;
    String fontColor = null;
    Integer shadowSwitch = null;
    String shadowColor = null;
    reader.beginObject();
    while (reader.hasNext()) {
      switch (reader.selectName(options)) {
        case -1:
          // Skipping both the name and the value keeps the reader positioned correctly past an
          // unrecognised key of any shape.
          reader.skipName();
          reader.skipValue();
          break;
        case 0:
          coordinate = listAdapter.fromJson(reader);
          // An explicit JSON null is an error for every field. A repeated key is overwritten by
          // its later occurrence.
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
    // All five keys must be present; parsing stops at the first missing one in this order.
    if (coordinate == null) {
      throw Util.missingProperty("coordinate", "coordinate", reader);
    }
    if (fontSize == null) {
      throw Util.missingProperty("fontSize", "fontSize", reader);
    }
    // Safe to unbox only after the check above.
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
    return new TimerStyleDetailData.TitleRect(coordinate, _fontSize, fontColor, _shadowSwitch, shadowColor);
  }


  @Override
  public void toJson(JsonWriter writer, TimerStyleDetailData.TitleRect value) throws IOException {
    if (value == null) {
      // A null argument is rejected; nullable output needs the nullSafe() wrapper.
      throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }
    writer.beginObject();
    writer.name("coordinate");
    listAdapter.toJson(writer, value.coordinate);
    writer.name("fontSize");
    // The helper writes fontSize and is given fontColor as the following key, which is why no
    // name("fontColor") call appears before the string below.
    JsonWriterHelper.writeIntThenName(value.fontSize, intAdapter, writer, "fontColor");
    stringAdapter.toJson(writer, value.fontColor);
    writer.name("shadowSwitch");
    // Supplies the shadowColor key for the final value.
    JsonWriterHelper.writeIntThenName(value.shadowSwitch, intAdapter, writer, "shadowColor");
    stringAdapter.toJson(writer, value.shadowColor);
    writer.endObject();
  }


  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder(36);
    // Yields GeneratedJsonAdapter(TimerStyleDetailData.TitleRect).
    builder.append("GeneratedJsonAdapter(").append("TimerStyleDetailData.TitleRect").append(')');
    return builder.toString();
  }
}
