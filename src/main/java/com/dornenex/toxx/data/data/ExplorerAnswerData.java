/*
 * Immutable value wrapping one required answer string, with equality, hash and copy all based on
 * that string alone.
 */
package com.dornenex.toxx.data.data;

import com.squareup.moshi.JsonClass;

import unnamed.BuilderFinisher;
import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.Json;
import unnamed.StringBuilders;

@JsonClass(generateAdapter = true)
public final class ExplorerAnswerData {

    public final String content;

    public ExplorerAnswerData(@Json(name = "content") String content) {
        // Rejecting null here means content is never null afterwards, which lets hashCode call
        // content.hashCode() directly.
        Intrinsics.checkNotNullParameter(content, "content");
        this.content = content;
    }

    public final ExplorerAnswerData copy(@Json(name = "content") String content) {
        Intrinsics.checkNotNullParameter(content, "content");
        return new ExplorerAnswerData(content);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ExplorerAnswerData)) {
            return false;
        }
        ExplorerAnswerData data = (ExplorerAnswerData) other;
        if (!Intrinsics.areEqual(content, data.content)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return content.hashCode();
    }

    @Override
    public String toString() {
        // Passes the labelled builder, content and closing parenthesis to BuilderFinisher.finish
        // to form the text.
        return BuilderFinisher.finish(StringBuilders.of("ExplorerAnswerData(content="), content, ')');
    }
}
