/*
 * Supplies the ViewModelStore of a lazily resolved navigation back stack entry. Calling invoke
 * forces the lazy value, checks that it is not null and returns that entry's store.
 */
package unnamed;

public final class BackStackEntryStoreProvider extends Lambda implements Function0 {
    public final LazyHolder lazy;

    public BackStackEntryStoreProvider(LazyHolder lazy, DefaultConstructorMarker defaultConstructorMarker) {
        super(0);
        this.lazy = lazy;
    }

    @Override
    public Object invoke() {
        // The first call resolves the lazy value, so the back stack lookup runs here and not at
        // construction.
        NavBackStackEntry navBackStackEntry = (NavBackStackEntry) lazy.getValue();
        Intrinsics.checkExpressionValueIsNotNull(navBackStackEntry, "backStackEntry");
        return navBackStackEntry.getViewModelStore();
    }
}
