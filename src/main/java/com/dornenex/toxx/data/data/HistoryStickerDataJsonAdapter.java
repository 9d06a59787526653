/*
 * Converts HistoryStickerData to and from a JSON object with six keys. id is the only field whose
 * presence is tracked in a bit mask, and categoryId is assigned on the object after construction.
 * fromJson gathers the values into nullable locals while clearing mask bits. It then picks either
 * the plain five-argument constructor or a default-aware constructor loaded by reflection and
 * cached in constructorRef. Any throwable raised while reading, including checked reflection
 * exceptions, is rethrown unchanged through sneakyRethrow. toJson writes the six fields in the
 * order of the key table.
 */
package com.dornenex.toxx.data.data;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.internal.Util;
import unnamed.LongWriter;
import unnamed.MoshiWriteHelper;
import unnamed.NamedIntWriter;
import kotlin.collections.EmptySet;
import unnamed.ParamDefaults;

public final class HistoryStickerDataJsonAdapter
  extends JsonAdapter
{
  /**
   * Cached default-aware constructor, which stays null until the first parse that lacks id. The
   * field is volatile so that a value stored by one thread is seen by others; two threads parsing
   * at the same time may both look it up, which only repeats the same lookup.
   */
  public volatile Constructor<HistoryStickerData> constructorRef;
  public final JsonAdapter<Long> longAdapter;
  public final JsonReader.Options options;
  public final JsonAdapter<String> stringAdapter;
  public final JsonAdapter<Integer> intAdapter;
  
  public HistoryStickerDataJsonAdapter(Moshi moshi)
  {
    super();
    Intrinsics.checkNotNullParameter(moshi, "moshi");
    options = JsonReader.Options.of(new String[] { "id", "stickerId", "thumb", "image", "isUnlock", "categoryId" });
    longAdapter = moshi.adapter(Long.TYPE, EmptySet.INSTANCE, "id");
    // Obtained with "thumb" as its field name, but shared by thumb and image.
    stringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "thumb");
    intAdapter = moshi.adapter(Integer.TYPE, EmptySet.INSTANCE, "isUnlock");
  }
  
  @Override
  public Object fromJson(JsonReader reader) throws IOException {
    try
    {
      // id starts from whatever this helper returns for the placeholder 0L. That value reaches a
      // constructor only on the reflective path, where a set mask bit 0 makes the constructor use
      // its default instead.
      Long id = ParamDefaults.valueOrDefault(reader, "reader", Long.valueOf(0L));
      // All bits are set, so every parameter that has a default counts as absent until its key is
      // read. Only bit 0, for id, is ever cleared here.
      int mask = -1;
      Long stickerId = null;
      Integer isUnlock = null;
      String thumb = null;
      String image = null;
      Long categoryId = null;
      while (reader.hasNext())
      {
        switch (reader.selectName(options))
        {
        case -1: 
          reader.skipName();
          reader.skipValue();
          break;
        case 0: 
          id = longAdapter.fromJson(reader);
          if (id == null) {
            throw Util.unexpectedNull("id", "id",
              reader);
          }
          // id was present, so its constructor default is not used
          mask &= 0xFFFFFFFE;
          break;
        case 1: 
          stickerId = longAdapter.fromJson(reader);
          if (stickerId == null) {
            throw Util.unexpectedNull("stickerId", "stickerId",
              reader);
          }
          break;
        case 2: 
          thumb = stringAdapter.fromJson(reader);
          if (thumb == null) {
            throw Util.unexpectedNull("thumb", "thumb",
              reader);
          }
          break;
        case 3: 
          image = stringAdapter.fromJson(reader);
          if (image == null) {
            throw Util.unexpectedNull("image", "image",
              reader);
          }
          break;
        case 4: 
          isUnlock = intAdapter.fromJson(reader);
          if (isUnlock == null) {
            throw Util.unexpectedNull("isUnlock", "isUnlock",
              reader);
          }
          break;
        case 5: 
          // categoryId reuses longAdapter and is held aside, because it is passed to neither
          // constructor.
          categoryId = longAdapter.fromJson(reader);
          if (categoryId == null) {
            throw Util.unexpectedNull("categoryId", "categoryId",
              reader);
          }
          break;
        default: 
          break;
        }
      }
      reader.endObject();
      HistoryStickerData data;
      // -2 is -1 with only bit 0 cleared, meaning id was read, so every constructor argument is
      // known and the direct constructor is used. For example, {"id":7,...} gives mask -2 and this
      // branch, while omitting id leaves -1 and takes the reflective branch.
      if (mask == -2)
      {
        long idValue = id.longValue();
        if (stickerId == null) {
          throw Util.missingProperty("stickerId", "stickerId",
            reader);
        }
        long stickerIdValue = stickerId.longValue();
        if (thumb == null) {
          throw Util.missingProperty("thumb", "thumb",
            reader);
        }
        if (image == null) {
          throw Util.missingProperty("image", "image",
            reader);
        }
        if (isUnlock == null) {
          throw Util.missingProperty("isUnlock", "isUnlock",
            reader);
        }
        int isUnlockValue = isUnlock.intValue();
        data = new HistoryStickerData(idValue, stickerIdValue, thumb, image, isUnlockValue);
      }
      else
      {
        Constructor<HistoryStickerData> localConstructor = constructorRef;
        if (localConstructor == null)
        {
          // Kotlin's synthetic default constructor takes the five values, then the int mask, then
          // a marker parameter, which matches this parameter list.
          localConstructor = HistoryStickerData.class.getDeclaredConstructor(new Class[] { Long.TYPE, Long.TYPE, String.class, String.class, Integer.TYPE, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER });
          constructorRef = localConstructor;
          Intrinsics.checkNotNullExpressionValue(
            localConstructor, "HistoryStickerData::clas…his.constructorRef = it }");
        }
        // The required-key checks repeat on this path because the default-aware constructor still
        // needs stickerId, thumb, image and isUnlock.
        if (stickerId == null) {
          throw Util.missingProperty("stickerId", "stickerId", reader);
        }
        if (thumb == null) {
          throw Util.missingProperty("thumb", "thumb", reader);
        }
        if (image == null) {
          throw Util.missingProperty("image", "image", reader);
        }
        if (isUnlock == null) {
          throw Util.missingProperty("isUnlock", "isUnlock", reader);
        }
        // The mask is passed as built, and the trailing null fills the marker parameter.
        HistoryStickerData created = localConstructor.newInstance(new Object[] { id, Long.valueOf(stickerId.longValue()), thumb, image, Integer.valueOf(isUnlock.intValue()), Integer.valueOf(mask), null });
        Intrinsics.checkNotNullExpressionValue(created, "localConstructor.newInst…torMarker */ null\n      )");
        data = created;
      }
      // categoryId is overwritten only when its key was present; otherwise the value the
      // constructor set is kept.
      data.categoryId = categoryId == null ? data.categoryId : categoryId.longValue();
      return data;
    }
    catch (Throwable thrown)
    {
      // sneakyRethrow throws before it returns, so the throw keyword here only satisfies the
      // compiler.
      throw sneakyRethrow(thrown);
    }
  }
  
  @Override
  public void toJson(JsonWriter writer, Object value)
    throws IOException
  {
    HistoryStickerData historyStickerData = (HistoryStickerData)value;
    Intrinsics.checkNotNullParameter(writer, "writer");
    Objects.requireNonNull(historyStickerData, "value_ was null! Wrap in .nullSafe() to write nullable values.");
    writer.beginObject();
    writer.name("id");
    // Each helper receives the next key to name, so only id, image and isUnlock are named with
    // writer.name in this method.
    MoshiWriteHelper.write(historyStickerData.id, longAdapter, writer, "stickerId");
    MoshiWriteHelper.write(historyStickerData.stickerId, longAdapter, writer, "thumb");
    stringAdapter.toJson(writer, historyStickerData.thumb);
    writer.name("image");
    stringAdapter.toJson(writer, historyStickerData.image);
    writer.name("isUnlock");
    NamedIntWriter.write(historyStickerData.isUnlock, intAdapter, writer, "categoryId");
    // categoryId is the last field, so its helper is given no next key.
    LongWriter.write(historyStickerData.categoryId, longAdapter, writer);
  }
  
  @Override
  public String toString()
  {
    Intrinsics.checkNotNullExpressionValue("GeneratedJsonAdapter(HistoryStickerData)", "StringBuilder(capacity).…builderAction).toString()");
    return "GeneratedJsonAdapter(HistoryStickerData)";
  }
  
  // Rethrows checked exceptions from reflection without declaring them
  private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown)
    throws T
  {
    // The cast to T is erased at run time, so the original throwable is thrown as it is, without
    // wrapping.
    throw (T) thrown;
  }
}
