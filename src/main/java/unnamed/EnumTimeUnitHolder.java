/*
 * Narrows TypedElement to enum values bound to time4j's TemporalValue; it adds no members.
 */
package unnamed;

import net.time4j.TemporalValue;

public interface EnumTimeUnitHolder<V extends Enum<V>>
    extends TypedElement<V, TemporalValue> {}
