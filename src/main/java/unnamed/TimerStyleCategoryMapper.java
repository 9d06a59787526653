/*
 * Maps stored timer style category data to the TimerStyleCategory model by copying its category id
 * and name; only the data-to-model direction works.
 */
package unnamed;

import com.dornenex.toxx.data.data.TimerStyleCategoryData;

import kotlin.jvm.internal.Intrinsics;
public final class TimerStyleCategoryMapper extends Mapper<TimerStyleCategoryData, TimerStyleCategory> {

    @Override
    public TimerStyleCategory toModel(TimerStyleCategoryData from) {
        Intrinsics.checkNotNullParameter(from, "from");
        return new TimerStyleCategory(from.categoryId, from.categoryName);
    }

    /** The reverse direction is not supported. */
    @Override
    public TimerStyleCategoryData toData(TimerStyleCategory o) {
        Intrinsics.checkNotNullParameter(o, "from");
        // The null check still runs first, so a null argument fails there; any non-null model then
        // gets an IllegalStateException with no message.
        throw new IllegalStateException();
    }
}
