/*
 * A compound view for choosing stickers in a note. The constructor inflates its layout into
 * itself, finds each required child, and builds a ViewNoteStickerBinding from them. If any child
 * is missing it throws with that child's resource name instead. Three listener slots, for category
 * changes, the sticker shop button and sticker use, are set from outside through setters that
 * reject null.
 */
package com.dornenex.toxx.app.note;

import com.xiaopo.flying.sticker.Sticker;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.dornenex.toxx.app.note.databinding.ListItemNoteStickerCategoryHeaderBinding;
import com.dornenex.toxx.app.note.databinding.ViewNoteStickerBinding;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import unnamed.IdClickListener;
import unnamed.StickerAdapter;
import unnamed.StickerCategory;
import unnamed.StickerListAdapter;

public final class NoteStickerView extends ConstraintLayout {
    public static final int INITIAL_POSITION = 0;
    public final ViewNoteStickerBinding binding;
    public StickerListAdapter stickerListAdapter;
    public StickerAdapter stickerAdapter;

    public StickerCategory selectedCategory;
    public Sticker selectedSticker;
    public boolean isLoading;

    /**
     * Listener slots start out null. Their setters reject null, so once a listener is set it
     * cannot be cleared through the setter.
     */
    public Function1<? super StickerCategory, Unit> onChangeCategory;
    public Function0<Unit> onClickStickerShop;
    public Function2<? super StickerCategory, ? super Sticker, Unit> onUseSticker;

    public NoteStickerView(NoteActivity context,
                           AttributeSet attrs) {
        super(context, attrs);

        // Inflates with this view as the parent, so the layout's children attach here and the
        // lookups below search this view.
        LayoutInflater.from(context).inflate(2131493502, this);
        // Bind the child views by hand, reporting the first missing view by its resource name
        int missingId = 2131296797;
        MaterialCardView card = (MaterialCardView) ViewBindings.findChildViewById(this, 2131296797);
        // missingId is updated before each top-level lookup. When a lookup fails, missingId
        // already holds the ID that was not found.
        if (card != null) {
            missingId = 2131297804;
            View header = ViewBindings.findChildViewById(this, 2131297804);
            if (header != null) {
                int headerMissingId = 2131296715;
                // This header child is only checked for presence. It is not passed into the header
                // binding.
                if ((ImageView) ViewBindings.findChildViewById(header, 2131296715) != null) {
                    headerMissingId = 2131296752;
                    ImageView firstImage = (ImageView) ViewBindings.findChildViewById(header, 2131296752);
                    if (firstImage != null) {
                        headerMissingId = 2131297055;
                        ImageView secondImage = (ImageView) ViewBindings.findChildViewById(header, 2131297055);
                        if (secondImage != null) {
                            // Casts header to ConstraintLayout, so the header view in the layout
                            // must be of that type.
                            ListItemNoteStickerCategoryHeaderBinding headerBinding = new ListItemNoteStickerCategoryHeaderBinding(
                                    (ConstraintLayout) header, firstImage, secondImage);
                            missingId = 2131297838;
                            RecyclerView firstList = (RecyclerView) ViewBindings.findChildViewById(this, 2131297838);
                            if (firstList != null) {
                                missingId = 2131297839;
                                RecyclerView secondList = (RecyclerView) ViewBindings.findChildViewById(this, 2131297839);
                                if (secondList != null) {
                                    // binding is assigned only on this path. Every other path
                                    // throws, so a constructed view always holds the card, the
                                    // header binding and both lists.
                                    this.binding = new ViewNoteStickerBinding(this, card, headerBinding, firstList, secondList);
                                    card.setOnClickListener(new IdClickListener(8));
                                    return;
                                }
                            }
                            // Reached when either list is missing. If the first list is absent its
                            // ID is reported; otherwise the second list's ID is.
                            String resourceName = getResources().getResourceName(missingId);
                            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                        }
                    }
                }
                // Uses the header's resources and headerMissingId, so a failure inside the header
                // names the header child's ID rather than a top-level one.
                String resourceName = header.getResources().getResourceName(headerMissingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }
        // Reached when the card or the header is missing. For example, if the card is found but
        // the header is not, missingId was already advanced to the header's ID.
        String resourceName = getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Yields null until setOnChangeCategory has stored a listener.
     */
    public final Function1<StickerCategory, Unit> getOnChangeCategory() {
        Function1 callback = this.onChangeCategory;
        if (callback != null) {
            return callback;
        }

        return null;
    }

    public final void setOnChangeCategory(Function1<? super StickerCategory, Unit> listener) {
        Intrinsics.checkNotNullParameter(listener, "<set-?>");
        this.onChangeCategory = listener;
    }

    /**
     * Yields null until setOnClickStickerShop has stored a listener.
     */
    public final Function0<Unit> getOnClickStickerShop() {
        Function0 callback = this.onClickStickerShop;
        if (callback != null) {
            return callback;
        }

        return null;
    }

    public final void setOnClickStickerShop(Function0<Unit> listener) {
        Intrinsics.checkNotNullParameter(listener, "<set-?>");
        this.onClickStickerShop = listener;
    }

    /**
     * Yields null until setOnUseSticker has stored a listener.
     */
    public final Function2<StickerCategory, Sticker, Unit> getOnUseSticker() {
        Function2 callback = this.onUseSticker;
        if (callback != null) {
            return callback;
        }

        return null;
    }

    public final void setOnUseSticker(Function2<? super StickerCategory, ? super Sticker, Unit> listener) {
        Intrinsics.checkNotNullParameter(listener, "<set-?>");
        this.onUseSticker = listener;
    }
}
