/*
 * Handles two buttons of the answer screen by kind: 0 navigates up from the fragment, and 1 saves
 * a screenshot of the answer content. On API 29 and above the save runs at once. Below that, it
 * asks for WRITE_EXTERNAL_STORAGE through EasyPermissions with request code 0, which the
 * fragment's @AfterPermissionGranted(0) method picks up once granted.
 */
package xyz.meltavan.toxx.app.explorer.answer;

import androidx.navigation.fragment.NavHostFragment;
import pub.devrel.easypermissions.EasyPermissions;
import android.os.Build;
import android.view.View;

import pub.devrel.easypermissions.helper.LowApiPermissionsHelper;
import pub.devrel.easypermissions.helper.PermissionHelper;
import pub.devrel.easypermissions.PermissionRequest;
import unnamed.StringIds;
import pub.devrel.easypermissions.helper.SupportFragmentPermissionHelper;

public final class ScreenshotClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        Object target = this.fragment;
        switch (this.kind) {
            case 0: {
                NavHostFragment.findNavController((ExplorerAnswerFragment) target).navigateUp();
                return;
            }
            case 1: {
                boolean atLeastQ;
                if (Build.VERSION.SDK_INT < 29) {
                    atLeastQ = false;
                } else {
                    atLeastQ = true;
                }

                // From Android 10 on, saving needs no storage permission
                boolean noPermissionNeeded;
                if (!atLeastQ) {
                    noPermissionNeeded = false;
                } else {
                    noPermissionNeeded = true;
                }

                ExplorerAnswerFragment myFragment = (ExplorerAnswerFragment) target;
                if (noPermissionNeeded) {
                    ExplorerAnswerFragment.access$onPermission(myFragment);
                } else {
                    String[] permissions = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"};
                    // Below API 23 there are no runtime permissions, so the low-API helper is
                    // used; otherwise the support-fragment helper routes results back to the
                    // fragment.
                    PermissionHelper helper = Build.VERSION.SDK_INT < 23
                            ? new LowApiPermissionsHelper<>(myFragment)
                            : new SupportFragmentPermissionHelper(myFragment);
                    String rationale = helper.getContext().getString(StringIds.write_external_rationale);
                    // If the app string is null, the library's default rationale text is used
                    // instead.
                    if (rationale == null) {
                        rationale = helper.getContext().getString(pub.devrel.easypermissions.R.string.rationale_ask);
                    }
                    String ok = helper.getContext().getString(android.R.string.ok);
                    String cancel = helper.getContext().getString(android.R.string.cancel);
                    // The request code 0 here must match the fragment's @AfterPermissionGranted
                    // value, or the save never runs after the grant.
                    EasyPermissions.requestPermissions(new PermissionRequest(helper, permissions, 0, rationale, ok, cancel, -1, null));
                }
                return;
            }

            default: {
                // Any kind other than 0 or 1 throws a NullPointerException.
                throw null;
            }
        }
    }

    public final int kind;
    /**
     * Held as Object and cast to ExplorerAnswerFragment for both kinds, so any other type makes
     * onClick throw ClassCastException.
     */
    public final Object fragment;

    public ScreenshotClickListener(int kind, Object fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }
}
