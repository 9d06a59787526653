package unnamed;

import android.graphics.drawable.Drawable;

/**
 * A target that receives a loaded resource.
 * @param <R> The type of resource this target receives.
 */
public interface ImageTarget<R> extends LifecycleListener{
    /**
     * The size comes back through the callback rather than as a return value, so it can arrive
     * later.
     */
    void getSize(SizeReadyCallback cb);
    void removeCallback(SizeReadyCallback cb);
    void setRequest(Request request);
    Request getRequest();
    void onLoadStarted(Drawable placeholder);
    void onLoadFailed(Drawable errorDrawable);
    /**
     * The transition may be applied when the resource is shown.
     */
    void onResourceReady(R resource, Transition<? super R> transition);
    void onLoadCleared(Drawable placeholder);
}
