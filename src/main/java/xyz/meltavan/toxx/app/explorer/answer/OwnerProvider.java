/*
 * Returns the fragment it was built with; the answer fragment wraps it in ViewModelStoreProvider
 * so its view model lives in the fragment's own store.
 */
package xyz.meltavan.toxx.app.explorer.answer;

import androidx.fragment.app.Fragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OwnerProvider extends Lambda implements Function0<Fragment> {
    @Override
    public Fragment invoke() {
        return this.fragment;
    }

    public final Fragment fragment;

    public OwnerProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
