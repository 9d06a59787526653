/*
 * An immutable value holding one non-null headImg string. Its equality, hash and text form come
 * from that string alone, and Moshi's generated adapter maps it to JSON.
 */
package com.dornenex.toxx.data.data;

import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.Json;
import unnamed.StringAppendUtil;
import unnamed.StringBuilderFactory;

@JsonClass(generateAdapter = true)
public final class UploadAvatarResponse {

  public final String headImg;

  public UploadAvatarResponse(
      @Json(name = "headImg") String headImg) {
    // Rejecting null here is what lets hashCode call headImg.hashCode() without a guard.
    Intrinsics.checkNotNullParameter(headImg, "headImg");
    this.headImg = headImg;
  }

  /**
   * Returns a new instance built only from the argument.
   */
  public final UploadAvatarResponse copy(
      @Json(name = "headImg") String headImg) {
    Intrinsics.checkNotNullParameter(headImg, "headImg");
    return new UploadAvatarResponse(headImg);
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof UploadAvatarResponse)) {
      return false;
    }
    UploadAvatarResponse response = (UploadAvatarResponse) other;
    // areEqual compares by value, so instances holding equal but distinct String objects are still
    // equal.
    if (!Intrinsics.areEqual(headImg, response.headImg)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    return headImg.hashCode();
  }

  @Override
  public String toString() {
    StringBuilder builder = StringBuilderFactory.create("UploadAvatarResponse(headImg=");
    // Builds the text from the prefix, headImg and a closing ')' through the helpers.
    return StringAppendUtil.appendAndGet(builder, headImg, ')');
  }
}
