/*
 * Reads and writes UploadTimerImageResponse as a JSON object with members "countdownId", "bgImage"
 * and "textColor". fromJson collects the three members into nullable locals in a single pass over
 * the object and skips unknown names along with their values. Only after the closing brace does it
 * check that each member was present, then it constructs the response. toJson emits the members in
 * the same order. A long adapter and one shared string adapter, both obtained from Moshi in the
 * constructor, convert the individual values.
 */
package com.dornenex.toxx.data.data;

import java.io.IOException;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.util.Objects;

import kotlin.collections.EmptySet;
import kotlin.jvm.internal.Intrinsics;
import unnamed.MoshiReadHelper;
import unnamed.MoshiWriteHelper;

public final class UploadTimerImageResponseJsonAdapter extends JsonAdapter {
   /**
    * Positions matter: 0 is countdownId, 1 is bgImage and 2 is textColor, matching the branches
    * below.
    */
   public final JsonReader.Options options = JsonReader.Options.of("countdownId", "bgImage", "textColor");
   public final JsonAdapter<Long> longAdapter;
   public final JsonAdapter<String> stringAdapter;

   public UploadTimerImageResponseJsonAdapter(Moshi moshi) {
      super();
      Intrinsics.checkNotNullParameter(moshi, "moshi");
      this.longAdapter = moshi.adapter(long.class, EmptySet.INSTANCE, "countdownId");
      this.stringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "bgImage");
   }

   @Override
   public Object fromJson(JsonReader reader) throws IOException {
      Intrinsics.checkNotNullParameter(reader, "reader");
      reader.beginObject();
      // Boxed so that null can mean the member has not been seen yet; a primitive long could not
      // mark absence.
      Long countdownId = null;
      String bgImage = null;
      String textColor = null;

      while(reader.hasNext()) {
         // A result of -1 signals a name outside the options table.
         int index = reader.selectName(this.options);
         if (index != -1) {
            if (index != 0) {
               if (index != 1) {
                  if (index != 2) {
                     continue;
                  }

                  textColor = this.stringAdapter.fromJson(reader);
                  if (textColor == null) {
                     throw MoshiReadHelper.unexpectedNull("textColor", "textColor", reader);
                  }
               } else {
                  bgImage = this.stringAdapter.fromJson(reader);
                  if (bgImage == null) {
                     throw MoshiReadHelper.unexpectedNull("bgImage", "bgImage", reader);
                  }
               }
            } else {
               // A JSON null comes back from the long adapter as null and is rejected just below;
               // a repeated key overwrites the earlier value.
               countdownId = this.longAdapter.fromJson(reader);
               if (countdownId == null) {
                  throw MoshiReadHelper.unexpectedNull("countdownId", "countdownId", reader);
               }
            }
         } else {
            // unknown name: skip it and its value
            reader.skipName();
            reader.skipValue();
         }
      }

      // The missing-member checks follow endObject, so the whole object is consumed before any
      // error. For {"bgImage":"a"}, the first failure reported is countdownId.
      reader.endObject();
      if (countdownId == null) {
         throw MoshiReadHelper.missingProperty("countdownId", "countdownId", reader);
      } else {
         // Unboxing happens only after the null case above has thrown, so it cannot hit a null.
         long countdownIdValue = countdownId;
         if (bgImage == null) {
            throw MoshiReadHelper.missingProperty("bgImage", "bgImage", reader);
         } else if (textColor == null) {
            throw MoshiReadHelper.missingProperty("textColor", "textColor", reader);
         } else {
            return new UploadTimerImageResponse(countdownIdValue, bgImage, textColor);
         }
      }
   }

   @Override
   public void toJson(JsonWriter writer, Object value) throws IOException {
      UploadTimerImageResponse response = (UploadTimerImageResponse)value;
      Intrinsics.checkNotNullParameter(writer, "writer");
      Objects.requireNonNull(response, "value_ was null! Wrap in .nullSafe() to write nullable values.");
      writer.beginObject();
      writer.name("countdownId");
      // The "bgImage" name is handed to this helper rather than written here, so the bare string
      // value written next relies on that call having emitted it.
      MoshiWriteHelper.writeIdAndName(response.countdownId, this.longAdapter, writer, "bgImage");
      this.stringAdapter.toJson(writer, response.bgImage);
      writer.name("textColor");
      this.stringAdapter.toJson(writer, response.textColor);
      writer.endObject();
   }

   @Override
   public String toString() {
      Intrinsics.checkNotNullExpressionValue("GeneratedJsonAdapter(UploadTimerImageResponse)", "StringBuilder(capacity).\u2026builderAction).toString()");
      return "GeneratedJsonAdapter(UploadTimerImageResponse)";
   }
}
