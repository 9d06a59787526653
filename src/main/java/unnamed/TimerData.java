/*
 * Immutable timer record with data-class-style members: value equality over all twelve fields, a
 * matching hashCode, a readable toString, and two mask-driven helpers. The static copy keeps each
 * argument unless a mask bit selects the source's field. The masked constructor swaps defaults in
 * for masked arguments and then delegates to the main constructor, which rejects a null name or
 * targetDateTime.
 */
package unnamed;

import java.time.OffsetDateTime;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
public final class TimerData {
   public final long id;
   public final String name;
   public final OffsetDateTime targetDateTime;
   public final OffsetDateTime endDateTime;
   public final int order;
   public final int format;
   public final long styleId;
   public final String styleResourceName;
   public final int textColorOnCustomImage;
   public final Long serverId;
   public final boolean requireSync;
   public final boolean requireSyncImage;

   // Each set bit in mask takes the value from source instead of the matching argument.
   public static TimerData copy(TimerData source, long id, String name, OffsetDateTime targetDateTime, OffsetDateTime endDateTime, int order, int format, long styleId, String styleResourceName, int textColorOnCustomImage, Long serverId, boolean requireSync, boolean requireSyncImage, int mask) {
      // Bits follow field order: 1 id, 2 name, 4 targetDateTime, 8 endDateTime, 16 order, 32
      // format, 64 styleId, 128 styleResourceName, 256 textColorOnCustomImage, 512 serverId, 1024
      // requireSync, 2048 requireSyncImage. Example: mask 18 (2 | 16) takes name and order from
      // source and everything else from the arguments.
      if ((mask & 1) != 0) {
         id = source.id;
      }

      if ((mask & 2) != 0) {
         name = source.name;
      }

      if ((mask & 4) != 0) {
         targetDateTime = source.targetDateTime;
      }

      if ((mask & 8) != 0) {
         endDateTime = source.endDateTime;
      }

      if ((mask & 16) != 0) {
         order = source.order;
      }

      if ((mask & 32) != 0) {
         format = source.format;
      }

      if ((mask & 64) != 0) {
         styleId = source.styleId;
      }

      if ((mask & 128) != 0) {
         styleResourceName = source.styleResourceName;
      }

      if ((mask & 256) != 0) {
         textColorOnCustomImage = source.textColorOnCustomImage;
      }

      if ((mask & 512) != 0) {
         serverId = source.serverId;
      }

      if ((mask & 1024) != 0) {
         requireSync = source.requireSync;
      }

      if ((mask & 2048) != 0) {
         requireSyncImage = source.requireSyncImage;
      }

      // With mask 0 the source is never read above, so this line is what still rejects a null
      // source.
      Objects.requireNonNull(source);
      // The null checks run after masking, so a caller may pass null for name or targetDateTime
      // when bits 2 or 4 take the source's values instead.
      Intrinsics.checkNotNullParameter(name, "name");
      Intrinsics.checkNotNullParameter(targetDateTime, "targetDateTime");
      return new TimerData(id, name, targetDateTime, endDateTime, order, format, styleId, styleResourceName, textColorOnCustomImage, serverId, requireSync, requireSyncImage);
   }

   public TimerData(long id, String name, OffsetDateTime targetDateTime, OffsetDateTime endDateTime, int order, int format, long styleId, String styleResourceName, int textColorOnCustomImage, Long serverId, boolean requireSync, boolean requireSyncImage) {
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
      this.requireSync = requireSync;
      this.requireSyncImage = requireSyncImage;
   }

