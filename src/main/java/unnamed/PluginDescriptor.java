/*
 * A read-only view of a plugin: its id, name, version, description, keys, properties and config,
 * plus entries looked up by name.
 */
package unnamed;

import java.util.Map;
import java.util.Set;

public interface PluginDescriptor {
    Set<String> getKeys();

    String getId();

    PluginConfig getConfig();

    Map<String, String> getProperties();

    String getName();

    String getVersion();

    String getDescription();

    PluginEntry getEntry(String name);
}
