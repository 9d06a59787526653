/*
 * Converts a banner object between JSON and NoteStickerShopTopData.Banner, handling the four keys
 * bannerId, preview, jumpType and jumpContent, each of which may be null. fromJson clears one mask
 * bit per key it sees, and only when all four appear is the plain constructor used. Otherwise a
 * synthetic constructor, found by reflection and cached in constructorRef, receives the mask so
 * unread properties take their defaults. One String adapter serves both preview and jumpContent,
 * and toJson writes all four keys in the same order, nulls included.
 */
package com.dornenex.toxx.data.data;

import java.io.IOException;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.lang.reflect.Constructor;
import java.util.Objects;

import kotlin.collections.EmptySet;
import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.internal.Util;

public final class NoteStickerShopTopData_BannerJsonAdapter extends JsonAdapter<NoteStickerShopTopData.Banner> {
    public final JsonAdapter<Long> bannerIdAdapter;

    public volatile Constructor<NoteStickerShopTopData.Banner> constructorRef;

    public final JsonAdapter<Integer> jumpTypeAdapter;

    /**
     * Order here fixes selectName's indexes: 0 bannerId, 1 preview, 2 jumpType, 3 jumpContent.
     */
    public final JsonReader.Options options;

    public final JsonAdapter<String> previewAdapter;

    public NoteStickerShopTopData_BannerJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.options = JsonReader.Options.of("bannerId", "preview", "jumpType", "jumpContent");
        this.bannerIdAdapter = moshi.adapter(Long.class, EmptySet.INSTANCE, "bannerId");
        this.previewAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "preview");
        this.jumpTypeAdapter = moshi.adapter(Integer.class, EmptySet.INSTANCE, "jumpType");
    }

    @Override
    public NoteStickerShopTopData.Banner fromJson(JsonReader reader) throws IOException {
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            reader.beginObject();
            Long bannerId = null;
            String preview = null;
            Integer jumpType = null;
            String jumpContent = null;
            // each bit is cleared once the matching defaulted property has been read
            int i = -1;
            while (reader.hasNext()) {
                int index = reader.selectName(this.options);
                if (index == -1) {
                    reader.skipName();
                    reader.skipValue();
                }
                else if (index == 0) {
                    // There is no null check: a JSON null is stored as null and still counts as
                    // read, so it overrides any default.
                    bannerId = this.bannerIdAdapter.fromJson(reader);
                    i &= -2;
                }
                else if (index == 1) {
                    preview = this.previewAdapter.fromJson(reader);
                    i &= -3;
                }
                else if (index == 2) {
                    jumpType = this.jumpTypeAdapter.fromJson(reader);
                    i &= -5;
                }
                else if (index == 3) {
                    // jumpContent reuses the String adapter made for preview, as both are nullable
                    // strings.
                    jumpContent = this.previewAdapter.fromJson(reader);
                    i &= -9;
                }
            }
            reader.endObject();
            // -16 is -1 with bits 0 to 3 cleared, meaning all four keys were read. For example, a
            // banner with only bannerId and preview leaves -4, with bits 2 and 3 still set, so
            // jumpType and jumpContent get their defaults through the reflective path.
            if (i == -16) {
                return new NoteStickerShopTopData.Banner(bannerId, preview, jumpType, jumpContent);
            }
            Constructor<NoteStickerShopTopData.Banner> constructor = this.constructorRef;
            if (constructor == null) {
                // This is Kotlin's synthetic default-argument constructor: the four properties,
                // then the int mask, then a marker parameter passed as null.
                constructor = NoteStickerShopTopData.Banner.class.getDeclaredConstructor(Long.class, String.class, Integer.class, String.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                this.constructorRef = constructor;
                Intrinsics.checkNotNullExpressionValue(constructor, "NoteStickerShopTopData.B\u2026his.constructorRef = it }");
            }
            // Unread properties are passed as null here; the set bits in i tell the constructor to
            // ignore those nulls and use the defaults.
            Object newInstance = constructor.newInstance(bannerId, preview, jumpType, jumpContent, i, null);
            Intrinsics.checkNotNullExpressionValue(newInstance, "localConstructor.newInst\u2026torMarker */ null\n      )");
            return (NoteStickerShopTopData.Banner) newInstance;
        } catch (Throwable thrown) {
            // Reflective lookup and invocation errors, along with reader errors, are passed on by
            // rethrow as they are rather than wrapped.
            throw rethrow(thrown);
        }
    }

    @Override
    public void toJson(JsonWriter writer, NoteStickerShopTopData.Banner value) throws IOException {
        NoteStickerShopTopData.Banner banner = value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        // Only the top-level value must be non-null; its properties may be null and are handed to
        // their adapters as they are.
        Objects.requireNonNull(banner, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("bannerId");
        this.bannerIdAdapter.toJson(writer, banner.bannerId);
        writer.name("preview");
        this.previewAdapter.toJson(writer, banner.preview);
        writer.name("jumpType");
        this.jumpTypeAdapter.toJson(writer, banner.jumpType);
        writer.name("jumpContent");
        this.previewAdapter.toJson(writer, banner.jumpContent);
        writer.endObject();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(45);
        sb.append("GeneratedJsonAdapter");
        sb.append('(');
        sb.append("NoteStickerShopTopData.Banner");
        sb.append(')');
        String text = sb.toString();
        Intrinsics.checkNotNullExpressionValue(text, "StringBuilder(capacity).\u2026builderAction).toString()");
        return text;
    }

    // rethrows checked reflection exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
