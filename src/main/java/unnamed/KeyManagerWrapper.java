/*
 * Adapts a key manager object to the KeyManagerFactory interface, answering each request by
 * building a primitive from that manager and a primitive class, or by reading the manager's
 * primitive map and runtime class.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.util.Set;

public class KeyManagerWrapper implements unnamed.KeyManagerFactory {
    public final r61 keyManager;

    public KeyManagerWrapper(r61 keyManager) {
        super();
        this.keyManager = keyManager;
    }

    @Override
    public <Q> Primitive<Q> getPrimitive(Class<Q> cls) throws GeneralSecurityException {
        // An IllegalArgumentException from building the primitive is rethrown as a checked
        // GeneralSecurityException, keeping the original as its cause.
        try {
            return new j61<Q>(keyManager, cls);
        } catch (IllegalArgumentException e) {
            throw new GeneralSecurityException("Primitive type not supported", e);
        }
    }

    @Override
    public Primitive<?> createPrimitive() {
        // Uses the manager's defaultPrimitiveClass, so no exception mapping is done here.
        return new j61<>(keyManager, keyManager.defaultPrimitiveClass);
    }

    @Override
    public Set<Class<?>> getPrimitiveClasses() {
        return keyManager.primitiveMap.keySet();
    }

    @Override
    public Class<?> getKeyClass() {
        // This is the runtime class of the wrapped manager itself.
        return keyManager.getClass();
    }

}
