package unnamed;

/**
 * Glide listener that forwards load results to optional callbacks on the main thread.
 */
public final class GlideRequestListener<T> implements ImageLoadListener<T> {
    public final SingleArgFunction<ImageLoadException, UnitValue> onFailed;
    public final SingleArgFunction<T, UnitValue> onReady;

    public GlideRequestListener(SingleArgFunction failedCallback, SingleArgFunction readyCallback, int mask) {
        // When bit 1 of mask is set, the failure callback is dropped even if one was passed.
        failedCallback = (mask & 1) != 0 ? null : failedCallback;
        this.onFailed = failedCallback;
        this.onReady = null;
    }

    @Override
    public boolean onLoadFailed(final ImageLoadException exception, Object model, ImageTarget<T> target, boolean isFirstResource) {
        if (this.onFailed != null) {
            MainThreadRunner runner = MainThreadRunner.instance;
            final class FailureCallback extends AbstractLambda implements NoArgFunction {
                @Override
                public Object invoke() {
                    GlideRequestListener.this.onFailed.invoke(exception);
                    return UnitValue.INSTANCE;
                }

                public FailureCallback() {
                    super(0);
                }
            }
            // Posted via MainThreadRunner so the callback runs on the main thread, whatever thread
            // reported the failure.
            MainThreadRunner.runOnMainThread(new FailureCallback());
        }
        // Returning false leaves Glide's normal failure handling to the target.
        return false;
    }

    @Override
    public boolean onResourceReady(final T resource, Object model, ImageTarget<T> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
        if (this.onReady != null) {
            MainThreadRunner runner = MainThreadRunner.instance;
            final class ReadyCallback extends AbstractLambda implements NoArgFunction {
                @Override
                public Object invoke() {
                    GlideRequestListener.this.onReady.invoke(resource);
                    return UnitValue.INSTANCE;
                }

                public ReadyCallback() {
                    super(0);
                }
            }
            MainThreadRunner.runOnMainThread(new ReadyCallback());
        }
        // Returning false lets Glide deliver the resource to the target as usual.
        return false;
    }
}
