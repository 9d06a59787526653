/*
 * Shows a pinned timer in a FastAdapter list through a TimerDelegateView. The constructor checks
 * for an image view and the delegate view and keeps only the delegate view. bindView sets the
 * image, delegate, title and countdown on it, and unbindView stops the countdown that bindView
 * started on the same text view. Unlike the grid cell, this row shows no target date and sets no
 * touch listener.
 */
package com.dornenex.toxx.app.timer.list;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.mikepenz.fastadapter.FastAdapter;
import com.dornenex.toxx.app.timer.TimerDelegateView;
import com.dornenex.toxx.app.timer.databinding.ListItemTimerPinBinding;

import java.io.File;
import java.util.List;

import unnamed.TimerData;
import unnamed.TimerDelegate;
import unnamed.TimerPinData;
import unnamed.Widget;

public final class TimerPinItem$ViewHolder extends FastAdapter.ViewHolder<TimerPinData> {
    public final ListItemTimerPinBinding binding;

    public TimerPinItem$ViewHolder(View view) {
        super(view);
        // The failure path names the id tried last, so a missing delegate view is reported by name
        // even when the image view exists.
        int id = 2131297096;
        if ((ImageView)ViewBindings.findChildViewById(view, 2131297096) != null) {
            id = 2131298515;
            TimerDelegateView delegateView = (TimerDelegateView)ViewBindings.findChildViewById(view, 2131298515);
            if (delegateView != null) {
                binding = new ListItemTimerPinBinding((ConstraintLayout)view, delegateView);
                return;
            }
        }

        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void bindView(TimerPinData item, List payloads) {
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        TimerDelegateView delegateView = this.binding.delegateView;
        TimerDelegate delegate = item.delegate;
        Intrinsics.checkNotNullExpressionValue(delegateView, "bindView$lambda$0");
        Context context = delegateView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        TimerData timer = item.timer;
        // With no image file the delegate view is bound with a null Uri; otherwise it gets a file
        // Uri for that path.
        File imageFile = timer.getImageFile(context);
        Uri uri;
        if (imageFile != null) {
            uri = Uri.fromFile(imageFile);
            Intrinsics.checkNotNullExpressionValue(uri, "fromFile(this)");
        } else {
            uri = null;
        }

        TimerDelegateView.bind$default(delegateView, delegate, uri, null, null, 12);
        // A targetMillis of Long.MIN_VALUE makes the countdown value come from currentMillis; any
        // other value skips this step.
        if (timer.targetMillis == Long.MIN_VALUE) {
            delegateView.setCountdownMillis(timer.currentMillis);
        }

        // The title and countdown text views may be absent from the delegate view, and each null
        // is skipped rather than failing.
        TextView titleTextView = delegateView.getTitleTextView();
        if (titleTextView != null) {
            context = delegateView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            titleTextView.setText(Widget.formatTitle(context, timer));
        }

        // The countdown runs until unbindView stops it; both methods fetch the same text view from
        // the delegate view.
        TextView countdownTextView = delegateView.getCountdownTextView();
        if (countdownTextView != null) {
            Widget.bindCountdown(countdownTextView, timer);
        }

    }

    @Override
    public final void unbindView(TimerPinData item) {
        TextView countdownTextView = this.binding.delegateView.getCountdownTextView();
        if (countdownTextView != null) {
            Widget.stopCountdown(countdownTextView);
        }

    }
}
