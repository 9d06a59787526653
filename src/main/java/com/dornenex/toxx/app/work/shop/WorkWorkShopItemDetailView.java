/*
 * A custom layout that shows the detail panel for one shop item. The constructor inflates its
 * layout into itself, checks that seven required child views exist, builds a binding from six of
 * them, and puts a FastAdapter whose first entry is a SelectionItem into the detail list.
 * Behaviour that depends on the host comes in afterwards through four callback setters.
 * updateButton then uses the checkUsing callback to restyle the use button for the used or unused
 * state.
 */
package com.dornenex.toxx.app.work.shop;

import kotlin.collections.CollectionsKt;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.dornenex.toxx.R;
import com.mikepenz.fastadapter.FastAdapter;
import com.dornenex.toxx.app.work.databinding.ViewWorkStickerShopItemDetailBinding;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import unnamed.AdapterItemBase;
import unnamed.CommonUtils;
import unnamed.DetailClickListener;
import unnamed.IdClickListener;
import unnamed.ItemListUtils;
import unnamed.SelectionItem;
import unnamed.ShopItem;

public final class WorkWorkShopItemDetailView extends ConstraintLayout
{
    /**
     * Gives updateButton access to the use button; assigned once in the constructor, only after
     * every lookup has succeeded.
     */
    public final ViewWorkStickerShopItemDetailBinding binding;
    public final SelectionItem selectionItem;
    public static final int DEFAULT_POSITION = 0;
    /**
     * Host-supplied callbacks; each stays null until its setter runs, and the getters below return
     * that null unchanged.
     */
    public Function1 checkUsing;
    public Function1 navigate;
    public Function1 use;
    public Function0 onClose;

