/*
 * Builds and styles a timer display inside this frame. bind discards any previous child, adds a
 * new TimerView, and styles its title, countdown and target-date rows from a TimerStyleConfig. It
 * keeps the three text views in fields for later use by setTextColors, loads the background and an
 * optional custom image through loadImage, and turns zoom and move on only when listeners are
 * given. Call bind before setTextColors, because until then the text view fields are null and
 * recoloring does nothing.
 */
package com.dornenex.toxx.app.timer;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.FutureTarget;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Size;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.google.android.material.textview.MaterialTextView;
import com.dornenex.toxx.app.base.ui.MoveImageView;
import com.dornenex.toxx.app.base.ui.ZoomFrameLayout;

import unnamed.ImageScaleListener;
import unnamed.MoveImageCallback;
import unnamed.ScaleStartCallback;
import unnamed.TimerStyleConfig;
import unnamed.TimerView;

public final class TimerDelegateView extends FrameLayout {

    /**
     * These stay null until bind runs, and each later bind points them at the text views of the
     * newly built TimerView.
     */
    public TextView titleTextView;
    public TextView countdownTextView;
    public TextView targetDateTextView;

    public TimerDelegateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // Bits 2, 4 and 8 of defaultsMask reset the custom image, the request size and the listeners to null.
    public static void bind(TimerDelegateView delegateView, TimerStyleConfig style, Uri customImageUri, Size requestSize, ScaleListeners scaleListeners, int defaultsMask) {
        // Bit 1 is never checked; for example, a mask of 10 (8 | 2) drops the custom image and the
        // listeners but keeps the request size.
        if ((defaultsMask & 2) != 0) {
            customImageUri = null;
        }

        if ((defaultsMask & 4) != 0) {
            requestSize = null;
        }

        if ((defaultsMask & 8) != 0) {
            scaleListeners = null;
        }

        // Clearing first keeps exactly one TimerView child, so text views held from an earlier
        // bind end up detached from the window.
        delegateView.removeAllViews();
        Context context = delegateView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        TimerView view = new TimerView(context, (AttributeSet) null);
        // The -1 values are MATCH_PARENT, so the timer fills this frame in both directions.
        delegateView.addView(view, new LayoutParams(-1, -1));
        View titlePoint = view.getBinding().titlePointView;
        Intrinsics.checkNotNullExpressionValue(titlePoint, "binding.viewTimerViewTitlePoint");
        MaterialTextView titleText = view.getBinding().titleText;
        Intrinsics.checkNotNullExpressionValue(titleText, "binding.textTimerViewTitle");
        // Each row pairs a point view with its text view, and each pair gets its own section of
        // the style config.
        view.applyStyle(titlePoint, titleText, style.getTitle());
        View countdownPoint = view.getBinding().countdownPointView;
        Intrinsics.checkNotNullExpressionValue(countdownPoint, "binding.viewTimerViewCountdownPoint");
        MaterialTextView countdownText = view.getBinding().countdownText;
        Intrinsics.checkNotNullExpressionValue(countdownText, "binding.textTimerViewCountdown");
        view.applyStyle(countdownPoint, countdownText, style.getCountdown());
        View targetPoint = view.getBinding().targetPointView;
        Intrinsics.checkNotNullExpressionValue(targetPoint, "binding.viewTimerViewTargetDatePoint");
        MaterialTextView targetText = view.getBinding().targetText;
        Intrinsics.checkNotNullExpressionValue(targetText, "binding.textTimerViewTargetDate");
        view.applyStyle(targetPoint, targetText, style.getTargetDayOfWeek());
        delegateView.titleTextView = view.getBinding().titleText;
        delegateView.countdownTextView = view.getBinding().countdownText;
        delegateView.targetDateTextView = view.getBinding().targetText;
        AppCompatImageView timerImage = view.getBinding().timerImage;
        Intrinsics.checkNotNullExpressionValue(timerImage, "view.binding.imageTimerView");
        // The background comes from the style's file and is loaded on every bind, while the custom
        // image is loaded only when a URI is given.
        Uri imageUri = Uri.fromFile(style.getBackground());
        Intrinsics.checkNotNullExpressionValue(imageUri, "fromFile(this)");
        delegateView.loadImage(timerImage, imageUri, requestSize);
        if (customImageUri != null) {
            MoveImageView customImage = view.getBinding().customImage;
            Intrinsics.checkNotNullExpressionValue(customImage, "view.binding.imageCustom");
            delegateView.loadImage(customImage, customImageUri, requestSize);
        }

        // A single flag drives both gestures: with no listeners, zooming and moving the custom
        // image are both off, so the display is static.
        boolean enableMove = scaleListeners != null;
        view.getBinding().zoomFrameLayout.setEnableZoom(enableMove);
        view.getBinding().customImage.setMoveEnabled(enableMove);
        if (enableMove) {
            ZoomFrameLayout zoomLayout = view.getBinding().zoomFrameLayout;
            zoomLayout.setOnStartScale(new ScaleStartCallback(view));
            zoomLayout.setOnNewScale(new ImageScaleListener(view, scaleListeners));
            MoveImageView customImage = view.getBinding().customImage;
            customImage.setOnMoving(new MoveImageCallback(scaleListeners, customImage));
        }
    }

