/*
 * Builds a FlowSource from a producer and a required count, wrapped by ProviderWrapper.
 */
package unnamed;

import javax.inject.Provider;

public final class FlowFactory {

    public static Provider create(Producer producer, int required) {
        return ProviderWrapper.wrap(new FlowSource(producer, required));
    }

}
