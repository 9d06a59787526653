/*
 * A javax.inject Provider whose get() builds a new ProvidedInstance on every call, with
 * SingletonHolder keeping one shared provider.
 */
package unnamed;

import javax.inject.Provider;

public final class BonusDaoProvider implements Provider {

    @Override
    public Object get() {
        return new ProvidedInstance();
    }

    public static final class SingletonHolder {
        public static final BonusDaoProvider instance = new BonusDaoProvider();
    }
}
