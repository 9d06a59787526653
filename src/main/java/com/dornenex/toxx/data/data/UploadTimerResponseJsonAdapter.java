/*
 * Moshi adapter for UploadTimerResponse, a JSON object whose only known member is "countdownId", a
 * long. fromJson scans the object once, keeps the last countdownId it sees and skips every other
 * member. It fails if the id was null or never present. toJson opens an object and writes that one
 * member through LongWriter.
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
import unnamed.LongWriter;
import unnamed.MoshiReadHelper;

public final class UploadTimerResponseJsonAdapter extends JsonAdapter {
   public final JsonReader.Options options = JsonReader.Options.of("countdownId");
   public final JsonAdapter<Long> longAdapter;

   public UploadTimerResponseJsonAdapter(Moshi moshi) {
      super();
      Intrinsics.checkNotNullParameter(moshi, "moshi");
      this.longAdapter = moshi.adapter(long.class, EmptySet.INSTANCE, "countdownId");
   }

   @Override
   public Object fromJson(JsonReader reader) throws IOException {
      Intrinsics.checkNotNullParameter(reader, "reader");
      reader.beginObject();
      // Stays null until a countdownId member is read, which is how absence is detected after the
      // loop.
      Long countdownId = null;

      while(reader.hasNext()) {
         int index = reader.selectName(this.options);
         // Any name outside the one-entry table gives -1 and is skipped together with its value.
         if (index != -1) {
            if (index != 0) {
               continue;
            }

            // A repeated key replaces the earlier value.
            countdownId = this.longAdapter.fromJson(reader);
            if (countdownId == null) {
               // An explicit "countdownId": null fails here, separately from the missing-member
               // error below.
               throw MoshiReadHelper.unexpectedNull("countdownId", "countdownId", reader);
            }
         } else {
            // unknown name: skip it and its value
            reader.skipName();
            reader.skipValue();
         }
      }

      reader.endObject();
      if (countdownId == null) {
         // This is thrown after endObject, so {} and {"other":1} both fail here rather than
         // partway through the stream.
         throw MoshiReadHelper.missingProperty("countdownId", "countdownId", reader);
      } else {
         return new UploadTimerResponse(countdownId);
      }
   }

   @Override
   public void toJson(JsonWriter writer, Object value) throws IOException {
      UploadTimerResponse response = (UploadTimerResponse)value;
      Intrinsics.checkNotNullParameter(writer, "writer");
      // A null value is refused; wrap the adapter with nullSafe() to allow null.
      Objects.requireNonNull(response, "value_ was null! Wrap in .nullSafe() to write nullable values.");
      writer.beginObject();
      writer.name("countdownId");
      LongWriter.write(response.countdownId, this.longAdapter, writer);
   }

   @Override
   public String toString() {
      Intrinsics.checkNotNullExpressionValue("GeneratedJsonAdapter(UploadTimerResponse)", "StringBuilder(capacity).\u2026builderAction).toString()");
      return "GeneratedJsonAdapter(UploadTimerResponse)";
   }
}
