package unnamed;

import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavBackStackEntry;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

/**
 * Uses the owner's ViewModelProvider.Factory as factory when the owner exists and returns non-null. Otherwise
 * it uses the back stack entry's default factory.
 */
public final class ViewModelFactoryProvider extends Lambda implements Function0 {
    public final Function0 owner;

    public final Lazy lazy;

    public ViewModelFactoryProvider(Function0 function0, Lazy lazy, DefaultConstructorMarker defaultConstructorMarker) {
        super(0);
        this.owner = function0;
        this.lazy = lazy;
    }

    @Override
    public Object invoke() {
        ViewModelProvider.Factory invoke;
        Function0 function0 = this.owner;
        return (function0 == null || (invoke = (ViewModelProvider.Factory) function0.invoke()) == null) ? ((NavBackStackEntry) this.lazy.getValue()).getDefaultViewModelProviderFactory() : invoke;
    }
}
