/*
 * Converts NoteStickerData to and from a JSON object with seven named fields. fromJson walks the
 * object once and matches each name against options by index, storing each value in a local. It
 * then builds the result through either the five-argument constructor or a reflectively found
 * defaults constructor, and afterwards assigns categoryId and tintable onto the built object.
 * toJson writes the same seven names in the same order. The three delegate adapters are fetched
 * from the Moshi instance once in the constructor and shared by every call.
 */
package com.dornenex.toxx.data.data;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.lang.reflect.Constructor;

import com.squareup.moshi.internal.Util;
import kotlin.collections.EmptySet;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ReaderSetup;
import unnamed.WriterSupport;

/**
 * GeneratedJsonAdapter for {@link NoteStickerData}.
 */
public final class NoteStickerDataJsonAdapter extends JsonAdapter<NoteStickerData> {

  /**
   * Looked up lazily the first time an input lacks "id", then reused; volatile so other threads
   * see the stored reference, and a race at worst repeats the lookup.
   */
  public volatile Constructor<NoteStickerData> cachedSyntheticConstructor;

  /**
   * Positions here are the case numbers in fromJson's switch, so reordering or inserting a name
   * requires renumbering the cases to match.
   */
  public final JsonReader.Options options = JsonReader.Options.of(
    "id",
    "stickerId",
    "thumb",
    "image",
    "repTuy",
    "categoryId",
    "tintable"
  );

  /**
   * Built for the primitive long type and shared by id, stickerId and categoryId.
   */
  public final JsonAdapter<Long> longAdapter;

  public final JsonAdapter<String> stringAdapter;

  public final JsonAdapter<Boolean> booleanAdapter;

