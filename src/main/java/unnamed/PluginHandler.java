/*
 * Contract for a handler that names itself with a string and takes a SettingsListener through
 * register.
 */
package unnamed;

public interface PluginHandler
{
    String identifier();
    
    void register(final SettingsListener listener);
}
