/*
 * Immutable pair of an optional head image string and an optional nickname, each bound to its JSON
 * name. Neither field is null-checked, so equals, hashCode and toString all accept nulls.
 */
package com.dornenex.toxx.data.data;

import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.Json;
import unnamed.StringBuilderFactory;

@JsonClass(
   generateAdapter = true
)
public final class UserInfoData {
   public final String headImg;
   public final String nickname;

   public UserInfoData(@Json(name = "headImg") String headImg, @Json(name = "nickname") String nickname) {
      this.headImg = headImg;
      this.nickname = nickname;
   }

   public final UserInfoData copy(@Json(name = "headImg") String headImg, @Json(name = "nickname") String nickname) {
      return new UserInfoData(headImg, nickname);
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof UserInfoData)) {
         return false;
      } else {
         UserInfoData data = (UserInfoData)other;
         // Intrinsics.areEqual treats two nulls as equal, so two instances with both fields null
         // are equal.
         if (!Intrinsics.areEqual(this.headImg, data.headImg)) {
            return false;
         } else if (!Intrinsics.areEqual(this.nickname, data.nickname)) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public int hashCode() {
      int result;
      // A null field contributes 0, so an instance with both fields null hashes to 0. Otherwise
      // the result is headImg's hash times 31 plus nickname's hash.
      if (this.headImg == null) {
         result = 0;
      } else {
         result = this.headImg.hashCode();
      }

      result *= 31;
      String nickname = this.nickname;
      int nicknameHash;
      if (nickname != null) {
         nicknameHash = nickname.hashCode();
      } else {
         nicknameHash = 0;
      }

      return result + nicknameHash;
   }

   @Override
   public String toString() {
      // The (Object) casts route nulls through StringBuilder.append(Object), which prints them as
      // "null".
      StringBuilder builder = StringBuilderFactory.create("UserInfoData(headImg=").append((Object)this.headImg).append(", nikcname=").append((Object)this.nickname).append(')');
      return builder.toString();
   }
}
