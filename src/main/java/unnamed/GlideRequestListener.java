/*
 * Adapts a Glide RequestListener to two Kotlin callbacks, one for a failed load and one for a
 * ready resource. Each Glide callback wraps the matching function in a Function0 and hands it to
 * MainThreadRunner.runOnMainThread instead of calling it directly. Both return false, so Glide
 * still goes on to handle the target itself.
 */
package unnamed;

import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class GlideRequestListener<T> implements RequestListener<T> {
    public final Function1<GlideException, Unit> onFailed;
    public final Function1<T, Unit> onReady;

    public GlideRequestListener(Function1 failedCallback, Function1 readyCallback, int mask) {
        // Bit 1 of mask discards the failure callback: with mask 1, onFailed is null whatever was
        // passed, and with mask 0 it is kept.
        failedCallback = (mask & 1) != 0 ? null : failedCallback;
        this.onFailed = failedCallback;
        this.onReady = readyCallback;
    }

    @Override
    public boolean onLoadFailed(final GlideException exception, Object model, Target<T> target, boolean isFirstResource) {
        // Without a failure callback nothing is posted, and the exception is left to Glide alone.
        if (this.onFailed != null) {
            MainThreadRunner runner = MainThreadRunner.INSTANCE;
            final class FailureCallback extends Lambda implements Function0 {
                @Override
                public Object invoke() {
                    GlideRequestListener.this.onFailed.invoke(exception);
                    return Unit.INSTANCE;
                }

                public FailureCallback() {
                    super(0);
                }
            }
            MainThreadRunner.runOnMainThread(new FailureCallback());
        }
        return false;
    }

    @Override
    public boolean onResourceReady(final T resource, Object model, Target<T> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
        // readyCallback is not null-checked at construction, so this guard is what skips posting
        // when none was given.
        if (this.onReady != null) {
            MainThreadRunner runner = MainThreadRunner.INSTANCE;
            final class ReadyCallback extends Lambda implements Function0 {
                @Override
                public Object invoke() {
                    GlideRequestListener.this.onReady.invoke(resource);
                    return Unit.INSTANCE;
                }

                public ReadyCallback() {
                    super(0);
                }
            }
            MainThreadRunner.runOnMainThread(new ReadyCallback());
        }
        return false;
    }
}
