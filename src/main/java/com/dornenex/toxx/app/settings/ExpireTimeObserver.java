/*
 * Shows the membership expiry card when the ProState emitted by the view model carries a positive
 * expire time, fills in the date and wires the card's click listener. ProfileFragment registers
 * this observer only when its feature flags are ready; otherwise it hides the card instead.
 */
package com.dornenex.toxx.app.settings;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import android.content.Context;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.FrameLayout;

import unnamed.ChangeAvatarGalleryListener;
import unnamed.ProState;
import unnamed.ProfileBinding;

public final class ExpireTimeObserver extends Lambda implements Function1 {
    public final ProfileBinding binding;
    public final ProfileFragment fragment;
    public final Context context;

    public ExpireTimeObserver(ProfileBinding binding, ProfileFragment fragment, Context context) {
        super(1);
        this.binding = binding;
        this.fragment = fragment;
        this.context = context;
    }

    @Override
    public Object invoke(Object o) {
        ProState state = (ProState)o;
        Intrinsics.checkNotNullParameter(state, "it");
        // A zero or negative time leaves the card's visibility untouched, so a card shown by an
        // earlier emission stays shown.
        if (state.getExpireTime() > 0) {
            View view = binding.cardProfileChangeExpireTime;
            Intrinsics.checkNotNullExpressionValue(view, "binding.cardProfileChangeExpireTime");
            view.setVisibility(0);
            // The value is taken as milliseconds since the epoch and formatted as year.month.day
            // with zero-padded month and day.
            CharSequence format = DateFormat.format("yyyy.MM.dd", state.getExpireTime());
            binding.textProfileExpireTimeDetail.setText(format);
            FrameLayout frame = binding.cardProfileChangeExpireTime;
            ProfileFragment profileFragment = fragment;
            Context ctx = context;
            // Each qualifying emission installs a new listener, replacing the previous one.
            frame.setOnClickListener(new ChangeAvatarGalleryListener(profileFragment, ctx, 3));
        }

        return Unit.INSTANCE;
    }
}
