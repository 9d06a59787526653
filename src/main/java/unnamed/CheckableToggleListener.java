/*
 * Click listener that toggles the stored view, which must implement Checkable, whichever view was
 * clicked.
 */
package unnamed;

import android.view.View;
import android.widget.Checkable;

public final class CheckableToggleListener implements View.OnClickListener {

	public CheckableToggleListener(View view) {
		this.view = view;
	}

	public final View view;

	@Override
	public final void onClick(View v) {
		((Checkable) this.view).toggle();
	}
}
