/*
 * Resolves image sources for Html-rendered text. getDrawable returns an empty ImageSpan right away
 * and starts an asynchronous Glide bitmap load. When that load finishes, BitmapSpanCallback scales
 * the bitmap, gives the span a drawable with matching bounds, and re-sets the TextView's text so
 * the new size is laid out. The loader and its callback share only the span and the TextView.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chinalwb.are.AREditText;

public class AreImageLoader implements Html.ImageGetter {

    public Context context;
    public TextView textView;

    public static String sharedText;
    public static int sharedCount;

    public AreImageLoader(Context context, TextView textView) {
        this.context = context;
        this.textView = textView;
    }

    /** An empty placeholder at once; the image is loaded into it and the text redrawn once it arrives. */
    @Override
    public Drawable getDrawable(String source) {
        ImageSpan span = new ImageSpan();
        Glide.with(context).asBitmap().load(source).into(new BitmapSpanCallback(span, textView));
        return span;
    }

    public static class BitmapSpanCallback extends SimpleTarget {

        public final ImageSpan span;
        public TextView textView;

        public BitmapSpanCallback(ImageSpan span, TextView textView) {
            this.span = span;
            this.textView = textView;
        }
        @Override
        public void onResourceReady(Object resource, Transition transition) {
            // The scale comes from CounterHolder.counter as it stands when the image arrives, not
            // when it was requested, and the scaled bitmap's width and height become the bounds.
            Bitmap bitmap = EditorUtils.scaleBitmap((Bitmap) resource, CounterHolder.counter);

            final int width = bitmap.getWidth();
            final int height = bitmap.getHeight();

            Rect rect = new Rect(0, 0, width, height);
            BitmapDrawable drawable = new BitmapDrawable(bitmap);
            drawable.setBounds(rect);
            // The span is itself the Drawable the text received from getDrawable, so its own
            // bounds, not just those of the inner drawable, set the space the image takes.
            this.span.setBounds(rect);
            this.span.drawable = drawable;
            // Re-set the text so the editor redraws the loaded image
            AREditText.m = false;
            this.textView.setText(this.textView.getText());
            textView.invalidate();
            AREditText.m = true;
        }
    }

}
