/*
 * Immutable record of a menu entry: a long menu id, a name, an int jump type and a jump content
 * string, each bound to its JSON name for the generated adapter. name and jumpContent are checked
 * non-null in both the constructor and copy, so equals and hashCode use them without null
 * handling. Equality and hashing cover all four fields.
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
public final class UserAdData {
   public final String jumpContent;
   public final int jumpType;
   public final long menuId;
   public final String name;

   public UserAdData(@Json(name = "menuId") long menuId, @Json(name = "name") String name, @Json(name = "jumpType") int jumpType, @Json(name = "jumpContent") String jumpContent) {
      Intrinsics.checkNotNullParameter(name, "name");
      Intrinsics.checkNotNullParameter(jumpContent, "jumpContent");
      this.menuId = menuId;
      this.name = name;
      this.jumpType = jumpType;
      this.jumpContent = jumpContent;
   }

   /**
    * Creates a fresh instance from the given values only.
    */
   public final UserAdData copy(@Json(name = "menuId") long menuId, @Json(name = "name") String name, @Json(name = "jumpType") int jumpType, @Json(name = "jumpContent") String jumpContent) {
      Intrinsics.checkNotNullParameter(name, "name");
      Intrinsics.checkNotNullParameter(jumpContent, "jumpContent");
      return new UserAdData(menuId, name, jumpType, jumpContent);
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof UserAdData)) {
         return false;
      } else {
         UserAdData data = (UserAdData)other;
         // The primitive fields are compared with != before the string comparisons that follow
         // each of them.
         if (this.menuId != data.menuId) {
            return false;
         } else if (!Intrinsics.areEqual(this.name, data.name)) {
            return false;
         } else if (this.jumpType != data.jumpType) {
            return false;
         } else if (!Intrinsics.areEqual(this.jumpContent, data.jumpContent)) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public int hashCode() {
      long id = this.menuId;
      // The hash builds left to right with multiplier 31. The id is folded as in Long.hashCode
      // (for menuId 7, this gives 7 * 31 = 217) and combined with name. jumpType is then added,
      // the sum is multiplied by 31, and jumpContent's hash is added.
      return (HashUtil.combineHash(this.name, (int)(id ^ id >>> 32) * 31, 31) + this.jumpType) * 31 + this.jumpContent.hashCode();
   }

   @Override
   public String toString() {
      StringBuilder builder = StringBuilderFactory.create("UserAdData(menuId=");
      builder.append(this.menuId).append(", name=").append(this.name).append(", jumpType=").append(this.jumpType).append(", jumpContent=");
      return StringAppendUtil.appendAndGet(builder, this.jumpContent, ')');
   }
}
