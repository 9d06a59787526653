/*
 * Immutable value holder with a long id, an image string, an int jump type and a jumpContent
 * string. The JsonClass annotation asks Moshi to generate HomeAdDataJsonAdapter for it, and each
 * Json annotation gives a constructor parameter the same key as its field. equals, hashCode,
 * toString and copy follow Kotlin data class rules and cover all four fields.
 */
package com.dornenex.toxx.data.data;

import com.squareup.moshi.JsonClass;

import unnamed.HashUtil;
import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.Json;
import unnamed.StringAppendUtil;
import unnamed.StringBuilderFactory;

@JsonClass(generateAdapter = true)
public final class HomeAdData
{
  public final long showNoteId;
  public final String image;
  public final int jumpType;
  public final String jumpContent;
  
  public HomeAdData(@Json(name="showNoteId") long showNoteId, @Json(name="image") String image, @Json(name="jumpType") int jumpType, @Json(name="jumpContent") String jumpContent)
  {
    // Both strings must be non-null, and Kotlin's check throws at construction otherwise, so
    // equals and hashCode never see null fields.
    Intrinsics.checkNotNullParameter(image, "image");
    Intrinsics.checkNotNullParameter(jumpContent, "jumpContent");
    this.showNoteId = showNoteId;
    this.image = image;
    this.jumpType = jumpType;
    this.jumpContent = jumpContent;
  }
  
  /**
   * Builds a new instance from all four supplied values; the same non-null checks apply.
   */
  public final HomeAdData copy(@Json(name="showNoteId") long showNoteId, @Json(name="image") String image, @Json(name="jumpType") int jumpType, @Json(name="jumpContent") String jumpContent)
  {
    Intrinsics.checkNotNullParameter(image, "image");
    Intrinsics.checkNotNullParameter(jumpContent, "jumpContent");
    return new HomeAdData(showNoteId, image, jumpType, jumpContent);
  }
  
  @Override
  public boolean equals(Object other)
  {
    if (this == other) {
      return true;
    }
    if (!(other instanceof HomeAdData)) {
      return false;
    }
    HomeAdData data = (HomeAdData)other;
    if (showNoteId != data.showNoteId) {
      return false;
    }
    // areEqual is a null-safe equals. Fields are compared in declaration order, and the first
    // difference returns false.
    if (!Intrinsics.areEqual(image, data.image)) {
      return false;
    }
    if (jumpType != data.jumpType) {
      return false;
    }
    if (!Intrinsics.areEqual(jumpContent, data.jumpContent)) {
      return false;
    }
    return true;
  }
  
  @Override
  public int hashCode()
  {
    long id = showNoteId;
    // The long is folded into an int the way Long.hashCode does it; for example showNoteId 5 gives
    // 5, and times 31 gives 155. The helper then mixes in image, jumpType is added, the sum is
    // multiplied by 31, and jumpContent's hash is added last.
    int i = (HashUtil.combineHash(image, (int) (id ^ id >>> 32) * 31, 31) + jumpType) * 31;
    return jumpContent.hashCode() + i;
  }
  
  @Override
  public String toString()
  {
    // Produces HomeAdData(showNoteId=..., image=..., jumpType=..., jumpContent=...). The helper is
    // given jumpContent and the closing parenthesis.
    return StringAppendUtil.appendAndGet(StringBuilderFactory.create("HomeAdData(showNoteId=").append(showNoteId).append(", image=").append(image).append(", jumpType=")
        .append(jumpType).append(", jumpContent="), jumpContent, ')');
  }
}
