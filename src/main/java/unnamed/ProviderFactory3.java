package unnamed;

public final class ProviderFactory3 implements Provider2 {
    @Override
    public Object get() {
        return new SessionStore();
    }


    public static final class SingletonHolder {
        public static final ProviderFactory3 INSTANCE = new ProviderFactory3();
    }
}
