/*
 * Immutable value holding a countdown id, a background image string and a text colour string, with
 * the JSON names that the generated adapter maps to each constructor parameter. Both strings are
 * checked non-null at construction and in copy, so every instance has non-null fields. That is why
 * equals and hashCode call into them without null guards.
 */
package com.dornenex.toxx.data.data;

import com.squareup.moshi.JsonClass;

import unnamed.HashUtil;
import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.Json;
import unnamed.StringAppendUtil;
import unnamed.StringBuilderFactory;

@JsonClass(
   generateAdapter = true
)
public final class UploadTimerImageResponse {
   public final String bgImage;
   public final long countdownId;
   public final String textColor;

   public UploadTimerImageResponse(@Json(name = "countdownId") long countdownId, @Json(name = "bgImage") String bgImage, @Json(name = "textColor") String textColor) {
      Intrinsics.checkNotNullParameter(bgImage, "bgImage");
      Intrinsics.checkNotNullParameter(textColor, "textColor");
      this.countdownId = countdownId;
      this.bgImage = bgImage;
      this.textColor = textColor;
   }

   /**
    * Builds a new instance from all three arguments; nothing is taken from this instance.
    */
   public final UploadTimerImageResponse copy(@Json(name = "countdownId") long countdownId, @Json(name = "bgImage") String bgImage, @Json(name = "textColor") String textColor) {
      Intrinsics.checkNotNullParameter(bgImage, "bgImage");
      Intrinsics.checkNotNullParameter(textColor, "textColor");
      return new UploadTimerImageResponse(countdownId, bgImage, textColor);
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof UploadTimerImageResponse)) {
         return false;
      } else {
         UploadTimerImageResponse response = (UploadTimerImageResponse)other;
         // The cheap primitive comparison comes first, so a different id ends the check before any
         // string comparison.
         if (this.countdownId != response.countdownId) {
            return false;
         } else if (!Intrinsics.areEqual(this.bgImage, response.bgImage)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.textColor, response.textColor);
         }
      }
   }

   @Override
   public int hashCode() {
      long id = this.countdownId;
      // The long id is folded to an int the way Long.hashCode does it. For countdownId 5, 5 ^ (5
      // >>> 32) is 5, which becomes 155 after the multiply by 31. That is combined with bgImage,
      // and textColor's hash is added last.
      return HashUtil.combineHash(this.bgImage, (int)(id ^ id >>> 32) * 31, 31) + this.textColor.hashCode();
   }

   @Override
   public String toString() {
      StringBuilder builder = StringBuilderFactory.create("UploadTimerImageResponse(countdownId=");
      builder.append(this.countdownId).append(", bgImage=").append(this.bgImage).append(", textColor=");
      return StringAppendUtil.appendAndGet(builder, this.textColor, ')');
   }
}
