/*
 * Converts WorkStickerShopItemData to and from a JSON object with nine keys, delegating each value
 * to a Moshi adapter obtained once in the constructor. Reading collects values into nullable
 * locals, rejects explicit nulls as they appear, and rejects absent required keys after the object
 * closes. It then builds the object with the full constructor, or, when "id" is absent,
 * reflectively through a constructor that takes a bitmask naming the parameters to default.
 * categoryId is not a constructor argument and is assigned after construction. Writing emits the
 * keys in the same order as the options table.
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
import unnamed.JsonReaderHelper;
import unnamed.MoshiIntWriteHelper;
import unnamed.MoshiLongWriteHelper;
import unnamed.MoshiWriteHelper;
import kotlin.collections.EmptySet;

public final class WorkStickerShopItemDataJsonAdapter extends JsonAdapter<WorkStickerShopItemData> {
   /**
    * Key table for selectName. Each key's index is its position here, and the switch cases in
    * fromJson rely on that, so reordering the keys means renumbering the cases.
    */
   public final JsonReader.Options options;
   /**
    * Shared by id, packageId and categoryId.
    */
   public final JsonAdapter<Long> longAdapter;
   public final JsonAdapter<String> stringAdapter;
   /**
    * Shared by isUnlock, isVideoAd and isNew.
    */
   public final JsonAdapter<Integer> intAdapter;
   public final JsonAdapter<List<WorkStickerShopItemData.Sticker>> stickerListAdapter;
   /**
    * Reflective constructor that accepts a default mask. It is looked up on the first read that
    * needs it and then cached. Being volatile, a reference stored by one thread is visible to
    * others; concurrent first reads can each look it up and store the same constructor.
    */
   public volatile Constructor<WorkStickerShopItemData> constructorRef;

   public WorkStickerShopItemDataJsonAdapter(Moshi moshi) {
      Intrinsics.checkNotNullParameter(moshi, "moshi");
      this.options = JsonReader.Options.of("id", "packageId", "packageName", "isUnlock", "isVideoAd", "preview", "isNew", "stickerList", "categoryId");
      this.longAdapter = moshi.adapter(long.class, EmptySet.INSTANCE, "id");
      this.stringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "packageName");
      this.intAdapter = moshi.adapter(int.class, EmptySet.INSTANCE, "isUnlock");
      this.stickerListAdapter = moshi.adapter(Types.newParameterizedType(List.class, WorkStickerShopItemData.Sticker.class), EmptySet.INSTANCE, "stickerList");
   }

   @Override
   public WorkStickerShopItemData fromJson(JsonReader reader) throws IOException {
      try {
         // The returned value seeds id. When the JSON has no "id", that seed reaches the mask
         // constructor unchanged, and bit 0 of mask marks it for defaulting.
         Long id = JsonReaderHelper.beginObject(reader, "reader", 0L);
         // All bits start set, and only bit 0, for id, is ever cleared. So -2 means every
         // defaultable parameter was supplied, and -1 means id must be defaulted.
         int mask = -1;
         Integer isNew = null;
         Long packageId = null;
         Integer isUnlock = null;
         Integer isVideoAd = null;
         String packageName = null;
         String preview = null;
         List<WorkStickerShopItemData.Sticker> stickerList = null;
         Long categoryId = null;
         while (reader.hasNext()) {
            switch (reader.selectName(this.options)) {
            // Unrecognised keys are skipped together with their values, so extra fields are
            // ignored rather than rejected.
            case -1:
               reader.skipName();
               reader.skipValue();
               break;
            case 0:
               id = this.longAdapter.fromJson(reader);
               // A present key with a JSON null value fails here. A key that is absent altogether
               // is reported after the loop as a missing property instead.
               if (id == null) {
                  throw Util.unexpectedNull("id", "id", reader);
               }
               // Only id has a mask bit. The other constructor parameters have no default here, so
               // their absence is an error rather than a defaulting case.
               mask &= ~1;
               break;
            case 1:
               packageId = this.longAdapter.fromJson(reader);
               if (packageId == null) {
                  throw Util.unexpectedNull("packageId", "packageId", reader);
               }
               break;
            case 2:
               packageName = this.stringAdapter.fromJson(reader);
               if (packageName == null) {
                  throw Util.unexpectedNull("packageName", "packageName", reader);
               }
               break;
            case 3:
               isUnlock = this.intAdapter.fromJson(reader);
               if (isUnlock == null) {
                  throw Util.unexpectedNull("isUnlock", "isUnlock", reader);
               }
               break;
            case 4:
               isVideoAd = this.intAdapter.fromJson(reader);
               if (isVideoAd == null) {
                  throw Util.unexpectedNull("isVideoAd", "isVideoAd", reader);
               }
               break;
            case 5:
               preview = this.stringAdapter.fromJson(reader);
               if (preview == null) {
                  throw Util.unexpectedNull("preview", "preview", reader);
               }
               break;
            case 6:
               isNew = this.intAdapter.fromJson(reader);
               if (isNew == null) {
                  throw Util.unexpectedNull("isNew", "isNew", reader);
               }
               break;
            case 7:
               stickerList = this.stickerListAdapter.fromJson(reader);
               if (stickerList == null) {
                  throw Util.unexpectedNull("stickerList", "stickerList", reader);
               }
               break;
            // categoryId is read like the other longs but has no mask bit, because it is passed to
            // neither constructor.
            case 8:
               categoryId = this.longAdapter.fromJson(reader);
               if (categoryId == null) {
                  throw Util.unexpectedNull("categoryId", "categoryId", reader);
               }
               break;
            default:
               break;
            }
         }
         reader.endObject();
         WorkStickerShopItemData data;
         // Example: a body containing all nine keys leaves mask at -1 & ~1 = -2 and takes this
         // direct path. Omitting "id" leaves mask at -1 and takes the reflective path below.
         if (mask == -2) {
            // id is non-null here because the mask shows it was read and passed its null check.
            long idValue = id;
            // Required keys are checked in constructor-argument order, so the error names the
            // earliest absent one in that order.
            if (packageId == null) {
               throw Util.missingProperty("packageId", "packageId", reader);
            }
            long packageIdValue = packageId;
            if (packageName == null) {
               throw Util.missingProperty("packageName", "packageName", reader);
            }
            if (isUnlock == null) {
               throw Util.missingProperty("isUnlock", "isUnlock", reader);
            }
            int isUnlockValue = isUnlock;
            if (isVideoAd == null) {
               throw Util.missingProperty("isVideoAd", "isVideoAd", reader);
            }
            int isVideoAdValue = isVideoAd;
            if (preview == null) {
               throw Util.missingProperty("preview", "preview", reader);
            }
            if (isNew == null) {
               throw Util.missingProperty("isNew", "isNew", reader);
            }
            int isNewValue = isNew;
            if (stickerList == null) {
               throw Util.missingProperty("stickerList", "stickerList", reader);
            }
            data = new WorkStickerShopItemData(idValue, packageIdValue, packageName, isUnlockValue, isVideoAdValue, preview, isNewValue, stickerList);
         } else {
            Constructor<WorkStickerShopItemData> constructor = this.constructorRef;
            if (constructor == null) {
               // The parameter list is the primary constructor's eight types plus the int mask and
               // Moshi's marker type. The marker slot is always filled with null.
               constructor = WorkStickerShopItemData.class.getDeclaredConstructor(long.class, long.class, String.class, int.class, int.class, String.class, int.class, List.class, int.class, Util.DEFAULT_CONSTRUCTOR_MARKER);
               this.constructorRef = constructor;
               Intrinsics.checkNotNullExpressionValue(constructor, "WorkStickerShopItemData:\u2026his.constructorRef = it }");
            }
            // Ten slots: eight constructor values, the mask at index 8 and the marker at index 9.
            Object[] args = new Object[10];
            // On this path "id" was absent, so this is the seed from beginObject, which the set
            // mask bit tells the constructor to replace.
            args[0] = id;
            // The required-key checks are repeated because this branch assembles its arguments
            // separately from the direct path.
            if (packageId == null) {
               throw Util.missingProperty("packageId", "packageId", reader);
            }
            args[1] = packageId.longValue();
            if (packageName == null) {
               throw Util.missingProperty("packageName", "packageName", reader);
            }
            args[2] = packageName;
            if (isUnlock == null) {
               throw Util.missingProperty("isUnlock", "isUnlock", reader);
            }
            args[3] = isUnlock.intValue();
            if (isVideoAd == null) {
               throw Util.missingProperty("isVideoAd", "isVideoAd", reader);
            }
            args[4] = isVideoAd.intValue();
            if (preview == null) {
               throw Util.missingProperty("preview", "preview", reader);
            }
            args[5] = preview;
            if (isNew == null) {
               throw Util.missingProperty("isNew", "isNew", reader);
            }
            args[6] = isNew.intValue();
            if (stickerList == null) {
               throw Util.missingProperty("stickerList", "stickerList", reader);
            }
            args[7] = stickerList;
            // mask is -1 here, so bit 0 is set for id. Bits for the other parameters are also set,
            // but those arguments are always supplied.
            args[8] = mask;
            args[9] = null;
            Object instance = constructor.newInstance(args);
            Intrinsics.checkNotNullExpressionValue(instance, "localConstructor.newInst\u2026torMarker */ null\n      )");
            data = (WorkStickerShopItemData) instance;
         }
         // An absent categoryId keeps whatever value construction gave the field; a present one
         // overwrites it.
         data.categoryId = categoryId == null ? data.categoryId : categoryId.longValue();
         return data;
      } catch (Throwable throwable) {
         throw sneakyThrow(throwable);
      }
   }

   @Override
   public void toJson(JsonWriter writer, WorkStickerShopItemData value_) throws IOException {
      Intrinsics.checkNotNullParameter(writer, "writer");
      // A null value cannot be written as JSON null. Callers who need that wrap this adapter with
      // nullSafe().
      if (value_ == null) {
         throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
      } else {
         writer.beginObject();
         writer.name("id");
         // Each helper call writes the given value and then the trailing key name, and the
         // following call supplies that key's value. Changing the key order therefore means
         // changing these trailing names together with the calls after them.
         MoshiWriteHelper.writeIdAndName(value_.id, this.longAdapter, writer, "packageId");
         MoshiWriteHelper.writeIdAndName(value_.packageId, this.longAdapter, writer, "packageName");
         this.stringAdapter.toJson(writer, value_.packageName);
         writer.name("isUnlock");
         MoshiIntWriteHelper.writeInt(value_.isUnlock, this.intAdapter, writer, "isVideoAd");
         MoshiIntWriteHelper.writeInt(value_.isVideoAd, this.intAdapter, writer, "preview");
         this.stringAdapter.toJson(writer, value_.preview);
         writer.name("isNew");
         MoshiIntWriteHelper.writeInt(value_.isNew, this.intAdapter, writer, "stickerList");
         this.stickerListAdapter.toJson(writer, value_.stickerList);
         writer.name("categoryId");
         // categoryId is the final key written.
         MoshiLongWriteHelper.writeLong(value_.categoryId, this.longAdapter, writer);
      }
   }

   @Override
   public String toString() {
      return "GeneratedJsonAdapter(WorkStickerShopItemData)";
   }

   // Rethrows any throwable without declaring checked exceptions
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
