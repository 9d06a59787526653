/*
 * Reads and writes ServerTimerData as a JSON object with eight keys. A single long adapter serves
 * both countdownId and bgId, and a single string adapter serves the six text keys. The constructor
 * obtains both adapters from Moshi once. toJson emits the keys in declared order. fromJson fills
 * boxed or nullable locals as keys arrive in any order, then rejects the object if any key is
 * absent before constructing the result.
 */
package com.dornenex.toxx.data.data;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;

import kotlin.collections.EmptySet;
import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.internal.Util;
import unnamed.MoshiWriteHelper;

public final class ServerTimerDataJsonAdapter extends JsonAdapter {
   /**
    * Cases 0 to 7 in fromJson are positions in this list, so countdownId must stay at 0, bgId at
    * 4, and so on.
    */
   public final JsonReader.Options options;
   /**
    * Shared by countdownId and bgId; each long field is read and written through this one adapter.
    */
   public final JsonAdapter<Long> longAdapter;
   public final JsonAdapter<String> stringAdapter;

   @Override
   public String toString() {
      return "GeneratedJsonAdapter(ServerTimerData)";
   }

   public ServerTimerDataJsonAdapter(Moshi moshi) {
      Intrinsics.checkNotNullParameter(moshi, "moshi");
      this.options = JsonReader.Options.of("countdownId", "title", "goalDay", "endDay", "bgId", "bgUrl", "bgImage", "textColor");
      Class<Long> longType = long.class;
      EmptySet noAnnotations = EmptySet.INSTANCE;
      this.longAdapter = moshi.adapter(longType, noAnnotations, "countdownId");
      this.stringAdapter = moshi.adapter(String.class, noAnnotations, "title");
   }

   @Override
   public void toJson(JsonWriter writer, Object value_) throws IOException {
      Intrinsics.checkNotNullParameter(writer, "writer");
      // Null input is refused, and a non-null object of another type fails at the cast.
      if (value_ == null) {
         throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
      } else {
         ServerTimerData data = (ServerTimerData) value_;
         writer.beginObject();
         writer.name("countdownId");
         // The title key is handed to the helper rather than written by its own name call, and
         // title's value follows on the next line.
         MoshiWriteHelper.writeIdAndName(data.countdownId, this.longAdapter, writer, "title");
         this.stringAdapter.toJson(writer, data.title);
         writer.name("goalDay");
         this.stringAdapter.toJson(writer, data.goalDay);
         writer.name("endDay");
         this.stringAdapter.toJson(writer, data.endDay);
         writer.name("bgId");
         // Same pattern for the second id: the helper gets bgUrl as the following key, and bgUrl's
         // value is written right after.
         MoshiWriteHelper.writeIdAndName(data.bgId, this.longAdapter, writer, "bgUrl");
         this.stringAdapter.toJson(writer, data.bgUrl);
         writer.name("bgImage");
         this.stringAdapter.toJson(writer, data.bgImage);
         writer.name("textColor");
         this.stringAdapter.toJson(writer, data.textColor);
         writer.endObject();
      }
   }

   @Override
   public Object fromJson(JsonReader reader) throws IOException {
      Intrinsics.checkNotNullParameter(reader, "reader");
      // Both ids are boxed Longs so that null can mark a key not yet seen; a bgId of 0 reads as 0L
      // and counts as present.
      Long countdownId = null;
      String title = null;
      String goalDay = null;
      String endDay = null;
      Long bgId = null;
      String bgUrl = null;
      String bgImage = null;
      String textColor = null;
      reader.beginObject();

      while(reader.hasNext()) {
         switch (reader.selectName(this.options)) {
            case -1:
               // The unrecognised name is consumed first and its value skipped next, leaving the
               // reader at the next key.
               reader.skipName();
               reader.skipValue();
               break;
            case 0:
               countdownId = this.longAdapter.fromJson(reader);
               if (countdownId == null) {
                  throw Util.unexpectedNull("countdownId", "countdownId", reader);
               }
               break;
            case 1:
               title = this.stringAdapter.fromJson(reader);
               if (title == null) {
                  throw Util.unexpectedNull("title", "title", reader);
               }
               break;
            case 2:
               goalDay = this.stringAdapter.fromJson(reader);
               if (goalDay == null) {
                  throw Util.unexpectedNull("goalDay", "goalDay", reader);
               }
               break;
            case 3:
               endDay = this.stringAdapter.fromJson(reader);
               if (endDay == null) {
                  throw Util.unexpectedNull("endDay", "endDay", reader);
               }
               break;
            case 4:
               // Index 4 reads through the same long adapter as index 0, and a JSON null here
               // fails immediately, just as it does for countdownId.
               bgId = this.longAdapter.fromJson(reader);
               if (bgId == null) {
                  throw Util.unexpectedNull("bgId", "bgId", reader);
               }
               break;
            case 5:
               bgUrl = this.stringAdapter.fromJson(reader);
               if (bgUrl == null) {
                  throw Util.unexpectedNull("bgUrl", "bgUrl", reader);
               }
               break;
            case 6:
               bgImage = this.stringAdapter.fromJson(reader);
               if (bgImage == null) {
                  throw Util.unexpectedNull("bgImage", "bgImage", reader);
               }
               break;
            case 7:
               textColor = this.stringAdapter.fromJson(reader);
               if (textColor == null) {
                  throw Util.unexpectedNull("textColor", "textColor", reader);
               }
         }
      }

      reader.endObject();
      // After endObject, presence is checked in declared order, so an object missing both endDay
      // and textColor reports endDay.
      if (countdownId == null) {
         throw Util.missingProperty("countdownId", "countdownId", reader);
      } else {
         long countdownIdValue = countdownId;
         if (title == null) {
            throw Util.missingProperty("title", "title", reader);
         } else if (goalDay == null) {
            throw Util.missingProperty("goalDay", "goalDay", reader);
         } else if (endDay == null) {
            throw Util.missingProperty("endDay", "endDay", reader);
         } else if (bgId == null) {
            throw Util.missingProperty("bgId", "bgId", reader);
         } else {
            // bgId is unboxed only once known non-null, and the last three strings are then
            // checked before the constructor runs.
            long bgIdValue = bgId;
            if (bgUrl == null) {
               throw Util.missingProperty("bgUrl", "bgUrl", reader);
            } else if (bgImage == null) {
               throw Util.missingProperty("bgImage", "bgImage", reader);
            } else if (textColor == null) {
               throw Util.missingProperty("textColor", "textColor", reader);
            } else {
               return new ServerTimerData(countdownIdValue, title, goalDay, endDay, bgIdValue, bgUrl, bgImage, textColor);
            }
         }
      }
   }
}