   // Each set bit in mask replaces the matching argument with its default value.
   public TimerData(long id, String name, OffsetDateTime targetDateTime, OffsetDateTime endDateTime, int order, int format, long styleId, String styleResourceName, int textColorOnCustomImage, Long serverId, boolean requireSync, boolean requireSyncImage, int mask) {
      // Defaults per bit: 1 sets id to 0, 8 sets endDateTime to null, 32 sets format to 0, 64 sets
      // styleId to -9223372036854775807L, 128 sets styleResourceName to null, and 256 sets
      // textColorOnCustomImage to -1. Bit 512 sets serverId to null, and 1024 and 2048 set the
      // flags to false. Bits 2, 4 and 16 have no effect, so name, targetDateTime and order always
      // come from the arguments.
      this((mask & 1) != 0 ? 0L : id, name, targetDateTime, (mask & 8) != 0 ? null : endDateTime, order,
              (mask & 32) != 0 ? 0 : format, (mask & 64) != 0 ? -9223372036854775807L : styleId,
              (mask & 128) != 0 ? null : styleResourceName, (mask & 256) != 0 ? -1 : textColorOnCustomImage,
              (mask & 512) != 0 ? null : serverId, (mask & 1024) != 0 ? false : requireSync,
              (mask & 2048) != 0 ? false : requireSyncImage);
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof TimerData)) {
         return false;
      } else {
         TimerData data = (TimerData)other;
         if (this.id != data.id) {
            return false;
         } else if (!Intrinsics.areEqual(this.name, data.name)) {
            return false;
         } else if (!Intrinsics.areEqual(this.targetDateTime, data.targetDateTime)) {
            return false;
         } else if (!Intrinsics.areEqual(this.endDateTime, data.endDateTime)) {
            return false;
         } else if (this.order != data.order) {
            return false;
         } else if (this.format != data.format) {
            return false;
         } else if (this.styleId != data.styleId) {
            return false;
         } else if (!Intrinsics.areEqual(this.styleResourceName, data.styleResourceName)) {
            return false;
         } else if (this.textColorOnCustomImage != data.textColorOnCustomImage) {
            return false;
         } else if (!Intrinsics.areEqual(this.serverId, data.serverId)) {
            return false;
         } else if (this.requireSync != data.requireSync) {
            return false;
         } else {
            return this.requireSyncImage == data.requireSyncImage;
         }
      }
   }

   @Override
   public int hashCode() {
      // Starts from id and name through HashUtil.combineHash, then folds in each remaining field
      // in declaration order with multiplier 31. Nulls add 0 and booleans add 1 or 0, and since
      // these are the same fields equals compares, equal objects hash alike. targetDateTime needs
      // no null check because the constructor forbids null.
      int result = HashUtil.combineHash(this.name, Long.hashCode(this.id) * 31, 31);
      result = (this.targetDateTime.hashCode() + result) * 31;
      result = (((result + (this.endDateTime == null ? 0 : this.endDateTime.hashCode())) * 31 + this.order) * 31 + this.format) * 31;
      result = (((result + Long.hashCode(this.styleId)) * 31 + (this.styleResourceName == null ? 0 : this.styleResourceName.hashCode())) * 31 + this.textColorOnCustomImage) * 31;
      result = (result + (this.serverId != null ? this.serverId.hashCode() : 0)) * 31;
      result = (result + (this.requireSync ? 1 : 0)) * 31;
      return result + (this.requireSyncImage ? 1 : 0);
   }

   @Override
   public String toString() {
      // Builds text of the form TimerData(id=..., name=..., ...). The last value and the closing
      // ')' are handed to StringFormatter.finish.
      return StringFormatter.finish(StringBuilderFactory.create("TimerData(id=").append(this.id)
              .append(", name=").append(this.name)
              .append(", targetDateTime=").append(this.targetDateTime)
              .append(", endDateTime=").append(this.endDateTime)
              .append(", order=").append(this.order)
              .append(", format=").append(this.format)
              .append(", styleId=").append(this.styleId)
              .append(", styleResourceName=").append(this.styleResourceName)
              .append(", textColorOnCustomImage=").append(this.textColorOnCustomImage)
              .append(", serverId=").append(this.serverId)
              .append(", requireSync=").append(this.requireSync)
              .append(", requireSyncImage="), this.requireSyncImage, ')');
   }
}
