/*
 * Immutable value holder with a long bannerId, a preview string, an int jump type and a
 * jumpContent string. The JsonClass annotation has Moshi generate HomeBannerDataJsonAdapter for
 * it, and each Json annotation gives a parameter the same key as its field. copy, equals, hashCode
 * and toString follow Kotlin data class rules over all four fields.
 */
package com.dornenex.toxx.data.data;

import com.squareup.moshi.JsonClass;

import unnamed.HashUtil;
import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.Json;
import unnamed.StringAppendUtil;
import unnamed.StringBuilderFactory;

@JsonClass(generateAdapter= true)
public final class HomeBannerData
{
  public final long bannerId;
  public final String preview;
  public final int jumpType;
  public final String jumpContent;
  
  public HomeBannerData(@Json(name="bannerId") long bannerId, @Json(name="preview") String preview, @Json(name="jumpType") int jumpType, @Json(name="jumpContent") String jumpContent)
  {
    // A null preview or jumpContent throws here, so every instance holds non-null strings and
    // hashCode can call jumpContent.hashCode() directly.
    Intrinsics.checkNotNullParameter(preview, "preview");
    Intrinsics.checkNotNullParameter(jumpContent, "jumpContent");
    this.bannerId = bannerId;
    this.preview = preview;
    this.jumpType = jumpType;
    this.jumpContent = jumpContent;
  }
  
  /**
   * Returns a new instance built from the four arguments; the same non-null checks run again.
   */
  public final HomeBannerData copy(@Json(name="bannerId") long bannerId, @Json(name="preview") String preview, @Json(name="jumpType") int jumpType, @Json(name="jumpContent") String jumpContent)
  {
    Intrinsics.checkNotNullParameter(preview, "preview");
    Intrinsics.checkNotNullParameter(jumpContent, "jumpContent");
    return new HomeBannerData(bannerId, preview, jumpType, jumpContent);
  }
  
  @Override
  public boolean equals(Object other)
  {
    if (this == other) {
      return true;
    }
    if (!(other instanceof HomeBannerData)) {
      return false;
    }
    HomeBannerData data = (HomeBannerData)other;
    if (bannerId != data.bannerId) {
      return false;
    }
    // The fields are compared one by one in declaration order with a null-safe equals, and the
    // first mismatch returns false.
    if (!Intrinsics.areEqual(preview, data.preview)) {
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
    long id = bannerId;
    // bannerId is folded to an int as in Long.hashCode; for example bannerId 3 gives 3, times 31
    // is 93. The helper then mixes in preview, jumpType is added, the sum is multiplied by 31, and
    // jumpContent's hash is added last.
    int i = (HashUtil.combineHash(preview, (int) (id ^ id >>> 32) * 31, 31) + jumpType) * 31;
    return jumpContent.hashCode() + i;
  }
  
  @Override
  public String toString()
  {
    // Renders HomeBannerData(bannerId=..., preview=..., jumpType=..., jumpContent=...). The helper
    // receives jumpContent and the closing parenthesis.
    return StringAppendUtil.appendAndGet(StringBuilderFactory.create("HomeBannerData(bannerId=").append(bannerId).append(", preview=").append(preview).append(", jumpType=")
        .append(jumpType).append(", jumpContent="), jumpContent, ')');
  }
}
