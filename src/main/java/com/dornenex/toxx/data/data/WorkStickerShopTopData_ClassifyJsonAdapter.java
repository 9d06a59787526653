/*
 * Converts WorkStickerShopTopData.Classify to and from a JSON object holding a required classifyId
 * and classifyName. Reading skips unknown keys, rejects explicit nulls as they appear and rejects
 * absent keys once the object ends. It then calls the two-argument constructor directly, with no
 * mask or reflection. Writing emits classifyId then classifyName.
 */
package com.dornenex.toxx.data.data;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.internal.Util;
import unnamed.MoshiWriteHelper;
import kotlin.collections.EmptySet;

public final class WorkStickerShopTopData_ClassifyJsonAdapter extends JsonAdapter<WorkStickerShopTopData.Classify> {
   public final JsonReader.Options options;
   public final JsonAdapter<Long> longAdapter;
   public final JsonAdapter<String> stringAdapter;

   public WorkStickerShopTopData_ClassifyJsonAdapter(Moshi moshi) {
      Intrinsics.checkNotNullParameter(moshi, "moshi");
      // Index 0 is classifyId and index 1 is classifyName; the branches in fromJson test these
      // values.
      this.options = JsonReader.Options.of("classifyId", "classifyName");
      this.longAdapter = moshi.adapter(long.class, EmptySet.INSTANCE, "classifyId");
      this.stringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "classifyName");
   }

   @Override
   public WorkStickerShopTopData.Classify fromJson(JsonReader reader) throws IOException {
      Intrinsics.checkNotNullParameter(reader, "reader");
      reader.beginObject();
      Long classifyId = null;
      String classifyName = null;

      while (reader.hasNext()) {
         int index = reader.selectName(this.options);
         // selectName returns -1 for unrecognised keys, which are skipped together with their
         // values.
         if (index != -1) {
            if (index != 0) {
               if (index == 1) {
                  classifyName = this.stringAdapter.fromJson(reader);
                  // An explicit JSON null fails here. A missing key is reported after the object
                  // closes instead.
                  if (classifyName == null) {
                     throw Util.unexpectedNull("classifyName", "classifyName", reader);
                  }
               }
            } else {
               classifyId = this.longAdapter.fromJson(reader);
               if (classifyId == null) {
                  throw Util.unexpectedNull("classifyId", "classifyId", reader);
               }
            }
         } else {
            reader.skipName();
            reader.skipValue();
         }
      }

      reader.endObject();
      // Both keys are required; classifyId is checked first, so it is the one named when both are
      // absent.
      if (classifyId == null) {
         throw Util.missingProperty("classifyId", "classifyId", reader);
      }
      long id = classifyId;
      if (classifyName == null) {
         throw Util.missingProperty("classifyName", "classifyName", reader);
      }
      return new WorkStickerShopTopData.Classify(id, classifyName);
   }

   @Override
   public void toJson(JsonWriter writer, WorkStickerShopTopData.Classify value_) throws IOException {
      Intrinsics.checkNotNullParameter(writer, "writer");
      // A null value cannot be written as JSON null; wrap the adapter with nullSafe() for that.
      if (value_ == null) {
         throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
      } else {
         writer.beginObject();
         writer.name("classifyId");
         // Writes classifyId and then the "classifyName" name, whose value the next line supplies.
         MoshiWriteHelper.writeIdAndName(value_.classifyId, this.longAdapter, writer, "classifyName");
         this.stringAdapter.toJson(writer, value_.classifyName);
         writer.endObject();
      }
   }

   @Override
   public String toString() {
      return "GeneratedJsonAdapter(WorkStickerShopTopData.Classify)";
   }
}
