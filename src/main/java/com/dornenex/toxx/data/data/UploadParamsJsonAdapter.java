/*
 * Converts between JSON objects with "uploadToken" and "path" string members and UploadParams
 * values for Moshi. fromJson walks the object's members once, matches each name against the
 * options table, stores each known string and skips everything else, then builds the value only
 * after both members have been seen. toJson writes the two members back in a fixed order. One
 * string adapter, resolved from the Moshi instance at construction, serves both fields in both
 * directions.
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

public final class UploadParamsJsonAdapter extends JsonAdapter {
   /**
    * The index order here decides the branches in fromJson: 0 is uploadToken and 1 is path.
    */
   public final JsonReader.Options options = JsonReader.Options.of("uploadToken", "path");
   public final JsonAdapter<String> stringAdapter;

   public UploadParamsJsonAdapter(Moshi moshi) {
      super();
      Intrinsics.checkNotNullParameter(moshi, "moshi");
      this.stringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "uploadToken");
   }

   @Override
   public Object fromJson(JsonReader reader) throws IOException {
      Intrinsics.checkNotNullParameter(reader, "reader");
      reader.beginObject();
      String uploadToken = null;
      String path = null;

      while(reader.hasNext()) {
         // selectName returns the index of the matched option, or -1 for a name not in the table.
         int index = reader.selectName(this.options);
         if (index != -1) {
            if (index != 0) {
               if (index != 1) {
                  continue;
               }

               // A repeated "path" key overwrites the earlier value, so the last occurrence wins.
               path = this.stringAdapter.fromJson(reader);
               if (path == null) {
                  // An explicit JSON null is rejected here rather than treated as an absent
                  // member.
                  throw MoshiReadHelper.unexpectedNull("path", "path", reader);
               }
            } else {
               uploadToken = this.stringAdapter.fromJson(reader);
               if (uploadToken == null) {
                  throw MoshiReadHelper.unexpectedNull("uploadToken", "uploadToken", reader);
               }
            }
         } else {
            // unknown name: skip it and its value
            reader.skipName();
            reader.skipValue();
         }
      }

      reader.endObject();
      // The checks run in declaration order, so for an empty object {} the error names
      // uploadToken, not path.
      if (uploadToken == null) {
         throw MoshiReadHelper.missingProperty("uploadToken", "uploadToken", reader);
      } else if (path == null) {
         throw MoshiReadHelper.missingProperty("path", "path", reader);
      } else {
         return new UploadParams(uploadToken, path);
      }
   }

   @Override
   public void toJson(JsonWriter writer, Object value) throws IOException {
      UploadParams params = (UploadParams)value;
      Intrinsics.checkNotNullParameter(writer, "writer");
      // A null input is refused; callers that need null output must wrap the adapter with
      // nullSafe().
      Objects.requireNonNull(params, "value_ was null! Wrap in .nullSafe() to write nullable values.");
      writer.beginObject();
      writer.name("uploadToken");
      this.stringAdapter.toJson(writer, params.uploadToken);
      writer.name("path");
      this.stringAdapter.toJson(writer, params.path);
      writer.endObject();
   }

   @Override
   public String toString() {
      Intrinsics.checkNotNullExpressionValue("GeneratedJsonAdapter(UploadParams)", "StringBuilder(capacity).\u2026builderAction).toString()");
      return "GeneratedJsonAdapter(UploadParams)";
   }
}