    // Without a size the image loads asynchronously; with one it is fetched and set synchronously.
    public final void loadImage(ImageView imageView, Uri uri, Size size) {
        RequestBuilder builder = Glide.with(imageView).asBitmap().load(uri);
        Intrinsics.checkNotNullExpressionValue(builder, "with(this)\n            .\u2026()\n            .load(uri)");
        // With no size, Glide ties the request to the view and sets the bitmap once it has
        // decoded.
        if (size == null) {
            builder.into(imageView);
        } else {
            // The bitmap is decoded to exactly the requested pixel size, and its crop follows the
            // view's scale type: CENTER_CROP gets centerCrop, and any other type gets fitCenter.
            BaseRequestOptions options = builder.override(size.getWidth(), size.getHeight());
            BaseRequestOptions scaledOptions;
            if (imageView.getScaleType() == ImageView.ScaleType.CENTER_CROP) {
                scaledOptions = options.centerCrop();
            } else {
                scaledOptions = options.fitCenter();
            }

            Bitmap bitmap;
            try {
                // get() blocks the calling thread until the bitmap is ready, so this branch
                // belongs off the main thread.
                FutureTarget target = ((RequestBuilder) scaledOptions).submit();
                bitmap = (Bitmap) target.get();
            } catch (RuntimeException e) {
                throw e;
            } catch (Exception e) {
                throw new RuntimeException(e);
            }

            imageView.setImageBitmap(bitmap);
        }

    }

    /**
     * Each of the three rows is recolored independently, and any row whose field is still null is
     * skipped.
     */
    public final void setTextColors(int color) {
        TextView textView = this.titleTextView;
        if (textView != null) {
            textView.setTextColor(color);
        }

        textView = this.countdownTextView;
        if (textView != null) {
            textView.setTextColor(color);
        }

        textView = this.targetDateTextView;
        if (textView != null) {
            textView.setTextColor(color);
        }

    }

    public final TextView getCountdownTextView() {
        return countdownTextView;
    }

    public final TextView getTargetDateTextView() {
        return targetDateTextView;
    }

    public final TextView getTitleTextView() {
        return titleTextView;
    }

    /**
     * A reference set here holds only until the next bind, which overwrites all three fields.
     */
    public final void setCountdownTextView(TextView countdownTextView) {
        this.countdownTextView = countdownTextView;
    }

    public final void setTargetDateTextView(TextView targetDateTextView) {
        this.targetDateTextView = targetDateTextView;
    }

    public final void setTitleTextView(TextView titleTextView) {
        this.titleTextView = titleTextView;
    }

    /**
     * Bundles the callbacks that bind hands to the zoom and move handlers: onScale takes one
     * Float, and onMove takes two.
     */
    public static final class ScaleListeners {
        public final Function1<Float, Unit> onScale;
        public final Function2<Float, Float, Unit> onMove;

        public ScaleListeners(Function1<? super Float, Unit> onScale, Function2<? super Float, ? super Float, Unit> onMove) {
            this.onScale = (Function1<Float, Unit>) onScale;
            this.onMove = (Function2<Float, Float, Unit>) onMove;
        }
    }
}
