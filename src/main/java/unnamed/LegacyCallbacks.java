/*
 * Deprecated two-method callback interface: onOpen and onClose, neither returning a value.
 */
package unnamed;

@Deprecated
public interface LegacyCallbacks {
    void onOpen();

    void onClose();
}
