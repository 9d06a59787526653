/*
 * Applies an observed Boolean to the two layer buttons: true enables them and makes them visible,
 * false disables them and removes them from layout with GONE. It returns Unit so it can serve as a
 * Kotlin observer callback.
 */
package com.dornenex.toxx.app.work.sticker;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import android.view.View;
import android.widget.ImageView;

import com.dornenex.toxx.app.work.databinding.FragmentStickerBinding;

public final class LayerButtonsUpdater extends Lambda implements Function1 {
    public final FragmentStickerBinding buttons;

    @Override
    public Object invoke(Object object) {
        Boolean isBusy = (Boolean) object;
        ImageView layerDownButton = (ImageView) buttons.btnStickerLayerDown;
        // A null emission fails here, before either button is touched, since the unboxing below
        // would need a value.
        Intrinsics.checkNotNullExpressionValue(isBusy, "it");
        layerDownButton.setEnabled(isBusy);

        View layerDownImage = (ImageView) buttons.btnStickerLayerDown;
        Intrinsics.checkNotNullExpressionValue(layerDownImage, "binding.btnStickerLayerDown");
        // GONE rather than INVISIBLE, so the hidden buttons take no space and the layout closes up
        // around them.
        layerDownImage.setVisibility(isBusy ? View.VISIBLE : View.GONE);
        ((ImageView) buttons.btnStickerLayerUp).setEnabled(isBusy);

        // The up button gets the same enabled and visibility treatment, so both buttons always
        // match.
        View layerUpImage = (ImageView) buttons.btnStickerLayerUp;
        Intrinsics.checkNotNullExpressionValue(layerUpImage, "binding.btnStickerLayerUp");
        layerUpImage.setVisibility(isBusy ? View.VISIBLE : View.GONE);
        return Unit.INSTANCE;
    }

    public LayerButtonsUpdater(FragmentStickerBinding binding) {
        super(1);
        this.buttons = binding;
    }
}
