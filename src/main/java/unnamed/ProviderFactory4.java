/*
 * Provider that returns a new TimerStyleCategoryMapper on every get call; Holder.INSTANCE is the
 * shared factory.
 */
package unnamed;

import javax.inject.Provider;

public final class ProviderFactory4 implements Provider {
    @Override
    public Object get() {
        return new TimerStyleCategoryMapper();
    }

    public static final class Holder {
        public static final ProviderFactory4 INSTANCE = new ProviderFactory4();
    }
}
