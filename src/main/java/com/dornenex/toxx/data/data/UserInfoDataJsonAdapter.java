/*
 * Moshi adapter for UserInfoData as a JSON object with optional string members "headImg" and
 * "nickname". fromJson reads the object in one pass with a shared string adapter, skips unknown
 * members and always builds a value at the end. toJson writes both members, passing their current
 * values, null included, to that adapter.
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

public final class UserInfoDataJsonAdapter extends JsonAdapter {
   public final JsonReader.Options options = JsonReader.Options.of("headImg", "nickname");
   public final JsonAdapter<String> stringAdapter;

   public UserInfoDataJsonAdapter(Moshi moshi) {
      super();
      Intrinsics.checkNotNullParameter(moshi, "moshi");
      this.stringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "headImg");
   }

   @Override
   public Object fromJson(JsonReader reader) throws IOException {
      Intrinsics.checkNotNullParameter(reader, "reader");
      reader.beginObject();
      // No presence check follows, so an absent member and an explicit null both leave the field
      // null; {} yields UserInfoData(null, null).
      String headImg = null;
      String nickname = null;

      while(reader.hasNext()) {
         int index = reader.selectName(this.options);
         if (index != -1) {
            if (index != 0) {
               if (index != 1) {
                  continue;
               }

               // No null check here, since both fields accept null; a repeated key keeps the last
               // value.
               nickname = this.stringAdapter.fromJson(reader);
            } else {
               headImg = this.stringAdapter.fromJson(reader);
            }
         } else {
            // unknown name: skip it and its value
            reader.skipName();
            reader.skipValue();
         }
      }

      reader.endObject();
      return new UserInfoData(headImg, nickname);
   }

   @Override
   public void toJson(JsonWriter writer, Object value) throws IOException {
      UserInfoData data = (UserInfoData)value;
      Intrinsics.checkNotNullParameter(writer, "writer");
      // The value itself must not be null, even though its fields may be.
      Objects.requireNonNull(data, "value_ was null! Wrap in .nullSafe() to write nullable values.");
      writer.beginObject();
      writer.name("headImg");
      this.stringAdapter.toJson(writer, data.headImg);
      writer.name("nickname");
      this.stringAdapter.toJson(writer, data.nickname);
      writer.endObject();
   }

   @Override
   public String toString() {
      Intrinsics.checkNotNullExpressionValue("GeneratedJsonAdapter(UserInfoData)", "StringBuilder(capacity).\u2026builderAction).toString()");
      return "GeneratedJsonAdapter(UserInfoData)";
   }
}
