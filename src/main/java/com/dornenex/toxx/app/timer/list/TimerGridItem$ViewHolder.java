/*
 * Shows one timer as a grid cell in a FastAdapter list. The constructor checks that four child
 * views exist and keeps the card and the TimerDelegateView in a binding. bindView feeds the
 * timer's image, delegate, title, countdown and target date into the delegate view and wires touch
 * gestures on the card. unbindView stops the countdown that bindView started on the same text
 * view, pairing each bind with one unbind.
 */
package com.dornenex.toxx.app.timer.list;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.GestureDetectorCompat;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.mikepenz.fastadapter.FastAdapter;
import com.dornenex.toxx.app.timer.TimerDelegateView;
import com.dornenex.toxx.app.timer.databinding.ListItemTimerGridBinding;

import java.io.File;
import java.util.List;

import unnamed.CardTouchListener;
import unnamed.TimerData;
import unnamed.TimerDelegate;
import unnamed.TimerGestureListener;
import unnamed.TimerGridData;
import unnamed.Widget;

public final class TimerGridItem$ViewHolder extends FastAdapter.ViewHolder<TimerGridData> {
    public final ListItemTimerGridBinding binding;
    /**
     * Context of the row view, captured once so each bindView can build a GestureDetectorCompat
     * from it.
     */
    public final Context context;

    public TimerGridItem$ViewHolder(View view) {
        super(view);
        Context viewContext = view.getContext();
        this.context = viewContext;
        // Each reassignment of id comes before a lookup, so the exception below names the first
        // missing child. The first and last children are only checked, not stored.
        int id = 2131296646;
        if ((ImageView)ViewBindings.findChildViewById(view, 2131296646) != null) {
            id = 2131296797;
            MaterialCardView card = (MaterialCardView)ViewBindings.findChildViewById(view, 2131296797);
            if (card != null) {
                id = 2131298339;
                TimerDelegateView delegateView = (TimerDelegateView)ViewBindings.findChildViewById(view, 2131298339);
                if (delegateView != null) {
                    id = 2131298513;
                    if (ViewBindings.findChildViewById(view, 2131298513) != null) {
                        binding = new ListItemTimerGridBinding((ConstraintLayout)view, card, delegateView);
                        return;
                    }
                }
            }
        }

        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void bindView(TimerGridData item, List payloads) {
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        ListItemTimerGridBinding binding = this.binding;
        TimerDelegateView delegateView = binding.delegateView;
        TimerDelegate delegate = item.delegate;
        Intrinsics.checkNotNullExpressionValue(delegateView, "bindView$lambda$0");
        Context context = delegateView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        TimerData timer = item.timer;
        // The image is optional: with no file the delegate view is bound with a null Uri,
        // otherwise with a file Uri for that path.
        File imageFile = timer.getImageFile(context);
        Uri uri;
        if (imageFile != null) {
            uri = Uri.fromFile(imageFile);
            Intrinsics.checkNotNullExpressionValue(uri, "fromFile(this)");
        } else {
            uri = null;
        }

        // Binds the delegate and image first; the steps below then set the countdown, title and
        // target date on the same view.
        TimerDelegateView.bind$default(delegateView, delegate, uri, null, null, 12);
        // Only when targetMillis equals Long.MIN_VALUE is the delegate view's countdown set
        // directly from currentMillis; any other value skips this step.
        if (timer.targetMillis == Long.MIN_VALUE) {
            delegateView.setCountdownMillis(timer.currentMillis);
        }

        // Each text view may be absent from the delegate view, so a null getter skips that field
        // instead of failing.
        TextView titleTextView = delegateView.getTitleTextView();
        if (titleTextView != null) {
            context = delegateView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            titleTextView.setText(Widget.formatTitle(context, timer));
        }

        TextView countdownTextView = delegateView.getCountdownTextView();
        if (countdownTextView != null) {
            // Started here and stopped in unbindView on the same text view, so each bound cell has
            // one matching stop when it is recycled.
            Widget.bindCountdown(countdownTextView, timer);
        }

        TextView targetDateTextView = delegateView.getTargetDateTextView();
        if (targetDateTextView != null) {
            context = delegateView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            targetDateTextView.setText(Widget.formatTargetDate(context, timer));
        }

        // A new listener and detector are built on every bind, and setOnTouchListener replaces the
        // previous one, so touches on the card always go to the item bound last.
        TimerGestureListener gestureListener = new TimerGestureListener(item, this, 0);
        Context holderContext = this.context;
        GestureDetectorCompat detector = new GestureDetectorCompat(holderContext, gestureListener);
        View card = binding.card;
        Intrinsics.checkNotNullExpressionValue(card, "binding.card");
        card.setOnTouchListener(new CardTouchListener(detector, 1));
    }

    @Override
    public final void unbindView(TimerGridData item) {
        // Only the countdown is undone here; the card's touch listener is replaced by the next
        // bindView.
        TextView countdownTextView = this.binding.delegateView.getCountdownTextView();
        if (countdownTextView != null) {
            Widget.stopCountdown(countdownTextView);
        }

    }
}
