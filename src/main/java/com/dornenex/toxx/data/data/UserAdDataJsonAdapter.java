/*
 * Moshi adapter converting UserAdData to and from a JSON object with members "menuId", "name",
 * "jumpType" and "jumpContent". fromJson makes one pass over the object and dispatches each name
 * through the options table to the long, string or int adapter. It skips unrecognised members and
 * rejects explicit nulls as they are read. After the closing brace, it requires all four members
 * to have appeared before building the value. toJson writes the four members in the same order and
 * routes the numeric ones through helper writers.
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
import unnamed.IntNamedWriter;
import unnamed.MoshiReadHelper;
import unnamed.MoshiWriteHelper;

public final class UserAdDataJsonAdapter extends JsonAdapter {
   /**
    * Indexes 0 to 3, in this order, select the branches in fromJson.
    */
   public final JsonReader.Options options = JsonReader.Options.of("menuId", "name", "jumpType", "jumpContent");
   public final JsonAdapter<Long> longAdapter;
   public final JsonAdapter<String> stringAdapter;
   public final JsonAdapter<Integer> intAdapter;

   public UserAdDataJsonAdapter(Moshi moshi) {
      super();
      Intrinsics.checkNotNullParameter(moshi, "moshi");
      this.longAdapter = moshi.adapter(long.class, EmptySet.INSTANCE, "menuId");
      this.stringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "name");
      this.intAdapter = moshi.adapter(int.class, EmptySet.INSTANCE, "jumpType");
   }

   @Override
   public Object fromJson(JsonReader reader) throws IOException {
      Intrinsics.checkNotNullParameter(reader, "reader");
      reader.beginObject();
      // Boxed types let null stand for a member not yet read; primitives would need separate
      // flags.
      Long menuId = null;
      Integer jumpType = null;
      String name = null;
      String jumpContent = null;

      while(reader.hasNext()) {
         // Unknown names give -1 and take the skip branch.
         int index = reader.selectName(this.options);
         if (index != -1) {
            if (index != 0) {
               if (index != 1) {
                  if (index != 2) {
                     if (index != 3) {
                        continue;
                     }

                     // A repeated key overwrites the value read earlier for the same member.
                     jumpContent = this.stringAdapter.fromJson(reader);
                     if (jumpContent == null) {
                        throw MoshiReadHelper.unexpectedNull("jumpContent", "jumpContent", reader);
                     }
                  } else {
                     jumpType = this.intAdapter.fromJson(reader);
                     if (jumpType == null) {
                        throw MoshiReadHelper.unexpectedNull("jumpType", "jumpType", reader);
                     }
                  }
               } else {
                  name = this.stringAdapter.fromJson(reader);
                  if (name == null) {
                     throw MoshiReadHelper.unexpectedNull("name", "name", reader);
                  }
               }
            } else {
               menuId = this.longAdapter.fromJson(reader);
               if (menuId == null) {
                  throw MoshiReadHelper.unexpectedNull("menuId", "menuId", reader);
               }
            }
         } else {
            // unknown name: skip it and its value
            reader.skipName();
            reader.skipValue();
         }
      }

      reader.endObject();
      // The checks run in member order, so {"name":"x","jumpContent":"y"} fails on menuId before
      // jumpType is considered.
      if (menuId == null) {
         throw MoshiReadHelper.missingProperty("menuId", "menuId", reader);
      } else {
         // Unboxed only after its null case has already thrown.
         long menuIdValue = menuId;
         if (name == null) {
            throw MoshiReadHelper.missingProperty("name", "name", reader);
         } else if (jumpType == null) {
            throw MoshiReadHelper.missingProperty("jumpType", "jumpType", reader);
         } else {
            // Likewise, jumpType is unboxed only after the check above has ruled out null.
            int jumpTypeValue = jumpType;
            if (jumpContent == null) {
               throw MoshiReadHelper.missingProperty("jumpContent", "jumpContent", reader);
            } else {
               return new UserAdData(menuIdValue, name, jumpTypeValue, jumpContent);
            }
         }
      }
   }

   @Override
   public void toJson(JsonWriter writer, Object value) throws IOException {
      UserAdData data = (UserAdData)value;
      Intrinsics.checkNotNullParameter(writer, "writer");
      // A null input is refused; use nullSafe() for nullable values.
      Objects.requireNonNull(data, "value_ was null! Wrap in .nullSafe() to write nullable values.");
      writer.beginObject();
      writer.name("menuId");
      // "name" is passed to the helper instead of being written here, so the string written next
      // depends on that call.
      MoshiWriteHelper.writeIdAndName(data.menuId, this.longAdapter, writer, "name");
      this.stringAdapter.toJson(writer, data.name);
      writer.name("jumpType");
      // The same pattern applies: "jumpContent" is given to IntNamedWriter, and no name call
      // precedes the value written next.
      IntNamedWriter.writeNamed(data.jumpType, this.intAdapter, writer, "jumpContent");
      this.stringAdapter.toJson(writer, data.jumpContent);
      writer.endObject();
   }

   @Override
   public String toString() {
      Intrinsics.checkNotNullExpressionValue("GeneratedJsonAdapter(UserAdData)", "StringBuilder(capacity).\u2026builderAction).toString()");
      return "GeneratedJsonAdapter(UserAdData)";
   }
}
