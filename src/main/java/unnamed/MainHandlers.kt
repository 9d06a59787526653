/*
 * Builds a handler for the main looper, asking for an asynchronous one, and wraps it in a
 * HandlerContext held as the object's dispatcher. The extension createHandler chooses how the
 * handler is made from the API level and from what Handler exposes through reflection.
 */
package unnamed

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

object MainHandlers {

    /**
     * Made once when the object is first used; any exception while creating the handler leaves
     * this null instead of failing initialization.
     */
    private val dispatcher: HandlerDispatcher? = runCatching {
        HandlerContext(Looper.getMainLooper().createHandler(true), null, false)
    }.getOrNull()

    @Volatile
    private var choreographer: Choreographer? = null

    // Async handlers come from Handler.createAsync on API 28+, otherwise from the
    // (Looper, Callback, boolean) constructor when it exists.
    @JvmStatic
    fun Looper.createHandler(async: Boolean): Handler =
        if (async) {
            if (Build.VERSION.SDK_INT >= 28) {
                Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
                    .invoke(null, this) as Handler
            } else {
                try {
                    Handler::class.java.getDeclaredConstructor(
                        Looper::class.java,
                        Handler.Callback::class.java,
                        Boolean::class.java
                    ).newInstance(this, null, true)
                } catch (e: NoSuchMethodException) {
                    // Falls back to an ordinary Handler, so its messages are not asynchronous.
                    Handler(this)
                }
            }
        } else {
            Handler(this)
        }
}
