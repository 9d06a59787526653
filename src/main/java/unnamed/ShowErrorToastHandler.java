/*
 * Kotlin one-argument lambda that shows a short toast with a Throwable's message, using the
 * fragment's context. A null message becomes the text "null" through String.valueOf before
 * centering. requireContext throws if the fragment is not attached.
 */
package unnamed;

import android.widget.Toast;

import com.dornenex.toxx.app.timer.list.TimerListFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
public final class ShowErrorToastHandler extends Lambda implements Function1 {
    public final TimerListFragment fragment;

    public ShowErrorToastHandler(TimerListFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object o) {
        Throwable it = (Throwable) o;
        Intrinsics.checkNotNullParameter(it, "it");
        Toast toast = Toast.makeText(this.fragment.requireContext(), BitmapUtils.centerAlignText(String.valueOf(it.getMessage())), Toast.LENGTH_SHORT);
        toast.show();
        return Unit.INSTANCE;
    }
}
