/*
 * Moshi adapter for UserInfoData2 as a JSON object with one known member, "totalDays". fromJson
 * reads the members in one pass, keeps the last totalDays value and skips any other member. Once
 * the object is closed, it requires that value to be present and non-null. toJson opens an object
 * and hands the count to IntWriter.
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

public final class UserInfoData2JsonAdapter extends JsonAdapter {
   public final JsonReader.Options options = JsonReader.Options.of("totalDays");
   public final JsonAdapter<Integer> intAdapter;

   public UserInfoData2JsonAdapter(Moshi moshi) {
      super();
      Intrinsics.checkNotNullParameter(moshi, "moshi");
      this.intAdapter = moshi.adapter(int.class, EmptySet.INSTANCE, "totalDays");
   }

   @Override
   public Object fromJson(JsonReader reader) throws IOException {
      Intrinsics.checkNotNullParameter(reader, "reader");
      reader.beginObject();
      // Null means the member has not been seen yet.
      Integer totalDays = null;

      while(reader.hasNext()) {
         int index = reader.selectName(this.options);
         if (index != -1) {
            if (index != 0) {
               continue;
            }

            // A later duplicate "totalDays" key overwrites this value.
            totalDays = this.intAdapter.fromJson(reader);
            if (totalDays == null) {
               // An explicit "totalDays": null fails here, separately from the missing-member
               // error below.
               throw MoshiReadHelper.unexpectedNull("totalDays", "totalDays", reader);
            }
         } else {
            // unknown name: skip it and its value
            reader.skipName();
            reader.skipValue();
         }
      }

      reader.endObject();
      // {} fails here, after endObject has consumed the object.
      if (totalDays == null) {
         throw MoshiReadHelper.missingProperty("totalDays", "totalDays", reader);
      } else {
         return new UserInfoData2(totalDays);
      }
   }

   @Override
   public void toJson(JsonWriter writer, Object value) throws IOException {
      UserInfoData2 data = (UserInfoData2)value;
      Intrinsics.checkNotNullParameter(writer, "writer");
      // A null value is refused; wrap the adapter with nullSafe() for nullable output.
      Objects.requireNonNull(data, "value_ was null! Wrap in .nullSafe() to write nullable values.");
      writer.beginObject();
      writer.name("totalDays");
      IntWriter.write(data.totalDays, this.intAdapter, writer);
   }

   @Override
   public String toString() {
      Intrinsics.checkNotNullExpressionValue("GeneratedJsonAdapter(UserInfoData2)", "StringBuilder(capacity).\u2026builderAction).toString()");
      return "GeneratedJsonAdapter(UserInfoData2)";
   }
}
