/*
 * Lets PermissionRequestHelper work against a host of type androidx.fragment.app.k. Context and
 * `r` lookups come straight from the host. Rationale checks go to the HostCallback held in `s`,
 * and give false when `s` is null. requestPermissions throws IllegalStateException when `s` is
 * null.
 */
package unnamed;

import android.content.Context;

import java.util.Objects;

public class FragmentHostCallbacks extends PermissionRequestHelper<androidx.fragment.app.k> {
    public FragmentHostCallbacks(androidx.fragment.app.k fragment) {
        super(fragment);
    }

    @Override
    public void requestPermissions(int requestCode, String... permissions) {
        androidx.fragment.app.k fragment = this.host;
        if (fragment.s == null) {
            throw new IllegalStateException(StringUtils.concat("Fragment ", fragment, " not attached to Activity"));
        }
        androidx.fragment.app.r fragmentManager = fragment.u();
        // When `y` is set, an `r.l` holding the host's `e_3` and requestCode is appended to `z`
        // before `y.a` receives the permissions. Otherwise only `q` is null-checked and no request
        // is made.
        if (fragmentManager.y != null) {
            androidx.fragment.app.r.l launchedInfo = new androidx.fragment.app.r.l(fragment.e_3, requestCode);
            fragmentManager.z.addLast(launchedInfo);
            fragmentManager.y.a(permissions, null);
        } else {
            Objects.requireNonNull(fragmentManager.q);
        }
    }

    @Override
    public Context getContext() {
        return host.g();
    }

    @Override
    public boolean shouldShowRationale(String permission) {
        HostCallback fragmentHost = host.s;
        return fragmentHost != null ? fragmentHost.shouldShowRequestPermissionRationale(permission) : false;
    }

    @Override
    public androidx.fragment.app.r getFragmentManager() {
        return host.i();
    }
}
