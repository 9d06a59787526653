/*
 * Custom ConstraintLayout that shows a sticker shop item's details. It inflates its own layout,
 * binds the child views by id, and lists stickers in a RecyclerView through a FastAdapter backed
 * by one ItemAdapter. Behavior comes from outside through four callbacks, onClose, checkUsing, use
 * and navigate, which must be set before they are used. bindUseButton styles the use button from
 * checkUsing's answer.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.dornenex.toxx.R;

import java.util.Iterator;

import androidx.core.view.ViewCompat;
import androidx.viewbinding.ViewBindings;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IAdapter;
import com.mikepenz.fastadapter.adapters.ItemAdapter;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
public final class StickerShopItemDetailView extends ConstraintLayout {

    public static final int DEFAULT_STATE = 0;

    /**
     * Built once in the constructor; the constructor throws rather than leave this unset.
     */
    public final ViewWorkStickerShopItemDetailBinding binding;
    /**
     * Holds the sticker rows. It is the only adapter registered with the FastAdapter, so changing
     * its items changes what the list shows.
     */
    public final ItemAdapter<WorkStickerShopItemStickerItem> adapter;

    /**
     * Each callback starts null; its getter returns null until the matching setter is called.
     */
    public Function0<Unit> onClose;
    public Function1<? super WorkStickerShopItem, Boolean> checkUsing;
    public Function1<? super WorkStickerShopItem, Unit> use;
    public Function1<? super WorkStickerShopItem, Unit> navigate;

    /**
     * checkUsing must be set first; its getter returns null when unset, and invoke then throws.
     * "Using" gets a fixed tint with primary-colored text. Otherwise the button gets a primary
     * tint with white text.
     */
    public static final void bindUseButton(StickerShopItemDetailView view, WorkStickerShopItem detail) {
        // The cast unboxes the Boolean, so a null result from the callback throws here.
        if ((Boolean) view.getCheckUsing().invoke(detail)) {
            ViewCompat.setBackgroundTintList(view.binding.useButton, CommonUtils.toColorStateList(Color.parseColor("#FBF0F8")));
            MaterialButton materialButton = view.binding.useButton;
            Context context = view.getContext();
            materialButton.setTextColor(CommonUtils.resolveThemeColor(context, R.attr.colorPrimary));
            view.binding.useButton.setText(R.string.note_sticker_shop_using);
            return;
        }
        MaterialButton materialButton2 = view.binding.useButton;
        Context context2 = view.getContext();
        ViewCompat.setBackgroundTintList(materialButton2, CommonUtils.toColorStateList(CommonUtils.resolveThemeColor(context2, R.attr.colorPrimary)));
        view.binding.useButton.setTextColor(Color.WHITE);
        view.binding.useButton.setText(R.string.note_sticker_shop_get);
    }

    public StickerShopItemDetailView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs);
        // Inflates with this view as the parent, so the layout's children are attached directly
        // under it.
        LayoutInflater.from(context).inflate(R.layout.view_work_sticker_shop_item_detail, this);
        // missingId always holds the id currently being looked up, so the exception names the
        // first missing view.
        int missingId = R.id.btn;
        MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(this, R.id.btn);
        if (materialButton != null) {
            missingId = R.id.btnClose;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(this, R.id.btnClose);
            if (imageView != null) {
                missingId = R.id.card;
                MaterialCardView materialCardView = (MaterialCardView) ViewBindings.findChildViewById(this, R.id.card);
                if (materialCardView != null) {
                    missingId = R.id.list;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(this, R.id.list);
                    if (recyclerView != null) {
                        missingId = R.id.textCount;
                        TextView textCount = (TextView) ViewBindings.findChildViewById(this, R.id.textCount);
                        if (textCount != null) {
                            missingId = R.id.textName;
                            TextView textName = (TextView) ViewBindings.findChildViewById(this, R.id.textName);
                            if (textName != null) {
                                missingId = R.id.viewDivider;
                                View viewDivider = ViewBindings.findChildViewById(this, R.id.viewDivider);
                                if (viewDivider != null) {
                                    this.binding = new ViewWorkStickerShopItemDetailBinding(this, materialButton, imageView, materialCardView, recyclerView, textCount, textName, viewDivider);
                                    ItemAdapter<WorkStickerShopItemStickerItem> diffList = new ItemAdapter<>();
                                    this.adapter = diffList;
                                    // FastAdapter.with registers the diff list, the only adapter.
                                    FastAdapter fastAdapter = FastAdapter.with(diffList);
                                    // The view itself and btnClose each get a
                                    // CloseButtonClickListener, with different int arguments.
                                    setOnClickListener(new CloseButtonClickListener(this, 0));
                                    // An empty listener makes the card consume its own clicks, so
                                    // a tap on the card does not reach the outer view's listener.
                                    this.binding.card.setOnClickListener(card -> { });
                                    this.binding.btnClose.setOnClickListener(new CloseButtonClickListener(this, 1));
                                    // Set last, after binding and listeners are ready.
                                    this.binding.list.setAdapter(fastAdapter);
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returned null; missingId is that view's id.
        throw new NullPointerException("Missing required view with ID: ".concat(this.getResources().getResourceName(missingId)));
    }

    /**
     * Returns the field unchanged. The null check and cast only narrow the wildcard type, so an
     * unset callback still yields null.
     */
    public final Function1<WorkStickerShopItem, Boolean> getCheckUsing() {
        Function1<? super WorkStickerShopItem, Boolean> function1 = checkUsing;
        if (function1 != null) {
            return (Function1<WorkStickerShopItem, Boolean>) function1;
        }
        return null;
    }

    /**
     * Same pattern as getCheckUsing: null until setNavigate is called.
     */
    public final Function1<WorkStickerShopItem, Unit> getNavigate() {
        Function1<? super WorkStickerShopItem, Unit> function1 = navigate;
        if (function1 != null) {
            return (Function1<WorkStickerShopItem, Unit>) function1;
        }
        return null;
    }

    /**
     * Null until setOnClose is called.
     */
    public final Function0<Unit> getOnClose() {
        Function0<Unit> function0 = onClose;
        if (function0 != null) {
            return function0;
        }
        return null;
    }

    /**
     * Null until setUse is called.
     */
    public final Function1<WorkStickerShopItem, Unit> getUse() {
        Function1<? super WorkStickerShopItem, Unit> function1 = use;
        if (function1 != null) {
            return (Function1<WorkStickerShopItem, Unit>) function1;
        }
        return null;
    }

    public final void setCheckUsing(Function1<? super WorkStickerShopItem, Boolean> checkUsing) {
        this.checkUsing = checkUsing;
    }

    public final void setNavigate(Function1<? super WorkStickerShopItem, Unit> navigate) {
        this.navigate = navigate;
    }

    public final void setOnClose(Function0<Unit> onClose) {
        this.onClose = onClose;
    }

    public final void setUse(Function1<? super WorkStickerShopItem, Unit> use) {
        this.use = use;
    }


}
