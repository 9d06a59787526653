/*
 * Compound view for a note sticker picker. It inflates its layout into itself, then checks and
 * wraps its child views in a ViewNoteStickerBinding by hand. The three callbacks, for category
 * change, shop click and sticker use, start null. Their setters reject null, while their getters
 * return null until set. The adapters, selections and expanded flag are plain mutable fields with
 * no logic in this class.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.dornenex.toxx.R;
import com.dornenex.toxx.app.note.databinding.ListItemNoteStickerCategoryHeaderBinding;
import com.dornenex.toxx.app.note.databinding.ViewNoteStickerBinding;

import androidx.viewbinding.ViewBindings;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
public final class StickerView3 extends ConstraintLayout {

    public static final int DEFAULT_CATEGORY = 0;
    public final ViewNoteStickerBinding binding;
    public StickerNoteAdapter stickerAdapter;
    public StickerCategoryAdapter categoryAdapter;
    public StickerRecord selectedCategory;
    public NoteStickerEntity selectedSticker;

    public boolean isExpanded;

    public StickerView3(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Passing this as the root attaches the layout's children directly to this view, which is
        // why the lookups below search this.
        LayoutInflater.from(context).inflate(R.layout.view_note_sticker, this);

        // id, and headerId inside the header, track the ID being checked, so whichever exception
        // is thrown names the first missing view.
        int id = R.id.card;
        MaterialCardView card =
                (MaterialCardView) ViewBindings.findChildViewById(this, id);
        // A missing child breaks out of this block or throws. Only a full chain of card, header,
        // the header's three image views, list and listCategory reaches the binding.
        missing:
        {
            if (card != null) {
                id = R.id.layoutHeader;
                // The header's own children are looked up inside it, and the header must be a
                // ConstraintLayout for the cast below.
                View layoutHeader = ViewBindings.findChildViewById(this, id);
                if (layoutHeader != null) {
                    int headerId = R.id.btnHistory;
                    ImageView btnHistory =
                            (ImageView) ViewBindings.findChildViewById(layoutHeader, headerId);
                    if (btnHistory != null) {
                        headerId = R.id.btnShop;
                        ImageView btnShop =
                                (ImageView) ViewBindings.findChildViewById(layoutHeader, headerId);
                        if (btnShop != null) {
                            headerId = R.id.imageNew;
                            ImageView imageNew =
                                    (ImageView) ViewBindings.findChildViewById(layoutHeader, headerId);
                            if (imageNew != null) {
                                ConstraintLayout rootView =
                                        (ConstraintLayout) layoutHeader;
                                ListItemNoteStickerCategoryHeaderBinding headerBinding =
                                        new ListItemNoteStickerCategoryHeaderBinding(rootView, btnHistory, btnShop, imageNew);
                                RecyclerView list =
                                        (RecyclerView) ViewBindings.findChildViewById(this, R.id.list);
                                if (list != null) {
                                    RecyclerView listCategory =
                                            (RecyclerView) ViewBindings.findChildViewById(this, R.id.listCategory);
                                    if (listCategory != null) {
                                        binding = new ViewNoteStickerBinding(this,
                                                card,
                                                headerBinding,
                                                list,
                                                listCategory);
                                        // Setting a click listener also makes the card clickable,
                                        // so taps on it are handled by the card.
                                        card.setOnClickListener(NoOpClickListener.INSTANCE);
                                        // The binding field is assigned only on this path; every
                                        // other path ends in a NullPointerException.
                                        return;
                                    }
                                    id = R.id.listCategory;
                                    break missing;
                                }
                                id = R.id.list;
                                break missing;
                            }
                        }
                    }
                    // A missing header child is named through the header's resources; this is
                    // reached only after card and header were found.
                    String resourceName = layoutHeader.getResources().getResourceName(headerId);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
            }
        }
        // Reached when card, header, list or listCategory is missing, with id set to that view.
        String resourceName2 = getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName2));
    }

    public final Function1<StickerRecord, Unit> getOnChangeCategory() {
        Function1<? super StickerRecord, Unit> onChangeCategory = this.onChangeCategory;
        // Returns null until a listener has been set, so callers must check before invoking it.
        if (onChangeCategory == null) {
            return null;
        }
        return (Function1<StickerRecord, Unit>) onChangeCategory;
    }

    public Function1<? super StickerRecord, Unit> onChangeCategory;
    
    public final Function0<Unit> getOnClickStickerShop() {
        Function0<Unit> onClickStickerShop2 = onClickStickerShop;
        if (onClickStickerShop2 == null) {
            return null;
        }
        return onClickStickerShop2;
    }

    public Function0<Unit> onClickStickerShop;
    
    public final Function2<StickerRecord, NoteStickerEntity, Unit> getOnUseSticker() {
        Function2<? super StickerRecord, ? super NoteStickerEntity, Unit> onUseSticker2 = onUseSticker;
        if (onUseSticker2 == null) {
            return null;
        }
        return (Function2<StickerRecord, NoteStickerEntity, Unit>) onUseSticker2;
    }
    
    public final void setOnChangeCategory(Function1<? super StickerRecord, Unit> onChangeCategory) {
        // Each setter refuses null through Kotlin's parameter check, so a listener can be replaced
        // but not cleared.
        Intrinsics.checkNotNullParameter(onChangeCategory, "<set-?>");
        this.onChangeCategory = onChangeCategory;
    }

    public final void setOnClickStickerShop(Function0<Unit> onClickStickerShop) {
        Intrinsics.checkNotNullParameter(onClickStickerShop, "<set-?>");
        this.onClickStickerShop = onClickStickerShop;
    }

    public final void setOnUseSticker(Function2<? super StickerRecord, ? super NoteStickerEntity, Unit> onUseSticker) {
        Intrinsics.checkNotNullParameter(onUseSticker, "<set-?>");
        this.onUseSticker = onUseSticker;
    }

    public Function2<? super StickerRecord, ? super NoteStickerEntity, Unit> onUseSticker;
}
