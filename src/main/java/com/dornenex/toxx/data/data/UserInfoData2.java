/*
 * Immutable holder for a single int total day count, bound to the JSON name "totalDays", with
 * value equality on that count.
 */
package com.dornenex.toxx.data.data;

import com.squareup.moshi.JsonClass;

import com.squareup.moshi.Json;
import unnamed.StringBuilderFactory;
import unnamed.StringFormatter;

@JsonClass(
   generateAdapter = true
)
public final class UserInfoData2 {
   public final int totalDays;

   public UserInfoData2(@Json(name = "totalDays") int totalDays) {
      this.totalDays = totalDays;
   }

   /**
    * Wraps the given count; nothing is taken from this instance.
    */
   public final UserInfoData2 copy(@Json(name = "totalDays") int totalDays) {
      return new UserInfoData2(totalDays);
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof UserInfoData2)) {
         return false;
      } else {
         return this.totalDays == ((UserInfoData2)other).totalDays;
      }
   }

   @Override
   public int hashCode() {
      // The count itself is the hash, so equal counts hash equally; for example, 12 hashes to 12.
      return this.totalDays;
   }

   @Override
   public String toString() {
      StringBuilder builder = StringBuilderFactory.create("UserInfoData2(totalDays=");
      return StringFormatter.format(builder, this.totalDays, ')');
   }
}
