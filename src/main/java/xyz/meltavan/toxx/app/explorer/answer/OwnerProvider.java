package xyz.meltavan.toxx.app.explorer.answer;

import unnamed.Fragment;
import unnamed.Function0;
import unnamed.Lambda;

/**
 * Supplies the fragment whose ViewModelStore scopes the view model. It returns the same fragment
 * on every call.
 */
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
