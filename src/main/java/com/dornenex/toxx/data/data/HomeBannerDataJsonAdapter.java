/*
 * Serializes HomeBannerData as a JSON object with the keys bannerId, preview, jumpType and
 * jumpContent, and parses it back. The constructor fetches one Moshi adapter for each of long,
 * String and int, and both string fields use the single stringAdapter. fromJson walks the object's
 * keys in any order, stores each recognized value in a nullable local, and builds the object only
 * once all four are known. toJson emits the four keys in declaration order between beginObject and
 * endObject.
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

public final class HomeBannerDataJsonAdapter
  extends JsonAdapter
{
  public final JsonAdapter<Long> longAdapter;
  public final JsonReader.Options options;
  public final JsonAdapter<String> stringAdapter;
  public final JsonAdapter<Integer> intAdapter;
  
  public HomeBannerDataJsonAdapter(Moshi moshi)
  {
    super();
    Intrinsics.checkNotNullParameter(moshi, "moshi");
    // Array order fixes the indices used in fromJson: 0 bannerId, 1 preview, 2 jumpType, 3
    // jumpContent.
    options = JsonReader.Options.of(new String[] { "bannerId", "preview", "jumpType", "jumpContent" });
    longAdapter = moshi.adapter(Long.TYPE, EmptySet.INSTANCE, "bannerId");
    stringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "preview");
    intAdapter = moshi.adapter(Integer.TYPE, EmptySet.INSTANCE, "jumpType");
  }
  
  @Override
  public Object fromJson(JsonReader reader)
    throws IOException
  {
    Intrinsics.checkNotNullParameter(reader, "reader");
    reader.beginObject();
    Long bannerId = null;
    String preview = null;
    String jumpContent = null;
    Integer jumpType = null;
    while (reader.hasNext())
    {
      // selectName gives the matched key's position in options, or -1 when the key is not listed.
      int index = reader.selectName(options);
      if (index != -1) {
        if (index != 0)
        {
          if (index != 1)
          {
            Integer readJumpType;
            if (index != 2)
            {
              // Only index 3 can reach this test, because options holds four keys.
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
                throw Util.unexpectedNull("jumpType",  "jumpType", reader);
              }
              jumpType = readJumpType;
            }
          }
          else
          {
            preview = (String)stringAdapter.fromJson(reader);
            if (preview == null) {
              throw Util.unexpectedNull("preview", "preview", reader);
            }
          }
        }
        else
        {
          // An explicit JSON null throws immediately, which differs from an absent key, reported
          // after the loop ends.
          Long readBannerId = (Long)longAdapter.fromJson(reader);
          if (readBannerId == null) {
            throw Util.unexpectedNull("bannerId",  "bannerId", reader);
          }
          bannerId = readBannerId;
        }
      }
      else
      {
        // An unlisted key is consumed along with its entire value, so unexpected fields are
        // ignored rather than failing the read.
        reader.skipName();
        reader.skipValue();
      }
    }
    reader.endObject();
    // Absent keys are reported in declaration order, first one only; for example
    // {"preview":"p","jumpContent":"c"} fails on bannerId, not jumpType.
    if (bannerId == null) {
      throw Util.missingProperty("bannerId", "bannerId", reader);
    }
    long bannerIdValue = bannerId.longValue();
    if (preview == null) {
      throw Util.missingProperty("preview", "preview", reader);
    }
    if (jumpType == null) {
      throw Util.missingProperty("jumpType", "jumpType", reader);
    }
    int jumpTypeValue = jumpType.intValue();
    if (jumpContent != null) {
      return new HomeBannerData(bannerIdValue, preview, jumpTypeValue, jumpContent);
    }
    throw Util.missingProperty("jumpContent", "jumpContent", reader);
  }
  
  @Override
  public void toJson(JsonWriter writer, Object value)
    throws IOException
  {
    HomeBannerData homeBannerData = (HomeBannerData)value;
    Intrinsics.checkNotNullParameter(writer, "writer");
    Objects.requireNonNull(homeBannerData, "value_ was null! Wrap in .nullSafe() to write nullable values.");
    writer.beginObject();
    writer.name("bannerId");
    // The helper gets the next key, "preview", which is why no writer.name("preview") call appears
    // before the following line.
    MoshiWriteHelper.write(homeBannerData.bannerId, longAdapter, writer, "preview");
    stringAdapter.toJson(writer, homeBannerData.preview);
    writer.name("jumpType");
    // As with bannerId, the helper is given "jumpContent", so that value is written right after
    // without its own name call.
    NamedIntWriter.write(homeBannerData.jumpType, intAdapter, writer, "jumpContent");
    stringAdapter.toJson(writer, homeBannerData.jumpContent);
    writer.endObject();
  }
  
  @Override
  public String toString()
  {
    // Checking a constant literal never throws, so this method always returns the same fixed
    // label.
    Intrinsics.checkNotNullExpressionValue("GeneratedJsonAdapter(HomeBannerData)", "StringBuilder(capacity).…builderAction).toString()");
    return "GeneratedJsonAdapter(HomeBannerData)";
  }
}
