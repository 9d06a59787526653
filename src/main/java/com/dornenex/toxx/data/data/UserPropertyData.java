/*
 * Immutable holder for a single int gold amount, bound to the JSON name "gold", with equality and
 * hashing on that amount alone.
 */
package com.dornenex.toxx.data.data;

import com.squareup.moshi.JsonClass;

import com.squareup.moshi.Json;
import unnamed.StringBuilderFactory;
import unnamed.StringFormatter;

@JsonClass(
   generateAdapter = true
)
public final class UserPropertyData {
   public final int gold;

   public UserPropertyData(@Json(name = "gold") int gold) {
      this.gold = gold;
   }

   /**
    * Takes only the new amount; nothing is read from this instance.
    */
   public final UserPropertyData copy(@Json(name = "gold") int gold) {
      return new UserPropertyData(gold);
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof UserPropertyData)) {
         return false;
      } else {
         return this.gold == ((UserPropertyData)other).gold;
      }
   }

   @Override
   public int hashCode() {
      // The amount is used directly as the hash; for example, gold 250 hashes to 250.
      return this.gold;
   }

   @Override
   public String toString() {
      StringBuilder builder = StringBuilderFactory.create("UserPropertyData(gold=");
      return StringFormatter.format(builder, this.gold, ')');
   }
}
