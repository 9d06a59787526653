package unnamed;

import android.view.MotionEvent;
import android.view.ViewGroup;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.signature.ObjectKey;

/**
 * View helpers, and the holder of the app's hidden strings.
 */
public final class ViewUtils2 {

    /**
     * The app's hidden strings stay hidden: nothing is decoded, the text is returned as it is given.
     */
    public static String decode(String encoded) {
        return encoded;
    }

    /** Distance between the first two pointers of a touch event. */
    public static float spacing(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    public static void clearViews(ViewGroup group) {
        group.removeAllViews();
    }

    public static void clearChildren(ViewGroup group) {
        group.removeAllViews();
    }

    /** The request cached under the given key, so a new key loads again; without a key (not a local file) as it is. */
    public static <T> RequestBuilder<T> withKey(RequestBuilder<T> request, Object key) {
        return key == null ? request : request.signature(new ObjectKey(key));
    }
}
