/*
 * An immutable value pairing a primitive long diaryId with a non-null cover string. Equality,
 * hashing and the text form use both fields, checking diaryId first. Moshi is asked to generate
 * the JSON adapter for it.
 */
package com.dornenex.toxx.data.data;

import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.Json;
import unnamed.StringAppendUtil;
import unnamed.StringBuilderFactory;

@JsonClass(generateAdapter = true)
public final class UploadCategoryImageResponse {

  /**
   * A primitive has no null state, so only cover gets the constructor's null check.
   */
  public final long diaryId;

  public final String cover;

  public UploadCategoryImageResponse(
      @Json(name = "diaryId") long diaryId,
      @Json(name = "cover") String cover) {
    // Throws on a null cover, which lets hashCode call cover.hashCode() directly.
    Intrinsics.checkNotNullParameter(cover, "cover");
    this.diaryId = diaryId;
    this.cover = cover;
  }

  /**
   * Both fields come from the arguments; nothing is taken from this instance.
   */
  public final UploadCategoryImageResponse copy(
      @Json(name = "diaryId") long diaryId,
      @Json(name = "cover") String cover) {
    Intrinsics.checkNotNullParameter(cover, "cover");
    return new UploadCategoryImageResponse(diaryId, cover);
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof UploadCategoryImageResponse)) {
      return false;
    }
    UploadCategoryImageResponse response = (UploadCategoryImageResponse) other;
    // The cheap long comparison runs before the string comparison.
    if (diaryId != response.diaryId) {
      return false;
    }
    if (!Intrinsics.areEqual(cover, response.cover)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    long _diaryId = diaryId;
    // Folds the high 32 bits into the low 32 bits. For example, diaryId 5 gives 5 ^ 0 = 5, and the
    // next line makes the result 31*5 + cover.hashCode(), that is 155 plus the string's hash.
    int result = (int) (_diaryId ^ (_diaryId >>> 32));
    result = 31 * result + cover.hashCode();
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = StringBuilderFactory.create("UploadCategoryImageResponse(diaryId=");
    // Produces text of the form UploadCategoryImageResponse(diaryId=5, cover= before the helper
    // appends cover and ')'.
    builder.append(diaryId).append(", cover=");
    return StringAppendUtil.appendAndGet(builder, cover, ')');
  }
}
