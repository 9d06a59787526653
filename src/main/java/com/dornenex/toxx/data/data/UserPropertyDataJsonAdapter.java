/*
 * Moshi adapter for UserPropertyData as a JSON object with one known member, "gold". fromJson
 * scans the object once, stores the last gold value and skips other members. After closing the
 * object, it fails if gold was absent or null. toJson opens an object and passes the amount to
 * IntWriter.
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
import unnamed.IntWriter;
import unnamed.MoshiReadHelper;

public final class UserPropertyDataJsonAdapter extends JsonAdapter {
   public final JsonReader.Options options = JsonReader.Options.of("gold");
   public final JsonAdapter<Integer> intAdapter;

   public UserPropertyDataJsonAdapter(Moshi moshi) {
      super();
      Intrinsics.checkNotNullParameter(moshi, "moshi");
      this.intAdapter = moshi.adapter(int.class, EmptySet.INSTANCE, "gold");
   }

   @Override
   public Object fromJson(JsonReader reader) throws IOException {
      Intrinsics.checkNotNullParameter(reader, "reader");
      reader.beginObject();
      Integer gold = null;

      while(reader.hasNext()) {
         // Returns -1 for names outside the table, which leads to the skip branch.
         int index = reader.selectName(this.options);
         if (index != -1) {
            if (index != 0) {
               continue;
            }

            gold = this.intAdapter.fromJson(reader);
            if (gold == null) {
               // An explicit "gold": null fails here, separately from the missing-member error
               // below.
               throw MoshiReadHelper.unexpectedNull("gold", "gold", reader);
            }
         } else {
            // unknown name: skip it and its value
            reader.skipName();
            reader.skipValue();
         }
      }

      reader.endObject();
      // An object with no gold member, such as {"silver":3}, fails here.
      if (gold == null) {
         throw MoshiReadHelper.missingProperty("gold", "gold", reader);
      } else {
         return new UserPropertyData(gold);
      }
   }

   @Override
   public void toJson(JsonWriter writer, Object value) throws IOException {
      UserPropertyData data = (UserPropertyData)value;
      Intrinsics.checkNotNullParameter(writer, "writer");
      // A null value is refused; wrap the adapter with nullSafe() to permit null.
      Objects.requireNonNull(data, "value_ was null! Wrap in .nullSafe() to write nullable values.");
      writer.beginObject();
      writer.name("gold");
      IntWriter.write(data.gold, this.intAdapter, writer);
   }

   @Override
   public String toString() {
      Intrinsics.checkNotNullExpressionValue("GeneratedJsonAdapter(UserPropertyData)", "StringBuilder(capacity).\u2026builderAction).toString()");
      return "GeneratedJsonAdapter(UserPropertyData)";
   }
}
