package unnamed;

/**
 * Uses the owner's FragmentScope as factory when the owner exists and returns non-null. Otherwise
 * it uses the back stack entry's default factory.
 */
public final class ViewModelFactoryProvider extends Lambda implements Function0 {
    public final Function0 owner;

    public final LazyHolder lazy;

    public ViewModelFactoryProvider(Function0 function0, LazyHolder lazy, DefaultConstructorMarker defaultConstructorMarker) {
        super(0);
        this.owner = function0;
        this.lazy = lazy;
    }

    @Override
    public Object invoke() {
        FragmentScope invoke;
        Function0 function0 = this.owner;
        return (function0 == null || (invoke = (FragmentScope) function0.invoke()) == null) ? ((NavBackStackEntry) this.lazy.getValue()).getDefaultViewModelProviderFactory() : invoke;
    }
}
