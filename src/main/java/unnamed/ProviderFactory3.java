/*
 * Provider returning a new SessionStore on every get call; SingletonHolder keeps one shared
 * factory.
 */
package unnamed;

import javax.inject.Provider;

public final class ProviderFactory3 implements Provider {
    @Override
    public Object get() {
        return new SessionStore();
    }


    public static final class SingletonHolder {
        public static final ProviderFactory3 INSTANCE = new ProviderFactory3();
    }
}
