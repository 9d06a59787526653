/*
 * Contract for a share flow. It builds an Intent, launches it with callbacks that receive a
 * UserProfile or an error String, and attaches to or detaches from a Context.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
public interface ShareLauncher {
    Intent createIntent(Context context);

    void launch(Context context, Intent intent, final Function1<? super UserProfile, Unit> sharePanelCallback, final Function1<? super String,
            Unit> errorCallback);

    void attach(Context context);

    void detach(Context context);
}
