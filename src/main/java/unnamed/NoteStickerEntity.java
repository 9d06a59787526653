/*
 * Immutable sticker description with value equality over the id, preview URL, download URL and
 * tint flag. hasId is derived from the id in the constructor and left out of equals, hashCode and
 * toString; these stay consistent because hasId depends only on stickerId.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class NoteStickerEntity{
   public final long stickerId;
   public final String previewImageUrl;
   public final String downloadUrl;
   public final boolean tintable;
   public final boolean hasId;

   public NoteStickerEntity(long stickerId, String previewImageUrl, String downloadUrl, boolean tintable) {
      Intrinsics.checkNotNullParameter(downloadUrl, "downloadUrl");

      this.stickerId = stickerId;
      this.previewImageUrl = previewImageUrl;
      this.downloadUrl = downloadUrl;
      this.tintable = tintable;
      // hasId is false only for the id -1.
      this.hasId = this.stickerId != -1L;
   }


   @Override
   public String toString() {
      return "NoteStickerEntity(id=" + this.stickerId + ", previewImageUrl=" + this.previewImageUrl + ", downloadUrl=" + this.downloadUrl + ", tintable=" + this.tintable + ')';
   }

   @Override
   public int hashCode() {
      // Uses the standard 31-multiplier combination over the same four fields that equals
      // compares; a null previewImageUrl contributes 0, while the constructor requires downloadUrl
      // to be non-null.
      return  ((((Long)this.stickerId).hashCode() * 31
           + (this.previewImageUrl == null ? 0 : this.previewImageUrl.hashCode())) * 31
           + this.downloadUrl.hashCode()) * 31
           + (this.tintable ? 1 : 0);
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof NoteStickerEntity)) {
         return false;
      } else {
         NoteStickerEntity entity = (NoteStickerEntity) other;
         if (this.stickerId != entity.stickerId) {
            return false;
         } else if (!Intrinsics.areEqual(this.previewImageUrl, entity.previewImageUrl)) {
            return false;
         } else if (!Intrinsics.areEqual(this.downloadUrl, entity.downloadUrl)) {
            return false;
         } else {
            return this.tintable == entity.tintable;
         }
      }
   }
}
