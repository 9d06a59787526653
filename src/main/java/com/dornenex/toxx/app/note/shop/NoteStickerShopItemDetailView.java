/*
 * Builds a detail panel that looks up its child views by hand and shows entries in a list backed
 * by a FastAdapter. It reports user actions through function fields that the owner must set. The
 * constructor inflates the layout and checks each required child in turn, throwing if one is
 * missing. Taps on the panel or the close image call onClose, while taps on the card are consumed
 * so they never reach the panel. updateButtons calls checkUsing to choose the use button's colours
 * and text, so checkUsing must be set before updateButtons runs.
 */
package com.dornenex.toxx.app.note.shop;

import android.content.res.ColorStateList;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.adapters.ItemAdapter;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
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
import com.dornenex.toxx.app.note.databinding.ViewNoteStickerShopItemDetailBinding;

import java.util.Iterator;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import unnamed.CommonUtils;
import unnamed.NoteStickerShopItem;

public final class NoteStickerShopItemDetailView extends ConstraintLayout {

    public final ViewNoteStickerShopItemDetailBinding binding;
    public final ItemAdapter itemAdapter;
    /**
     * Both close paths invoke this without a null check, so it must be set before the first tap or
     * that tap throws a NullPointerException.
     */
    public Function0<Unit> onClose;
    public Function1<? super NoteStickerShopItem, Unit> navigate;
    public Function1<? super NoteStickerShopItem, Unit> use;
    /**
     * updateButtons invokes this without a null check. A true result selects the first styling
     * branch there.
     */
    public Function1<? super NoteStickerShopItem, Boolean> checkUsing;

    public NoteStickerShopItemDetailView(NoteStickerShopActivity context, AttributeSet attrs) {
        super(context, attrs);
        // Inflates the layout into this view itself, so the children found below are direct
        // descendants of this ConstraintLayout.
        LayoutInflater.from(context).inflate(2131493503, this);
        // id always holds the id of the lookup about to run, so when a lookup returns null, the
        // exception at the end names exactly that view.
        int id = R.id.btn;
        MaterialButton buttonUse = (MaterialButton) ViewBindings.findChildViewById(this, R.id.btn);
        if (buttonUse != null) {
            id = 2131296680;
            ImageView buttonClose = (ImageView) ViewBindings.findChildViewById(this, 2131296680);
            if (buttonClose != null) {
                id = 2131296797;
                MaterialCardView cardItem = (MaterialCardView) ViewBindings.findChildViewById(this, 2131296797);
                if (cardItem != null) {
                    id = 2131297838;
                    RecyclerView listDetail = (RecyclerView) ViewBindings.findChildViewById(this, 2131297838);
                    if (listDetail != null) {
                        id = 2131298194;
                        TextView textPrimary = (TextView) ViewBindings.findChildViewById(this, 2131298194);
                        if (textPrimary != null) {
                            id = 2131298239;
                            TextView textSecondary = (TextView) ViewBindings.findChildViewById(this, 2131298239);
                            if (textSecondary != null) {
                                id = 2131298440;
                                // This child only has to exist. It is not stored in the binding.
                                if (ViewBindings.findChildViewById(this, 2131298440) != null) {
                                    binding = new ViewNoteStickerShopItemDetailBinding(this, buttonUse, buttonClose,
                                            cardItem, listDetail, textPrimary, textSecondary);

                                    // Items shown in the list are set through this adapter. The
                                    // FastAdapter built from it is the one the RecyclerView
                                    // renders.
                                    itemAdapter = new ItemAdapter();
                                    // FastAdapter.with registers the adapter and orders it.
                                    FastAdapter fastAdapter = FastAdapter.with(itemAdapter);
                                    listDetail.setAdapter(fastAdapter);

                                    // A tap on the panel's own area, outside any child that
                                    // handles clicks, closes the panel.
                                    setOnClickListener(v -> {
                                        onClose.invoke();
                                    });
                                    // The empty listener makes the card clickable, so its taps are
                                    // consumed instead of falling through to the panel and closing
                                    // it.
                                    cardItem.setOnClickListener(v -> {
                                    });
                                    buttonClose.setOnClickListener(v -> {
                                        onClose.invoke();
                                    });
                                    // Reached only when all seven lookups succeed, so the throw
                                    // below is skipped.
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a failed lookup. getResourceName turns the id left in id into a
        // readable name for the message.
        String resourceName = getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public Function1<NoteStickerShopItem, Unit> getNavigate() {
        // Unchecked cast from the wildcard type. The caller gets back the same function object
        // that was stored.
        return (Function1<NoteStickerShopItem, Unit>) navigate;
    }

    public void setNavigate(Function1<? super NoteStickerShopItem, Unit> navigate) {
        this.navigate = navigate;
    }

    public Function0<Unit> getOnClose() {
        return onClose;
    }

    public void setOnClose(Function0<Unit> onClose) {
        this.onClose = onClose;
    }

    public Function1<NoteStickerShopItem, Unit> getUse() {
        return (Function1<NoteStickerShopItem, Unit>) use;
    }

    public void setUse(Function1<? super NoteStickerShopItem, Unit> use) {
        this.use = use;
    }

    public Function1<NoteStickerShopItem, Boolean> getCheckUsing() {
        return (Function1<NoteStickerShopItem, Boolean>) checkUsing;
    }

    public void setCheckUsing(Function1<? super NoteStickerShopItem, Boolean> checkUsing) {
        this.checkUsing = checkUsing;
    }

    /**
     * The helper takes the view explicitly and restyles buttonUse from the result of checkUsing
     * for the given item. It has to be called again whenever that result may change.
     */
    public static void updateButtons(NoteStickerShopItemDetailView view, NoteStickerShopItem item) {
        boolean result = view.getCheckUsing().invoke(item);
        if (result) {
            // True branch: a fixed pale background tint, text in the theme's colorPrimary, and the
            // first of two string resources.
            ViewCompat.setBackgroundTintList(view.binding.buttonUse, ColorStateList.valueOf(Color.parseColor("#FBF0F8")));
            view.binding.buttonUse.setTextColor(CommonUtils.resolveThemeColor(view.getContext(), R.attr.colorPrimary));
            view.binding.buttonUse.setText(2131886562);
        } else {
            // False branch swaps the roles. colorPrimary becomes the tint, the text turns white,
            // and the other string resource is shown.
            ViewCompat.setBackgroundTintList(view.binding.buttonUse, ColorStateList.valueOf(CommonUtils.resolveThemeColor(view.getContext(), R.attr.colorPrimary)));
            view.binding.buttonUse.setTextColor(Color.WHITE);
            view.binding.buttonUse.setText(2131886560);
        }
    }
}
