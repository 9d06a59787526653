/*
 * Converts, field by field, between the stored diary metadata record and the Diary model. Both
 * directions list the fields in the same order and reject null input through Kotlin's parameter
 * checks.
 */
package unnamed;

import com.dornenex.toxx.data.data.DiaryMetaDataData;

import kotlin.jvm.internal.Intrinsics;

public final class DiaryMetaDataMapper extends Mapper<DiaryMetaDataData, Diary> {

    @Override
    public Diary toModel(DiaryMetaDataData from) {
        Intrinsics.checkNotNullParameter(from, "from");
        return new Diary(
            from.id,
            from.createTime,
            from.updateTime,
            from.favorite,
            from.categoryId,
            from.charCount,
            from.imageUrlMap,
            from.serverId,
            from.requireSync,
            from.requireSyncPreview
        );
    }

    @Override
    public DiaryMetaDataData toData(Diary from) {
        Intrinsics.checkNotNullParameter(from, "from");
        // The last argument is always false, and toModel never reads it, so a round trip from
        // record to model and back always sets it to false.
        return new DiaryMetaDataData(
            from.id,
            from.createTime,
            from.updateTime,
            from.favorite,
            from.categoryId,
            from.charCount,
            from.imageUrlMap,
            from.serverId,
            from.requireSync,
            from.requireSyncPreview,
            false
        );
    }
}
