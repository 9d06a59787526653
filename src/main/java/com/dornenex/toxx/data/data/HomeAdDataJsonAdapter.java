/*
 * Reads and writes HomeAdData as a JSON object with the keys showNoteId, image, jumpType and
 * jumpContent. The constructor gets one Moshi adapter per value type, shared by every field of
 * that type, so image and jumpContent both use stringAdapter. fromJson gathers values in any key
 * order into nullable locals through a nested if-else on the selectName index. It then checks that
 * all four were seen before calling the HomeAdData constructor. toJson writes the same four keys
 * in declaration order inside one object.
 */
package com.dornenex.toxx.data.data;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.internal.Util;
import unnamed.MoshiWriteHelper;
import unnamed.NamedIntWriter;
import kotlin.collections.EmptySet;

public final class HomeAdDataJsonAdapter
  extends JsonAdapter
{
  public final JsonAdapter<Long> longAdapter;
  public final JsonReader.Options options;
  public final JsonAdapter<String> stringAdapter;
  public final JsonAdapter<Integer> intAdapter;
  
  public HomeAdDataJsonAdapter(Moshi moshi)
  {
    super();
    Intrinsics.checkNotNullParameter(moshi, "moshi");
    options = JsonReader.Options.of(new String[] { "showNoteId", "image", "jumpType", "jumpContent" });
    longAdapter = moshi.adapter(Long.TYPE, EmptySet.INSTANCE, "showNoteId");
    stringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "image");
    intAdapter = moshi.adapter(Integer.TYPE, EmptySet.INSTANCE, "jumpType");
  }
  
  @Override
  public Object fromJson(JsonReader reader)
    throws IOException
  {
    Intrinsics.checkNotNullParameter(reader, "reader");
    reader.beginObject();
    Long showNoteId = null;
    String image = null;
    String jumpContent = null;
    Integer jumpType = null;
    while (reader.hasNext())
    {
      // The index is the key's position in options (0 showNoteId, 1 image, 2 jumpType, 3
      // jumpContent), or -1 for a key that is not listed. The nested branches below test these
      // values from the outside in.
      int index = reader.selectName(options);
      if (index != -1) {
        if (index != 0)
        {
          if (index != 1)
          {
            Integer readJumpType;
            if (index != 2)
            {
              // With four keys in options, only index 3 can reach this test.
              if (index == 3)
              {
                jumpContent = (String)stringAdapter.fromJson(reader);
                if (jumpContent == null) {
                  throw Util.unexpectedNull("jumpContent", "jumpContent", reader);
                }
              }
            }
            else
            {
              readJumpType = (Integer)intAdapter.fromJson(reader);
              if (readJumpType == null) {
                throw Util.unexpectedNull("jumpType","jumpType", reader);
              }
              jumpType = readJumpType;
            }
          }
          else
          {
            image = (String)stringAdapter.fromJson(reader);
            if (image == null) {
              throw Util.unexpectedNull("image","image", reader);
            }
          }
        }
        else
        {
          // An explicit JSON null throws at once, separately from the missing-key check after the
          // loop.
          Long readShowNoteId = (Long)longAdapter.fromJson(reader);
          if (readShowNoteId == null) {
            throw Util.unexpectedNull("showNoteId", "showNoteId",
              reader);
          }
          showNoteId = readShowNoteId;
        }
      }
      else
      {
        // An unknown key is skipped together with its whole value, so extra fields do not fail the
        // parse.
        reader.skipName();
        reader.skipValue();
      }
    }
    reader.endObject();
    // Missing keys are reported one at a time in declaration order. For example, {"jumpType":1}
    // fails on showNoteId even though image and jumpContent are also absent.
    if (showNoteId == null) {
      throw Util.missingProperty("showNoteId", "showNoteId", reader);
    }
    long showNoteIdValue = showNoteId.longValue();
    if (image == null) {
      throw Util.missingProperty("image", "image", reader);
    }
    if (jumpType == null) {
      throw Util.missingProperty("jumpType", "jumpType", reader);
    }
    int jumpTypeValue = jumpType.intValue();
    if (jumpContent != null) {
      return new HomeAdData(showNoteIdValue, image, jumpTypeValue, jumpContent);
    }
    throw Util.missingProperty("jumpContent", "jumpContent", reader);
  }
  
  @Override
  public void toJson(JsonWriter writer, Object value)
    throws IOException
  {
    HomeAdData homeAdData = (HomeAdData)value;
    Intrinsics.checkNotNullParameter(writer, "writer");
    Objects.requireNonNull(homeAdData, "value_ was null! Wrap in .nullSafe() to write nullable values.");
    writer.beginObject();
    writer.name("showNoteId");
    // The helper is handed the next key, "image", so the image value below needs no writer.name
    // call.
    MoshiWriteHelper.write(homeAdData.showNoteId, longAdapter, writer, "image");
    stringAdapter.toJson(writer, homeAdData.image);
    writer.name("jumpType");
    // Following the same pattern, the helper names "jumpContent" before that string is written on
    // the next line.
    NamedIntWriter.write(homeAdData.jumpType, intAdapter, writer, "jumpContent");
    stringAdapter.toJson(writer, homeAdData.jumpContent);
    writer.endObject();
  }
  
  @Override
  public String toString()
  {
    // The check is made on a constant literal and never throws, so the method always returns the
    // same fixed label.
    Intrinsics.checkNotNullExpressionValue("GeneratedJsonAdapter(HomeAdData)", "StringBuilder(capacity).…builderAction).toString()");
    return "GeneratedJsonAdapter(HomeAdData)";
  }
}
