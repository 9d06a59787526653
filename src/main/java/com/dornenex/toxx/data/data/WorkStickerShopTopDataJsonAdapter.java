/*
 * Converts WorkStickerShopTopData, a banner plus a list of classifications, to and from JSON. It
 * delegates to a Banner adapter and to a list adapter built from the Classify element type.
 * Reading accepts a missing or null banner but requires a non-null classifyList. When "banner" is
 * absent, the object is built reflectively through a constructor that receives a bitmask of
 * parameters to default; otherwise the two-argument constructor is called directly.
 */
package com.dornenex.toxx.data.data;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.internal.Util;
import kotlin.collections.EmptySet;

public final class WorkStickerShopTopDataJsonAdapter extends JsonAdapter<WorkStickerShopTopData> {
   public final JsonReader.Options options;
   /**
    * Banner values may be null: unlike classifyList, reading one is followed by no null check.
    */
   public final JsonAdapter<WorkStickerShopTopData.Banner> bannerAdapter;
   public final JsonAdapter<List<WorkStickerShopTopData.Classify>> classifyListAdapter;
   /**
    * Reflective mask-taking constructor, looked up on first need and cached. Being volatile, a
    * reference stored by one thread is visible to others.
    */
   public volatile Constructor<WorkStickerShopTopData> constructorRef;

   public WorkStickerShopTopDataJsonAdapter(Moshi moshi) {
      Intrinsics.checkNotNullParameter(moshi, "moshi");
      this.options = JsonReader.Options.of("banner", "classifyList");
      this.bannerAdapter = moshi.adapter(WorkStickerShopTopData.Banner.class, EmptySet.INSTANCE, "banner");
      this.classifyListAdapter = moshi.adapter(Types.newParameterizedType(List.class, WorkStickerShopTopData.Classify.class), EmptySet.INSTANCE, "classifyList");
   }

   @Override
   public WorkStickerShopTopData fromJson(JsonReader reader) throws IOException {
      try {
         Intrinsics.checkNotNullParameter(reader, "reader");
         reader.beginObject();
         List<WorkStickerShopTopData.Classify> classifyList = null;
         WorkStickerShopTopData.Banner banner = null;
         // Bit 0 stands for banner. It is cleared whenever the key is present, even if its value
         // is null.
         int mask = -1;

         while (reader.hasNext()) {
            int index = reader.selectName(this.options);
            if (index != -1) {
               if (index != 0) {
                  if (index == 1) {
                     classifyList = this.classifyListAdapter.fromJson(reader);
                     // An explicit null list fails here. An absent "classifyList" is caught after
                     // the loop instead.
                     if (classifyList == null) {
                        throw Util.unexpectedNull("classifyList", "classifyList", reader);
                     }
                  }
               } else {
                  // A JSON null banner is kept as null and still counts as supplied, so the
                  // default is not applied.
                  banner = this.bannerAdapter.fromJson(reader);
                  mask &= ~1;
               }
            } else {
               reader.skipName();
               reader.skipValue();
            }
         }

         reader.endObject();
         WorkStickerShopTopData data;
         // Example: {"banner":null,"classifyList":[]} gives mask -2 and calls the direct
         // constructor with a null banner. {"classifyList":[]} leaves mask -1 and takes the
         // reflective path, which defaults banner.
         if (mask == -2) {
            if (classifyList == null) {
               throw Util.missingProperty("classifyList", "classifyList", reader);
            }
            data = new WorkStickerShopTopData(banner, classifyList);
         } else {
            Constructor<WorkStickerShopTopData> constructor = this.constructorRef;
            if (constructor == null) {
               // Parameters are banner, list, the int mask, then Moshi's marker type, which is
               // passed as null.
               constructor = WorkStickerShopTopData.class.getDeclaredConstructor(WorkStickerShopTopData.Banner.class, List.class, int.class, Util.DEFAULT_CONSTRUCTOR_MARKER);
               this.constructorRef = constructor;
               Intrinsics.checkNotNullExpressionValue(constructor, "WorkStickerShopTopData::\u2026his.constructorRef = it }");
            }

            Object[] args = new Object[4];
            // banner is null on this path, and the set bit 0 in mask tells the constructor to
            // substitute its default.
            args[0] = banner;
            if (classifyList == null) {
               throw Util.missingProperty("classifyList", "classifyList", reader);
            }
            args[1] = classifyList;
            args[2] = mask;
            args[3] = null;
            Object instance = constructor.newInstance(args);
            Intrinsics.checkNotNullExpressionValue(instance, "localConstructor.newInst\u2026torMarker */ null\n      )");
            data = (WorkStickerShopTopData) instance;
         }
         return data;
      } catch (Throwable throwable) {
         throw sneakyThrow(throwable);
      }
   }

   @Override
   public void toJson(JsonWriter writer, WorkStickerShopTopData value_) throws IOException {
      Intrinsics.checkNotNullParameter(writer, "writer");
      // A null value cannot be written as JSON null; wrap the adapter with nullSafe() for that.
      if (value_ == null) {
         throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
      } else {
         writer.beginObject();
         writer.name("banner");
         this.bannerAdapter.toJson(writer, value_.banner);
         writer.name("classifyList");
         this.classifyListAdapter.toJson(writer, value_.classifyList);
         writer.endObject();
      }
   }

   @Override
   public String toString() {
      return "GeneratedJsonAdapter(WorkStickerShopTopData)";
   }

   // Rethrows any throwable without declaring checked exceptions
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
