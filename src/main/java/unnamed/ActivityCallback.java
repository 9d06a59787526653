/*
 * Single-method callback that receives an Activity to act upon.
 */
package unnamed;

import android.app.Activity;

public interface ActivityCallback {

	void apply(Activity activity);
}
