package unnamed;

public final class ViewModelStoreProvider extends LambdaBase implements Func0 {
    public final Func0 provider;

    public ViewModelStoreProvider(Func0 function0) {
        super(0);
        this.provider = function0;
    }

    @Override
    public Object invoke() {
        // The provider must yield a ModelStoreOwner, or a ClassCastException is thrown. A null
        // store fails the check.
        ModelStore store = ((ModelStoreOwner) this.provider.invoke()).getModelStore();
        NullChecks.checkExpressionValue(store, "ownerProducer().viewModelStore");
        return store;
    }
}
