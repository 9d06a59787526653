/*
 * Time zone data source: lists zones or finds one by dimensions and query or by key, reports
 * enabled and empty states, and gives a default zone.
 */
package unnamed;

import java.util.List;

public interface Resource {
    List<net.time4j.tz.g> listZones(Dimensions dimensions, ZoneQuery query);

    ZoneEntry findZoneAt(Dimensions dimensions, ZoneQuery query);

    ZoneEntry findZone(ZoneKey key);

    boolean isEnabled();

    boolean isEmpty();

    net.time4j.tz.g getDefaultZone();
}
