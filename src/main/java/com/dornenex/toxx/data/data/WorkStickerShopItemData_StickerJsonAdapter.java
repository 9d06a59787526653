/*
 * Converts WorkStickerShopItemData.Sticker to and from a JSON object whose four keys, stickerId,
 * thumb, image and repTuy, are all required. Reading rejects explicit nulls during the key loop
 * and absent keys after it, then calls the four-argument constructor directly, so no reflection or
 * default mask is involved. Writing emits the same four keys in the same order.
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

public final class WorkStickerShopItemData_StickerJsonAdapter extends JsonAdapter<WorkStickerShopItemData.Sticker> {
   public final JsonReader.Options options;
   public final JsonAdapter<Long> longAdapter;
   public final JsonAdapter<String> stringAdapter;

   public WorkStickerShopItemData_StickerJsonAdapter(Moshi moshi) {
      Intrinsics.checkNotNullParameter(moshi, "moshi");
      // Position in this table gives the selectName index, 0 to 3, that the switch cases below
      // expect.
      this.options = JsonReader.Options.of("stickerId", "thumb", "image", "repTuy");
      // The long adapter serves stickerId alone; the string adapter is shared by thumb, image and
      // repTuy.
      this.longAdapter = moshi.adapter(long.class, EmptySet.INSTANCE, "stickerId");
      this.stringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "thumb");
   }

   @Override
   public WorkStickerShopItemData.Sticker fromJson(JsonReader reader) throws IOException {
      Intrinsics.checkNotNullParameter(reader, "reader");
      reader.beginObject();
      Long stickerId = null;
      String thumb = null;
      String image = null;
      String repTuy = null;

      while (reader.hasNext()) {
         switch (reader.selectName(this.options)) {
         // Unrecognised keys are skipped along with their values.
         case -1:
            reader.skipName();
            reader.skipValue();
            break;
         case 0:
            stickerId = this.longAdapter.fromJson(reader);
            // An explicit JSON null fails here. An absent key is reported after the loop as a
            // missing property instead.
            if (stickerId == null) {
               throw Util.unexpectedNull("stickerId", "stickerId", reader);
            }
            break;
         case 1:
            thumb = this.stringAdapter.fromJson(reader);
            if (thumb == null) {
               throw Util.unexpectedNull("thumb", "thumb", reader);
            }
            break;
         case 2:
            image = this.stringAdapter.fromJson(reader);
            if (image == null) {
               throw Util.unexpectedNull("image", "image", reader);
            }
            break;
         case 3:
            repTuy = this.stringAdapter.fromJson(reader);
            if (repTuy == null) {
               throw Util.unexpectedNull("repTuy", "repTuy", reader);
            }
            break;
         default:
            break;
         }
      }

      reader.endObject();
      // Every key is required. The checks run in constructor order, so the first absent key in
      // that order is the one named in the error.
      if (stickerId == null) {
         throw Util.missingProperty("stickerId", "stickerId", reader);
      }
      long id = stickerId;
      if (thumb == null) {
         throw Util.missingProperty("thumb", "thumb", reader);
      }
      if (image == null) {
         throw Util.missingProperty("image", "image", reader);
      }
      if (repTuy == null) {
         throw Util.missingProperty("repTuy", "repTuy", reader);
      }
      return new WorkStickerShopItemData.Sticker(id, thumb, image, repTuy);
   }

   @Override
   public void toJson(JsonWriter writer, WorkStickerShopItemData.Sticker value_) throws IOException {
      Intrinsics.checkNotNullParameter(writer, "writer");
      // A null sticker cannot be written as JSON null here; wrap the adapter with nullSafe() for
      // that.
      if (value_ == null) {
         throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
      } else {
         writer.beginObject();
         writer.name("stickerId");
         // Writes stickerId and then the "thumb" name, whose value the next line supplies.
         MoshiWriteHelper.writeIdAndName(value_.stickerId, this.longAdapter, writer, "thumb");
         this.stringAdapter.toJson(writer, value_.thumb);
         writer.name("image");
         this.stringAdapter.toJson(writer, value_.image);
         writer.name("repTuy");
         this.stringAdapter.toJson(writer, value_.repTuy);
         writer.endObject();
      }
   }

   @Override
   public String toString() {
      return "GeneratedJsonAdapter(WorkStickerShopItemData.Sticker)";
   }
}