  public NoteStickerDataJsonAdapter(Moshi moshi) {
    Intrinsics.checkNotNullParameter(moshi, "moshi");
    longAdapter = moshi.adapter(Long.TYPE, EmptySet.INSTANCE, "id");
    stringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "thumb");
    booleanAdapter = moshi.adapter(Boolean.TYPE, EmptySet.INSTANCE, "tintable");
  }

  @Override
  public NoteStickerData fromJson(JsonReader reader) throws IOException {
    try {
      // Checks the reader, begins the object and yields the default id.
      Long _id = ReaderSetup.begin(reader, "reader", 0L);
      Long stickerId = null;
      String thumb = null;
      String image = null;
      String repTuy = null;
      Long categoryId = null;
      Boolean tintable = null;
      // Bit 0 tracks "id": all bits start set and reading id clears bit 0, so -1 means id was
      // absent and 0xfffffffe (-2) means it was present.
      int _mask = -1;
      while (reader.hasNext()) {
        switch (reader.selectName(options)) {
          // A name not in options yields -1; both the name and its whole value are skipped, so
          // unknown keys are tolerated.
          case -1:
            reader.skipName();
            reader.skipValue();
            continue;
          case 0:
            // A repeated key overwrites the earlier value, while an explicit JSON null is rejected
            // rather than treated as absent.
            _id = longAdapter.fromJson(reader);
            if (_id == null) {
              throw Util.unexpectedNull("id", "id", reader);
            }
            _mask &= 0xfffffffe;
            continue;
          case 1:
            stickerId = longAdapter.fromJson(reader);
            if (stickerId == null) {
              throw Util.unexpectedNull("stickerId", "stickerId", reader);
            }
            continue;
          case 2:
            thumb = stringAdapter.fromJson(reader);
            if (thumb == null) {
              throw Util.unexpectedNull("thumb", "thumb", reader);
            }
            continue;
          case 3:
            image = stringAdapter.fromJson(reader);
            if (image == null) {
              throw Util.unexpectedNull("image", "image", reader);
            }
            continue;
          case 4:
            repTuy = stringAdapter.fromJson(reader);
            if (repTuy == null) {
              throw Util.unexpectedNull("repTuy", "repTuy", reader);
            }
            continue;
          case 5:
            categoryId = longAdapter.fromJson(reader);
            if (categoryId == null) {
              throw Util.unexpectedNull("categoryId", "categoryId", reader);
            }
            continue;
          // categoryId and tintable clear no mask bit because they are not constructor parameters;
          // they are applied after construction.
          case 6:
            tintable = booleanAdapter.fromJson(reader);
            if (tintable == null) {
              throw Util.unexpectedNull("tintable", "tintable", reader);
            }
            continue;
        }
      }
      reader.endObject();
      NoteStickerData result;
      // Example: an object containing "id":5 clears bit 0 and takes this branch, while an object
      // with no id leaves -1 and goes to the reflective path.
      if (_mask == 0xfffffffe) {
        // Every parameter with a default was read, so the primary constructor is used.
        long _idValue = _id;
        // A present-but-null value was already rejected in the loop, so null here means the key
        // never appeared, which is reported as a missing property.
        if (stickerId == null) {
          throw Util.missingProperty("stickerId", "stickerId", reader);
        }
        long _stickerId = stickerId;
        if (thumb == null) {
          throw Util.missingProperty("thumb", "thumb", reader);
        }
        if (image == null) {
          throw Util.missingProperty("image", "image", reader);
        }
        if (repTuy == null) {
          throw Util.missingProperty("repTuy", "repTuy", reader);
        }
        result = new NoteStickerData(
            _idValue,
            _stickerId,
            thumb,
            image,
            repTuy
        );
      } else {
        // Reflectively invoke the synthetic defaults constructor.
        Constructor<NoteStickerData> localConstructor = this.cachedSyntheticConstructor;
        if (localConstructor == null) {
          localConstructor = this.cachedSyntheticConstructor = NoteStickerData.class.getDeclaredConstructor(long.class, long.class, String.class, String.class, String.class, int.class, Util.DEFAULT_CONSTRUCTOR_MARKER);
          this.cachedSyntheticConstructor = localConstructor;
          Intrinsics.checkNotNullExpressionValue(localConstructor, "NoteStickerData::class.j\u2026his.constructorRef = it }");
        }
        if (stickerId == null) {
          throw Util.missingProperty("stickerId", "stickerId", reader);
        }
        long _stickerId = stickerId;
        if (thumb == null) {
          throw Util.missingProperty("thumb", "thumb", reader);
        }
        if (image == null) {
          throw Util.missingProperty("image", "image", reader);
        }
        if (repTuy == null) {
          throw Util.missingProperty("repTuy", "repTuy", reader);
        }
        // The mask tells the synthetic constructor which defaulted parameters were absent, and the
        // trailing null fills the marker parameter.
        result = localConstructor.newInstance(
            _id,
            _stickerId,
            thumb,
            image,
            repTuy,
            _mask,
            null);
        Intrinsics.checkNotNullExpressionValue(result, "localConstructor.newInst\u2026torMarker */ null\n      )");
      }
      // When a key was absent, the field keeps whatever value the constructed object already
      // holds.
      result.categoryId = categoryId == null ? result.categoryId : categoryId;
      result.tintable = tintable == null ? result.tintable : tintable;
      return result;
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  @Override
  public void toJson(JsonWriter writer, NoteStickerData value_) throws IOException {
    Intrinsics.checkNotNullParameter(writer, "writer");
    // Null input fails fast; callers needing null output must use the nullSafe wrapper that the
    // message names.
    if (value_ == null) {
      throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    // Names are written in the same order as options, so fromJson reading this output hits each
    // case once.
    writer.beginObject();
    writer.name("id");
    WriterSupport.writeLongThenName(value_.id, longAdapter, writer, "stickerId");
    WriterSupport.writeLongThenName(value_.stickerId, longAdapter, writer, "thumb");
    stringAdapter.toJson(writer, value_.thumb);
    writer.name("image");
    stringAdapter.toJson(writer, value_.image);
    writer.name("repTuy");
    stringAdapter.toJson(writer, value_.repTuy);
    writer.name("categoryId");
    WriterSupport.writeLongThenName(value_.categoryId, longAdapter, writer, "tintable");
    booleanAdapter.toJson(writer, value_.tintable);
    writer.endObject();
  }

  @Override
  public String toString() {
    Intrinsics.checkNotNullExpressionValue("GeneratedJsonAdapter(NoteStickerData)", "StringBuilder(capacity).\u2026builderAction).toString()");
    // Returns a fixed label naming the adapted type.
    return "GeneratedJsonAdapter(NoteStickerData)";
  }

  // Rethrows checked reflection exceptions without declaring them.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast is unchecked and erased, so the original throwable propagates as-is and the
    // declared return value is never produced.
    throw (T) thrown;
  }
}
