/*
 * Builds the bonus task panel: it inflates its layout, then wires a FastAdapter with one item
 * adapter to the task list and puts a click listener on the sale coin card. The item adapter is
 * kept in a field so callers can fill the list later. The three callbacks are supplied through
 * setters that reject null, and the getters return null until a callback is set. A missing list or
 * card makes the constructor throw with the name of the first absent id.
 */
package com.dornenex.toxx.app.bonus;

import kotlin.jvm.internal.Intrinsics;
import com.mikepenz.fastadapter.adapters.ItemAdapter;
import kotlin.Unit;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.mikepenz.fastadapter.FastAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import com.dornenex.toxx.R;

import unnamed.ClickHandler2;
import unnamed.FastAdapterClickListener;
import unnamed.TaskItem;

public final class BonusTaskView extends ConstraintLayout {
    public static final int defaultIndex;
    /**
     * The only handle on the task list's contents; the FastAdapter itself can be reached only
     * through the list.
     */
    public final ItemAdapter itemAdapter;
    public Function1 onCompleteTask;
    public Function0 onDoubleBonusClick;
    public Function1 onReceiveBonus;

    public BonusTaskView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_bonus_task, this);

        // As in the shop view, i tracks the id being looked up so the final message names the view
        // that was missing.
        int i = R.id.rv_bonus_task;
        RecyclerView rvBonusTask = (RecyclerView) ViewBindings.findChildViewById(this, i);
        if (rvBonusTask != null) {
            i = R.id.sale_coin_bonus;
            MaterialCardView saleCoinBonus = (MaterialCardView) ViewBindings.findChildViewById(this, i);
            if (saleCoinBonus != null) {
                ItemAdapter itemAdapter = new ItemAdapter();
                this.itemAdapter = itemAdapter;
                FastAdapter fastAdapter = new FastAdapter();
                // It is registered at index 0 as the only adapter, so list positions equal
                // positions in this item adapter.
                fastAdapter.addAdapter(0, itemAdapter);
                // The card click goes to its own listener, separate from the list clicks handled
                // through the adapter's click listener.
                saleCoinBonus.setOnClickListener(new ClickHandler2(this));
                // This is the listener class BonusShopView also uses, built here with 1 rather
                // than 0.
                fastAdapter.setOnClickListener(new FastAdapterClickListener(this, 1));
                rvBonusTask.setAdapter(fastAdapter);
                return;
            }
        }
        String missingId = this.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /** The form ItemBinder's task tab builds it in (the style is not used). */
    public BonusTaskView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs);
    }

    static {
        defaultIndex = 0;
    }

    public final Function1<TaskItem, Unit> getOnCompleteTask() {
        Function1 function1 = this.onCompleteTask;
        if (function1 != null) {
            return function1;
        }
        return null;
    }

    /**
     * Unlike the two task callbacks, which receive the TaskItem involved, this one takes no
     * argument.
     */
    public final Function0<Unit> getOnDoubleBonusClick() {
        Function0 function0 = this.onDoubleBonusClick;
        if (function0 != null) {
            return function0;
        }
        return null;
    }

    public final Function1<TaskItem, Unit> getOnReceiveBonus() {
        Function1 function1 = this.onReceiveBonus;
        if (function1 != null) {
            return function1;
        }
        return null;
    }

    /**
     * Throws on null; the stored function replaces any earlier one.
     */
    public final void setOnCompleteTask(Function1<? super TaskItem, Unit> function1) {
        Intrinsics.checkNotNullParameter(function1, "<set-?>");
        this.onCompleteTask = function1;
    }

    public final void setOnDoubleBonusClick(Function0<Unit> function0) {
        Intrinsics.checkNotNullParameter(function0, "<set-?>");
        this.onDoubleBonusClick = function0;
    }

    public final void setOnReceiveBonus(Function1<? super TaskItem, Unit> function1) {
        Intrinsics.checkNotNullParameter(function1, "<set-?>");
        this.onReceiveBonus = function1;
    }
}
