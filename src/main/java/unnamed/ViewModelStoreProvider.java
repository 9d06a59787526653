package unnamed;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    public final Function0<?> provider;

    public ViewModelStoreProvider(Function0<?> function0) {
        super(0);
        this.provider = function0;
    }

    @Override
    public ViewModelStore invoke() {
        // The provider must yield a ViewModelStoreOwner, or a ClassCastException is thrown. A null
        // store fails the check.
        ViewModelStore store = ((ViewModelStoreOwner) this.provider.invoke()).getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(store, "ownerProducer().viewModelStore");
        return store;
    }
}
