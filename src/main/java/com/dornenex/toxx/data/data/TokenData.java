/*
 * An immutable value holding one non-null token string, with equality, hashing and text form all
 * taken from that string, and Moshi is asked to generate its JSON adapter.
 */
package com.dornenex.toxx.data.data;

import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.Json;
import unnamed.StringAppendUtil;
import unnamed.StringBuilderFactory;

@JsonClass(generateAdapter = true)
public final class TokenData {

  public final String token;

  public TokenData(
      @Json(name = "token") String token) {
    // Kotlin's intrinsic check throws on null, so token is never null afterward, and hashCode
    // relies on this.
    Intrinsics.checkNotNullParameter(token, "token");
    this.token = token;
  }

  /**
   * Builds a fresh instance from the argument alone; nothing is carried over from this object.
   */
  public final TokenData copy(
      @Json(name = "token") String token) {
    Intrinsics.checkNotNullParameter(token, "token");
    return new TokenData(token);
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof TokenData)) {
      return false;
    }
    TokenData data = (TokenData) other;
    // areEqual compares by value, so two instances holding equal strings are equal.
    if (!Intrinsics.areEqual(token, data.token)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    return token.hashCode();
  }

  @Override
  public String toString() {
    StringBuilder builder = StringBuilderFactory.create("TokenData(token=");
    // Builds the text from the prefix, the token and a closing ')' through the two helpers.
    return StringAppendUtil.appendAndGet(builder, token, ')');
  }
}