    public WorkWorkShopItemDetailView(WorkStickerShopActivity context, AttributeSet attrs) {
        super(context, attrs);
        CommonUtils.checkNotNullParameter(context, "context");
        // The two-argument inflate attaches the inflated views to this layout, which is why the
        // lookups below search this view itself.
        LayoutInflater.from((Context)context).inflate(2131493515, (ViewGroup)this);
        // id is updated before each lookup, so whichever lookup returns null leaves id naming the
        // missing view for the exception message at the end.
        int id = 2131296661;
        MaterialButton button = (MaterialButton) ViewBindings.findChildViewById((View)this, 2131296661);
        if (button != null) {
            id = 2131296680;
            ImageView detailBackButton = (ImageView) ViewBindings.findChildViewById((View)this, 2131296680);
            if (detailBackButton != null) {
                id = 2131296797;
                MaterialCardView detailCard = (MaterialCardView) ViewBindings.findChildViewById((View)this, 2131296797);
                if (detailCard != null) {
                    id = 2131297838;
                    RecyclerView detailList = (RecyclerView) ViewBindings.findChildViewById((View)this, 2131297838);
                    if (detailList != null) {
                        id = 2131298194;
                        TextView detailTitleText = (TextView) ViewBindings.findChildViewById((View)this, 2131298194);
                        if (detailTitleText != null) {
                            id = 2131298239;
                            TextView detailTypeText = (TextView) ViewBindings.findChildViewById((View)this, 2131298239);
                            if (detailTypeText != null) {
                                id = 2131298440;
                                View detailTypes = ViewBindings.findChildViewById((View)this, 2131298440);
                                if (detailTypes != null) {
                                    this.binding = new ViewWorkStickerShopItemDetailBinding((ConstraintLayout)this, button, detailBackButton, detailCard, detailList, detailTitleText, detailTypeText);
                                    this.selectionItem = new SelectionItem();
                                    FastAdapter adapter = new FastAdapter();
                                    Iterator iterator = ItemListUtils.addAndIterate(adapter.adapters, 0, this.selectionItem, adapter);
                                    // each adapter gets its position in the list
                                    int i = 0;
                                    for (Object item = null; iterator.hasNext(); i++) {
                                        int index = i;
                                        item = iterator.next();
                                        // A negative index means the int counter wrapped past its
                                        // maximum, which is reported as an index overflow instead
                                        // of storing a negative position.
                                        if (index < 0) {
                                            CollectionsKt.throwIndexOverflow();
                                        }
                                        ((AdapterItemBase)item).position = index;
                                    }
                                    // Called once the adapter list is complete, so the cached
                                    // sizes include the SelectionItem just added.
                                    adapter.cacheSizes();
                                    // The root and the back button share DetailClickListener, told
                                    // apart by the second argument: 0 for the root, 1 for the back
                                    // button.
                                    this.setOnClickListener((OnClickListener)new DetailClickListener(this, 0));
                                    // Giving the card its own listener makes it clickable, so taps
                                    // inside the card stop there instead of reaching the root's
                                    // listener.
                                    detailCard.setOnClickListener((OnClickListener)new IdClickListener(12));
                                    detailBackButton.setOnClickListener((OnClickListener)new DetailClickListener(this, 1));
                                    detailList.setAdapter((RecyclerView.Adapter)adapter);
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = this.getResources().getResourceName(id);
        NullPointerException throwable = new NullPointerException("Missing required view with ID: ".concat(resourceName));
        throw throwable;
    }

    /**
     * The setters only store what they are given; no setter clears a callback, and nothing else in
     * the class assigns these fields.
     */
    public final void setCheckUsing(Function1<? super ShopItem, Boolean> checkUsing) {
        CommonUtils.checkNotNullParameter(checkUsing, "<set-?>");
        this.checkUsing = checkUsing;
    }

    public final void setNavigate(Function1<? super ShopItem, Unit> navigate) {
        CommonUtils.checkNotNullParameter(navigate, "<set-?>");
        this.navigate = navigate;
    }

    public final void setOnClose(Function0<Unit> onClose) {
        CommonUtils.checkNotNullParameter(onClose, "<set-?>");
        this.onClose = onClose;
    }

    public final void setUse(Function1<? super ShopItem, Unit> use) {
        CommonUtils.checkNotNullParameter(use, "<set-?>");
        this.use = use;
    }

    /**
     * Returns null until setCheckUsing has run; updateButton calls through this getter without a
     * check, so it must not run before then.
     */
    public final Function1<ShopItem, Boolean> getCheckUsing() {
        Function1 function = this.checkUsing;
        if (function == null) {
            return null;
        }
        return function;
    }

    /**
     * Returns null until setOnClose has run, so callers must check before invoking it.
     */
    public final Function0<Unit> getOnClose() {
        Function0 action = this.onClose;
        if (action == null) {
            return null;
        }
        return action;
    }

    public final Function1<ShopItem, Unit> getUse() {
        Function1 function = this.use;
        if (function == null) {
            return null;
        }
        return function;
    }

    public final Function1<ShopItem, Unit> getNavigate() {
        Function1 function = this.navigate;
        if (function == null) {
            return null;
        }
        return function;
    }

    /**
     * Static helper that takes the view explicitly; it invokes checkUsing on the item, so calling
     * it before setCheckUsing throws a NullPointerException.
     */
    public static final void updateButton(WorkWorkShopItemDetailView view, ShopItem item) {
        boolean isUsed = view.getCheckUsing().invoke(item);
        ViewWorkStickerShopItemDetailBinding binding = view.binding;
        // A used item gets a fixed tint parsed from a hex string, primary-coloured text and one
        // label. An unused item swaps the roles, with a primary background, a different text
        // colour and another label.
        if ((Boolean)isUsed) {
            ViewCompat.setBackgroundTintList(binding.useButton, CommonUtils.toColorStateList(Color.parseColor("#FBF0F8")));
            int color = CommonUtils.resolveThemeColor(view.getContext(), R.attr.colorPrimary);
            binding.useButton.setTextColor(color);
            binding.useButton.setText(2131886562);
        } else {
            ViewCompat.setBackgroundTintList(binding.useButton, CommonUtils.toColorStateList(CommonUtils.resolveThemeColor(view.getContext(), R.attr.colorPrimary)));
            binding.useButton.setTextColor(-1);
            binding.useButton.setText(2131886560);
        }
    }
}
