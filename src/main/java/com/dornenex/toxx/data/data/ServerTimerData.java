/*
 * Immutable value holding two numeric ids and six strings, mapped to JSON under the @Json names.
 * All six strings must be non-null in the constructor and in copy, while the two longs need no
 * check. equals and hashCode each read all eight fields, comparing longs by value and strings by
 * content.
 */
package com.dornenex.toxx.data.data;

import com.squareup.moshi.JsonClass;

import unnamed.HashUtil;
import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.Json;

@JsonClass(generateAdapter = true)
public final class ServerTimerData {
   public final long countdownId;
   public final String title;
   public final String goalDay;
   public final String endDay;
   public final long bgId;
   public final String bgUrl;
   public final String bgImage;
   public final String textColor;

   public ServerTimerData(@Json(name = "countdownId") long countdownId, @Json(name = "title") String title, @Json(name = "goalDay") String goalDay, @Json(name = "endDay") String endDay, @Json(name = "bgId") long bgId, @Json(name = "bgUrl") String bgUrl, @Json(name = "bgImage") String bgImage, @Json(name = "textColor") String textColor) {
      Intrinsics.checkNotNullParameter(title, "title");
      Intrinsics.checkNotNullParameter(goalDay, "goalDay");
      Intrinsics.checkNotNullParameter(endDay, "endDay");
      Intrinsics.checkNotNullParameter(bgUrl, "bgUrl");
      Intrinsics.checkNotNullParameter(bgImage, "bgImage");
      Intrinsics.checkNotNullParameter(textColor, "textColor");
      this.countdownId = countdownId;
      this.title = title;
      this.goalDay = goalDay;
      this.endDay = endDay;
      this.bgId = bgId;
      this.bgUrl = bgUrl;
      this.bgImage = bgImage;
      this.textColor = textColor;
   }

   /**
    * Returns a fresh instance built from all eight arguments, which are required; nothing from
    * this object carries over.
    */
   public final ServerTimerData copy(@Json(name = "countdownId") long countdownId, @Json(name = "title") String title, @Json(name = "goalDay") String goalDay, @Json(name = "endDay") String endDay, @Json(name = "bgId") long bgId, @Json(name = "bgUrl") String bgUrl, @Json(name = "bgImage") String bgImage, @Json(name = "textColor") String textColor) {
      Intrinsics.checkNotNullParameter(title, "title");
      Intrinsics.checkNotNullParameter(goalDay, "goalDay");
      Intrinsics.checkNotNullParameter(endDay, "endDay");
      Intrinsics.checkNotNullParameter(bgUrl, "bgUrl");
      Intrinsics.checkNotNullParameter(bgImage, "bgImage");
      Intrinsics.checkNotNullParameter(textColor, "textColor");
      return new ServerTimerData(countdownId, title, goalDay, endDay, bgId, bgUrl, bgImage, textColor);
   }

   @Override
   public String toString() {
      return "ServerTimerData(countdownId=" + this.countdownId + ", title=" + this.title + ", goalDay=" + this.goalDay + ", endDay=" + this.endDay + ", bgId=" + this.bgId + ", bgUrl=" + this.bgUrl + ", bgImage=" + this.bgImage + ", textColor=" + this.textColor + ')';
   }

   @Override
   public int hashCode() {
      // countdownId seeds the hash: its two 32-bit halves are XOR-ed and multiplied by 31. For
      // example, 7 gives 217, and title, goalDay and endDay are then combined in.
      long id = this.countdownId;
      int hash = HashUtil.combineHash(this.title, (int) (id ^ id >>> 32) * 31, 31);
      hash = HashUtil.combineHash(this.goalDay, hash, 31);
      hash = HashUtil.combineHash(this.endDay, hash, 31);
      // bgId is folded the same way, since XOR order does not matter, and is added to the running
      // hash before the multiply by 31. A bgId of 4294967297 has halves 1 and 1 and so folds to 0,
      // the same as bgId 0; equals still tells such objects apart.
      long backgroundId = this.bgId;
      hash = HashUtil.combineHash(this.bgUrl, (hash + (int) (backgroundId >>> 32 ^ backgroundId)) * 31, 31);
      hash = HashUtil.combineHash(this.bgImage, hash, 31);
      // textColor's hash is added last, with no final multiply.
      return this.textColor.hashCode() + hash;
   }

   @Override
   public boolean equals(Object other) {
      // The checks run in declared order, and the two ids are compared as longs before any string
      // comparison.
      if (this == other) {
         return true;
      } else if (!(other instanceof ServerTimerData)) {
         return false;
      } else if (this.countdownId != ((ServerTimerData)other).countdownId) {
         return false;
      } else if (!Intrinsics.areEqual(this.title, ((ServerTimerData)other).title)) {
         return false;
      } else if (!Intrinsics.areEqual(this.goalDay, ((ServerTimerData)other).goalDay)) {
         return false;
      } else if (!Intrinsics.areEqual(this.endDay, ((ServerTimerData)other).endDay)) {
         return false;
      } else if (this.bgId != ((ServerTimerData)other).bgId) {
         return false;
      } else if (!Intrinsics.areEqual(this.bgUrl, ((ServerTimerData)other).bgUrl)) {
         return false;
      } else if (!Intrinsics.areEqual(this.bgImage, ((ServerTimerData)other).bgImage)) {
         return false;
      } else {
         return Intrinsics.areEqual(this.textColor, ((ServerTimerData)other).textColor);
      }
   }
}
