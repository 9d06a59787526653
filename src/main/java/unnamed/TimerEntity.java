/*
 * Holds one timer record as an immutable value and checks it on construction. A name and target
 * time are required, any end time may not precede the target, and every style id but one needs a
 * resource name. copy$default builds a changed copy through the same constructor, so copies are
 * checked too. equals and hashCode cover all ten fields. getCustomImageFile resolves the image for
 * the custom-image style id inside the app's internal files directory, and isEnded compares the
 * optional end with the current clock.
 */
package unnamed;

import android.content.Context;

import java.time.LocalDateTime;
import java.time.OffsetDateTime;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;
public final class TimerEntity {

    public final long id;

    public final String name;

    public final OffsetDateTime targetDateTime;

    /**
     * Null means no end; when set, it is never before targetDateTime.
     */
    public final OffsetDateTime endDateTime;

    public final int order;

    public final int format;

    /**
     * Long.MIN_VALUE marks a custom image whose file name is in styleResourceName; Long.MIN_VALUE
     * + 1 is the only id allowed without a resource name.
     */
    public final long styleId;

    public final String styleResourceName;

    public final int textColorOnCustomImage;

    public final Long serverId;

    // A set bit in mask keeps the value from source; a cleared bit takes the passed value.
    public static TimerEntity copy$default(TimerEntity source, long id, String name, OffsetDateTime targetDateTime, OffsetDateTime endDateTime, int order, int format, long styleId, String styleResourceName, int textColorOnCustomImage, Long serverId, int mask) {
        // For example, mask 6 (bits 2 and 4) takes the passed name and targetDateTime and keeps
        // the other eight fields from source.
        long newId = (mask & 1) != 0 ? source.id : id;
        String newName = (mask & 2) != 0 ? source.name : name;
        OffsetDateTime newTargetDateTime = (mask & 4) != 0 ? source.targetDateTime : targetDateTime;
        OffsetDateTime newEndDateTime = (mask & 8) != 0 ? source.endDateTime : endDateTime;
        int newOrder = (mask & 16) != 0 ? source.order : order;
        int newFormat = (mask & 32) != 0 ? source.format : format;
        long newStyleId = (mask & 64) != 0 ? source.styleId : styleId;
        String newStyleResourceName = (mask & 128) != 0 ? source.styleResourceName : styleResourceName;
        int newTextColorOnCustomImage = (mask & 256) != 0 ? source.textColorOnCustomImage : textColorOnCustomImage;
        Long newServerId = (mask & 512) != 0 ? source.serverId : serverId;
        // A null name or target throws only if its mask bit is clear, since a set bit takes
        // source's non-null value.
        Intrinsics.checkNotNullParameter(newName, "name");
        Intrinsics.checkNotNullParameter(newTargetDateTime, "targetDateTime");
        return new TimerEntity(newId, newName, newTargetDateTime, newEndDateTime, newOrder, newFormat, newStyleId, newStyleResourceName, newTextColorOnCustomImage, newServerId);
    }

    public TimerEntity(long id, String name, OffsetDateTime targetDateTime, OffsetDateTime endDateTime, int order, int format, long styleId, String styleResourceName, int textColorOnCustomImage, Long serverId) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(targetDateTime, "targetDateTime");
        this.id = id;
        this.name = name;
        this.targetDateTime = targetDateTime;
        this.endDateTime = endDateTime;
        this.order = order;
        this.format = format;
        this.styleId = styleId;
        this.styleResourceName = styleResourceName;
        this.textColorOnCustomImage = textColorOnCustomImage;
        this.serverId = serverId;
        // Every style id except -9223372036854775807 (Long.MIN_VALUE + 1) needs a resource name,
        // including the Long.MIN_VALUE custom-image id.
        if (styleId != -9223372036854775807L && styleResourceName == null) {
            throw new IllegalStateException();
        }
        // An end equal to the target is accepted; isBefore compares instants, so the same moment
        // in different offsets also passes.
        if (endDateTime != null && endDateTime.isBefore(targetDateTime)) {
            throw new IllegalArgumentException();
        }

    }

    @Override
    public String toString() {
        return "TimerEntity(id=" + id + ", name=" + name + ", targetDateTime=" + targetDateTime + ", endDateTime=" + endDateTime + ", order=" + order + ", format=" + format + ", styleId=" + styleId + ", styleResourceName=" + styleResourceName + ", textColorOnCustomImage=" + textColorOnCustomImage + ", serverId=" + serverId + ")";
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order with multiplier 31, counting null fields as 0, so
        // equal entities hash alike.
        return (((((((((((((((((Long.hashCode(id) * 31) + name.hashCode()) * 31) + targetDateTime.hashCode()) * 31) + (endDateTime == null ? 0 : endDateTime.hashCode())) * 31) + Integer.hashCode(order)) * 31) + Integer.hashCode(format)) * 31) + Long.hashCode(styleId)) * 31) + (styleResourceName == null ? 0 : styleResourceName.hashCode())) * 31) + Integer.hashCode(textColorOnCustomImage)) * 31) + (serverId != null ? serverId.hashCode() : 0);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TimerEntity)) {
            return false;
        }
        TimerEntity timerEntity = (TimerEntity) other;
        if (id != timerEntity.id) {
            return false;
        }
        if (!Intrinsics.areEqual(name, timerEntity.name)) {
            return false;
        }
        // OffsetDateTime equality also requires the same offset, so the same instant stored in two
        // offsets makes the entities unequal.
        if (!Intrinsics.areEqual(targetDateTime, timerEntity.targetDateTime) || !Intrinsics.areEqual(endDateTime, timerEntity.endDateTime) || order != timerEntity.order || format != timerEntity.format || styleId != timerEntity.styleId || !Intrinsics.areEqual(styleResourceName, timerEntity.styleResourceName) || textColorOnCustomImage != timerEntity.textColorOnCustomImage || !Intrinsics.areEqual(serverId, timerEntity.serverId)) {
            return false;
        }
        return true;

    }

    public static final File getCustomImagesDir(Context context) {
        // Resolved under the app's internal files directory and passed to
        // BitmapUtils.ensureDirectory on every call, including calls from getCustomImageFile.
        File dir = new File(context.getFilesDir(), "timer_style_custom_images");
        BitmapUtils.ensureDirectory(dir);
        return dir;
    }

    // Only a style id of Long.MIN_VALUE refers to a custom image file.
    public final File getCustomImageFile(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        if (styleId != Long.MIN_VALUE) {
            return null;
        }
        if (styleResourceName == null) {
            return null;
        }
        // The resource name is used as a file name inside that directory; a missing file gives
        // null rather than a path to a file that does not exist.
        File file = new File(getCustomImagesDir(context), styleResourceName);
        if (file.exists()) {
            return file;
        }
        return null;
    }

    /**
     * Compares instants, taking the stored offset into account. An end equal to now counts
     * as ended; a null end never ends.
     */
    public final boolean isEnded() {
        OffsetDateTime endDateTime = this.endDateTime;
        if (endDateTime != null) {
            // Read from the system clock on each call, so the same entity can switch from not
            // ended to ended later.
            OffsetDateTime now = OffsetDateTime.now();
            if (endDateTime.isEqual(now) || endDateTime.isBefore(now)) {
                return true;
            }
        }
        return false;
    }
}
