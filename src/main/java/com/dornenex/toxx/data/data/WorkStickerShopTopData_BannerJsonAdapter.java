/*
 * Converts WorkStickerShopTopData.Banner to and from JSON, where every field is optional and may
 * be null. Each key read clears its own bit in a mask. When all four keys were present, the
 * four-argument constructor is used. Otherwise a reflectively found constructor receives the mask
 * so it can default the fields whose keys were absent. No null or missing-property checks are
 * made, so an empty object passes four nulls with mask -1.
 */
package com.dornenex.toxx.data.data;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.lang.reflect.Constructor;

import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.internal.Util;
import kotlin.collections.EmptySet;

public final class WorkStickerShopTopData_BannerJsonAdapter extends JsonAdapter<WorkStickerShopTopData.Banner> {
   public final JsonReader.Options options;
   public final JsonAdapter<Long> longAdapter;
   public final JsonAdapter<String> stringAdapter;
   public final JsonAdapter<Integer> integerAdapter;
   public volatile Constructor<WorkStickerShopTopData.Banner> constructorRef;

   public WorkStickerShopTopData_BannerJsonAdapter(Moshi moshi) {
      Intrinsics.checkNotNullParameter(moshi, "moshi");
      // Indices 0 to 3 map to mask bits 1, 2, 4 and 8 for bannerId, preview, jumpType and
      // jumpContent.
      this.options = JsonReader.Options.of("bannerId", "preview", "jumpType", "jumpContent");
      // Boxed Long and Integer are requested, matching the nullable constructor parameters.
      this.longAdapter = moshi.adapter(Long.class, EmptySet.INSTANCE, "bannerId");
      // The string adapter is shared by preview and jumpContent.
      this.stringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "preview");
      this.integerAdapter = moshi.adapter(Integer.class, EmptySet.INSTANCE, "jumpType");
   }

   @Override
   public WorkStickerShopTopData.Banner fromJson(JsonReader reader) throws IOException {
      try {
         Intrinsics.checkNotNullParameter(reader, "reader");
         reader.beginObject();
         // All bits start set. Four bits are cleared as keys appear, so -16 means nothing needs
         // defaulting.
         int mask = -1;
         Long bannerId = null;
         String preview = null;
         Integer jumpType = null;
         String jumpContent = null;

         while (reader.hasNext()) {
            int index = reader.selectName(this.options);
            if (index != -1) {
               if (index != 0) {
                  if (index != 1) {
                     if (index != 2) {
                        if (index == 3) {
                           // A null value is stored as-is; only the key's presence affects the
                           // mask.
                           jumpContent = this.stringAdapter.fromJson(reader);
                           mask &= ~8;
                        }
                     } else {
                        jumpType = this.integerAdapter.fromJson(reader);
                        mask &= ~4;
                     }
                  } else {
                     preview = this.stringAdapter.fromJson(reader);
                     mask &= ~2;
                  }
               } else {
                  bannerId = this.longAdapter.fromJson(reader);
                  mask &= ~1;
               }
            } else {
               // Unrecognised keys are skipped along with their values.
               reader.skipName();
               reader.skipValue();
            }
         }

         reader.endObject();
         WorkStickerShopTopData.Banner banner;
         // Example: all four keys give -1 & ~(1|2|4|8) = -16 and take this path. Only bannerId and
         // preview give -1 & ~3 = -4, leaving bits 4 and 8 set, so jumpType and jumpContent go to
         // the reflective constructor for defaulting.
         if (mask == -16) {
            banner = new WorkStickerShopTopData.Banner(bannerId, preview, jumpType, jumpContent);
         } else {
            Constructor<WorkStickerShopTopData.Banner> constructor = this.constructorRef;
            if (constructor == null) {
               // Parameters are the four field types plus the int mask and Moshi's marker type.
               // The lookup runs once and the result is cached in the volatile field.
               constructor = WorkStickerShopTopData.Banner.class.getDeclaredConstructor(Long.class, String.class, Integer.class, String.class, int.class, Util.DEFAULT_CONSTRUCTOR_MARKER);
               this.constructorRef = constructor;
               Intrinsics.checkNotNullExpressionValue(constructor, "WorkStickerShopTopData.B\u2026his.constructorRef = it }");
            }

            // Absent fields arrive as null, and their set mask bits tell the constructor to
            // replace them. The trailing null fills the marker parameter.
            Object instance = constructor.newInstance(bannerId, preview, jumpType, jumpContent, mask, null);
            Intrinsics.checkNotNullExpressionValue(instance, "localConstructor.newInst\u2026torMarker */ null\n      )");
            banner = (WorkStickerShopTopData.Banner) instance;
         }

         return banner;
      } catch (Throwable throwable) {
         // Checked reflective exceptions are rethrown unchanged despite the IOException-only
         // signature.
         throw sneakyThrow(throwable);
      }
   }

   @Override
   public void toJson(JsonWriter writer, WorkStickerShopTopData.Banner value_) throws IOException {
      Intrinsics.checkNotNullParameter(writer, "writer");
      // A null banner cannot be written as JSON null; callers wrap the adapter with nullSafe() for
      // that.
      if (value_ == null) {
         throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
      } else {
         writer.beginObject();
         // Every key is named on each write, whatever its value.
         writer.name("bannerId");
         this.longAdapter.toJson(writer, value_.bannerId);
         writer.name("preview");
         this.stringAdapter.toJson(writer, value_.preview);
         writer.name("jumpType");
         this.integerAdapter.toJson(writer, value_.jumpType);
         writer.name("jumpContent");
         this.stringAdapter.toJson(writer, value_.jumpContent);
         writer.endObject();
      }
   }

   @Override
   public String toString() {
      return "GeneratedJsonAdapter(WorkStickerShopTopData.Banner)";
   }

   // Rethrows any throwable without declaring checked exceptions
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
