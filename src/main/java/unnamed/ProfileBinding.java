/*
 * Holds the references of one inflated profile layout as public final fields that callers read
 * directly. getRoot returns the FrameLayout root. The constructor only stores what it is given, so
 * every argument should come from the same inflated layout.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

/** Binding of fragment_profile (the profile screen): the views ProfileFragment binds. */
public final class ProfileBinding implements ViewBinding {
    public final FrameLayout root;
    /**
     * Back has two views: this icon and viewProfileBackClickArea below are separate fields.
     */
    public final ImageView btnProfileBack;
    public final TextView btnProfileDeleteAccount;
    public final Button btnProfileSignOut;
    /**
     * The four MaterialCardView fields hold whole cards, apart from the TextViews and ImageView
     * below that share their name stems.
     */
    public final MaterialCardView cardProfileChangeAvatar;
    public final MaterialCardView cardProfileChangeExpireTime;
    public final MaterialCardView cardProfileChangeNickname;
    public final MaterialCardView cardProfileChangeSignInInfo;
    public final ImageView imageProfileAvatar;
    public final TextView textProfileChangeAvatar;
    public final TextView textProfileChangeNickname;
    public final TextView textProfileExpireTimeDetail;
    public final TextView textProfileNickname;
    public final TextView textProfileSignInInfo;
    public final TextView textProfileSignInInfoDetail;
    /**
     * Typed as a plain View, so only View members can be used without a cast.
     */
    public final View viewProfileBackClickArea;

    /**
     * Takes the sixteen views in field order. The six TextView and four card arguments compile in
     * any order among themselves, so a swapped pair binds the wrong views without an error.
     */
    public ProfileBinding(FrameLayout root, ImageView btnProfileBack, TextView btnProfileDeleteAccount,
            Button btnProfileSignOut, MaterialCardView cardProfileChangeAvatar,
            MaterialCardView cardProfileChangeExpireTime, MaterialCardView cardProfileChangeNickname,
            MaterialCardView cardProfileChangeSignInInfo, ImageView imageProfileAvatar,
            TextView textProfileChangeAvatar, TextView textProfileChangeNickname,
            TextView textProfileExpireTimeDetail, TextView textProfileNickname, TextView textProfileSignInInfo,
            TextView textProfileSignInInfoDetail, View viewProfileBackClickArea) {
        this.root = root;
        this.btnProfileBack = btnProfileBack;
        this.btnProfileDeleteAccount = btnProfileDeleteAccount;
        this.btnProfileSignOut = btnProfileSignOut;
        this.cardProfileChangeAvatar = cardProfileChangeAvatar;
        this.cardProfileChangeExpireTime = cardProfileChangeExpireTime;
        this.cardProfileChangeNickname = cardProfileChangeNickname;
        this.cardProfileChangeSignInInfo = cardProfileChangeSignInInfo;
        this.imageProfileAvatar = imageProfileAvatar;
        this.textProfileChangeAvatar = textProfileChangeAvatar;
        this.textProfileChangeNickname = textProfileChangeNickname;
        this.textProfileExpireTimeDetail = textProfileExpireTimeDetail;
        this.textProfileNickname = textProfileNickname;
        this.textProfileSignInInfo = textProfileSignInInfo;
        this.textProfileSignInInfoDetail = textProfileSignInInfoDetail;
        this.viewProfileBackClickArea = viewProfileBackClickArea;
    }

    /**
     * A covariant return: Java callers get a FrameLayout without casting, while ViewBinding still
     * sees a View.
     */
    @Override
    public FrameLayout getRoot() {
        return root;
    }
}
