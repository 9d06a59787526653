/*
 * Runs a Kotlin function on the Android main thread. It is invoked at once when the caller is
 * already on the main looper. Otherwise it is wrapped in a MainThreadTask and posted to a Handler
 * that is built lazily on first use.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MainThreadRunner {

	public static final MainThreadRunner INSTANCE = null;

	public static final Lazy mainHandler = LazyKt.lazy(MainHandlerProvider.INSTANCE);

	public static final void runOnMainThread(Function0<Unit> function0) {
		// Comparing loopers tells whether the current thread is the main thread. A thread with no
		// looper gets null and takes the posting path.
		if (Looper.myLooper() == Looper.getMainLooper()) {
			function0.invoke();
		} else {
			((Handler) mainHandler.getValue()).post(new MainThreadTask(function0));
		}
	}

	public static final class MainHandlerProvider extends Lambda implements Function0 {

		public static final MainHandlerProvider INSTANCE = new MainHandlerProvider();

		public MainHandlerProvider() {
			super(0);
		}

		@Override
		public Object invoke() {
			return new Handler(Looper.getMainLooper());
		}
	}
}
