package unnamed;

public final class FlowFactory {

    /**
     * Each call wraps a new FlowSource carrying producer and required.
     */
    public static Provider2 create(Producer producer, int required) {
        return ProviderWrapper.wrap(new FlowSource(producer, required));
    }

}
