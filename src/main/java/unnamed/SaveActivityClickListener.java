/*
 * Click handler for SaveActivity's buttons, where the action code picks the behaviour: 0 closes
 * the activity, 1 toggles favourite, 2 asks for write-storage permission, and any other value
 * opens a delete confirmation dialog. One class serves several buttons, with each instance bound
 * to a single action at construction.
 */
package unnamed;

import android.Manifest;
import android.view.View;

import com.dornenex.toxx.R;
import com.dornenex.toxx.app.work.save.SaveActivity;

import kotlin.jvm.internal.Intrinsics;
import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.helper.PermissionHelper;
public final class SaveActivityClickListener implements View.OnClickListener {

	public final SaveActivity activity;
	public final int action;

	public SaveActivityClickListener(SaveActivity saveActivity, int action) {
		this.action = action;
		this.activity = saveActivity;
	}

	@Override
	public final void onClick(View view) {
		switch (action) {
			case 0: {
				SaveActivity activity = this.activity;
				int noRequest = SaveActivity.NO_REQUEST;
				Intrinsics.checkNotNullParameter(activity, "");
				activity.finish();
				return;
			}
			case 1: {
				SaveActivity activity = this.activity;
				int noRequest = SaveActivity.NO_REQUEST;
				Intrinsics.checkNotNullParameter(activity, "");
				ActivitySaveBinding binding1 = activity.binding;
				View toggleView = (binding1 == null ? null : binding1).btnSaveFavorite;
				// The new state is the opposite of the button's current selection; it goes to the
				// view model's favoriteTrigger first and is then mirrored on the button, so the
				// two stay in step.
				boolean isEnabled = !toggleView.isSelected();
				activity.getSaveViewModel().favoriteTrigger.setValue(isEnabled);
				ActivitySaveBinding binding2 = activity.binding;
				(binding2 != null ? binding2 : null).btnSaveFavorite.setSelected(isEnabled);
				return;
			}
			case 2: {
				SaveActivity activity = this.activity;
				int noRequest = SaveActivity.NO_REQUEST;
				Intrinsics.checkNotNullParameter(activity, "");
				String[] permsToRequest = new String[1];
				permsToRequest[0] = Manifest.permission.WRITE_EXTERNAL_STORAGE;
				PermissionHelper helper = PermissionHelper.newInstance(activity);
				String rationale = helper.getContext().getString(R.string.write_external_rationale);
				// Falls back to the generic rationale string when the specific one is null.
				if (rationale == null) {
					rationale = helper.getContext().getString(R.string.rationale_ask);
				}
				String okTxt = helper.getContext().getString(android.R.string.ok);
				String cancelTxt = helper.getContext().getString(android.R.string.cancel);
				// Request code 0 is the code the permission result callbacks will receive for this
				// request.
				EasyPermissions.requestPermissions(new pub.devrel.easypermissions.PermissionRequest.Builder(activity, 0, permsToRequest).setRationale(rationale).setPositiveButtonText(okTxt).setNegativeButtonText(cancelTxt).setTheme(-1).build());
				return;
			}
			default: {
				SaveActivity activity = this.activity;
				int noRequest = SaveActivity.NO_REQUEST;
				Intrinsics.checkNotNullParameter(activity, "");
				ConfirmDialog confirmDialog = new ConfirmDialog(activity, 1);
				// SaveCompletionAction wraps the activity and is handed to the dialog together
				// with the delete title and description strings.
				confirmDialog.show(R.string.work_delete_title, null, R.string.work_delete_desp_pro, 0, 0, null, new SaveCompletionAction(activity));
				return;
			}
		}
	}
}
