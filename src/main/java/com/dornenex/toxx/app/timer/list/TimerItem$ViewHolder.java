/*
 * Shows one timer as a swipeable list row in a FastAdapter list. The constructor confirms that
 * eleven children exist under fixed ids and keeps the swipe layout, two inner layouts and three
 * text views in the binding. bindView fills in the name, target date and time left, colours the
 * time-left text by comparing the target date with today, and installs touch and swipe listeners.
 * unbindView does nothing, so these listeners stay on a recycled row until the next bindView
 * replaces them.
 */
package com.dornenex.toxx.app.timer.list;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.view.GestureDetectorCompat;
import androidx.viewbinding.ViewBindings;

import com.mikepenz.fastadapter.FastAdapter;
import com.dornenex.toxx.app.timer.databinding.ListItemTimerBinding;
import com.zerobranch.layout.SwipeLayout;

import java.time.LocalDate;
import java.util.List;

import unnamed.CategoryLiveDataKt;
import unnamed.TimerData;
import unnamed.TimerGestureListener;
import unnamed.TimerItemData;
import unnamed.TimerSwipeListener;
import unnamed.TimerTouchListener;
import unnamed.Widget;

public final class TimerItem$ViewHolder extends FastAdapter.ViewHolder<TimerItemData> {
    public final ListItemTimerBinding binding;
    /**
     * Always 0; it is assigned in the static block and never read in this class.
     */
    public static final int defaultViewType;

    static {
        defaultViewType = 0;
    }

    public TimerItem$ViewHolder(View view) {
        super(view);
        // id is set before each lookup so the failure path names the first missing child. Six of
        // the eleven lookups only check that a view is present.
        int id = 2131297095;
        if ((ImageView)ViewBindings.findChildViewById(view, 2131297095) != null) {
            id = 2131297815;
            ConstraintLayout layout = (ConstraintLayout)ViewBindings.findChildViewById(view, 2131297815);
            if (layout != null) {
                id = 2131297816;
                ConstraintLayout secondLayout = (ConstraintLayout)ViewBindings.findChildViewById(view, 2131297816);
                if (secondLayout != null) {
                    // The root itself must be a SwipeLayout, or this cast throws
                    // ClassCastException before the remaining lookups run. The same object fills
                    // two constructor arguments.
                    SwipeLayout swipeLayout = (SwipeLayout)view;
                    id = 2131298299;
                    TextView timeLeftText = (TextView)ViewBindings.findChildViewById(view, 2131298299);
                    if (timeLeftText != null) {
                        id = 2131298300;
                        if ((TextView)ViewBindings.findChildViewById(view, 2131298300) != null) {
                            id = 2131298301;
                            TextView nameText = (TextView)ViewBindings.findChildViewById(view, 2131298301);
                            if (nameText != null) {
                                id = 2131298302;
                                TextView targetDateText = (TextView)ViewBindings.findChildViewById(view, 2131298302);
                                if (targetDateText != null) {
                                    id = 2131298511;
                                    if (ViewBindings.findChildViewById(view, 2131298511) != null) {
                                        id = 2131298512;
                                        if (ViewBindings.findChildViewById(view, 2131298512) != null) {
                                            id = 2131298513;
                                            if (ViewBindings.findChildViewById(view, 2131298513) != null) {
                                                id = 2131298514;
                                                if (ViewBindings.findChildViewById(view, 2131298514) != null) {
                                                    binding = new ListItemTimerBinding(swipeLayout, layout, secondLayout, swipeLayout, timeLeftText, nameText, targetDateText);
                                                    return;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a lookup returned null, with id holding the id that failed.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void bindView(TimerItemData item, List payloads) {
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        ListItemTimerBinding binding = this.binding;
        // The context comes from the root, and all three texts below are formatted with it.
        Context context = binding.root.getContext();
        TextView nameText = binding.textTimerItemName;
        Intrinsics.checkNotNullExpressionValue(nameText, "textTimerItemName");
        Intrinsics.checkNotNullExpressionValue(context, "context");
        TimerData timer = item.timer;
        CategoryLiveDataKt.bindText(nameText, Widget.formatTitle(context, timer));
        TextView targetDateText = binding.textTimerItemTargetDate;
        Intrinsics.checkNotNullExpressionValue(targetDateText, "textTimerItemTargetDate");
        CategoryLiveDataKt.bindText(targetDateText, Widget.formatTargetDate(context, timer));
        // Compared by calendar date only. A target later today is not after today, so it gets the
        // resource colour; a target tomorrow gets #DBABAB.
        LocalDate today = LocalDate.now();
        int color;
        if (timer.targetTime.toLocalDate().isAfter(today)) {
            color = Color.parseColor("#DBABAB");
        } else {
            color = ContextCompat.getColor(context, 2131099722);
        }

        TextView timeLeftText = binding.textTimerItemTimeLeft;
        timeLeftText.setTextColor(color);
        CategoryLiveDataKt.bindText(timeLeftText, Widget.formatTimeLeft(context, TimerData.copy$default(timer, null, null, null, 0, null, 991), false));
        // A fresh detector and touch listener are made on each bind and set on layoutTimerItem,
        // replacing the previous ones, so gestures always report the item bound last.
        GestureDetectorCompat detector = new GestureDetectorCompat(context, new TimerGestureListener(item, this, 1));
        TimerTouchListener touchListener = new TimerTouchListener(this, detector, 1);
        binding.layoutTimerItem.setOnTouchListener(touchListener);
        SwipeLayout swipeLayout = binding.swipeLayout;
        // swipeEnabled comes from the item, so each bind turns swipe on or off again for a
        // recycled row. The swipe listener is likewise replaced through field K.
        swipeLayout.setEnabledSwipe(item.swipeEnabled);
        swipeLayout.K = new TimerSwipeListener(this);
    }

    /**
     * Nothing is released: this row starts no countdown, and its listeners are replaced in the
     * next bindView.
     */
    @Override
    public final void unbindView(TimerItemData item) {
    }
}
