/*
 * Loads and shows rewarded video ads through the ad SDK, optionally asking the user first with a
 * custom dialog. requestRewardedAd always starts a fresh load. The load listener stores the ad in
 * rewardedAd, and showRewardedAd either schedules the show coroutine or, with no ad yet, sets
 * showPending so the listener shows the ad when it arrives. A BooleanRef made per load is shared
 * by the load and playback listeners to carry whether the reward was earned.
 */
package com.dornenex.toxx.app.ads;

import androidx.fragment.app.FragmentActivity;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref.BooleanRef;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Space;

import androidx.appcompat.app.AlertDialog;

import com.bykv.vk.openvk.TTRdVideoObject;
import com.bykv.vk.openvk.TTVfConfig;
import com.bykv.vk.openvk.TTVfNative;
import com.bykv.vk.openvk.TTVfSdk;
import com.bykv.vk.openvk.VfSlot;
import com.dornenex.toxx.R;

import unnamed.AdLoader;
import unnamed.ConsumingClickListener;
import unnamed.DismissClickListener;
import unnamed.DispatchingClickListener;
import unnamed.NoOpClickListener;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.viewbinding.ViewBindings;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class AdsManagerImpl extends AdLoader {

    /**
     * Ad from the last successful load; null while loading, after the ad closes, or after the
     * activity is destroyed.
     */
    public TTRdVideoObject rewardedAd;
    /**
     * Set when a show was asked for before the ad arrived; the load listener checks it right after
     * storing the ad.
     */
    public boolean showPending;

    @Inject
    public AdsManagerImpl() {
    }

    @Override
    public void requestRewardedAd(final FragmentActivity activity, boolean showTip, int id,
                                  Function1<? super String, Unit> errorCallback, Function0<Unit> onReward) {
        // Runs in both branches, so any ad already held is dropped and a fresh load begins before
        // the prompt or the show.
        preloadRewardedAd(activity, id, errorCallback, onReward);
        if (showTip) {
            final RetryShowAdAction retryShowAdAction =
                    new RetryShowAdAction(activity, onReward, this);

            // Prompt dialog; confirming shows the ad once it is loaded.
            View root = LayoutInflater.from(activity).inflate(R.layout.dialog_rewarded_ad, null, false);
            // missingId is advanced before each lookup, so when a view is absent it names the view
            // that failed for the exception below.
            int missingId = R.id.background;
            ImageView background = (ImageView) ViewBindings.findChildViewById(root, R.id.background);
            if (background != null) {
                missingId = R.id.btnClose;
                ImageView btnClose = (ImageView) ViewBindings.findChildViewById(root, R.id.btnClose);
                if (btnClose != null) {
                    missingId = R.id.btnConfirm;
                    Button btnConfirm = (Button) ViewBindings.findChildViewById(root, R.id.btnConfirm);
                    if (btnConfirm != null) {
                        missingId = R.id.imageHeader;
                        ImageView imageHeader = (ImageView) ViewBindings.findChildViewById(root, R.id.imageHeader);
                        if (imageHeader != null) {
                            missingId = R.id.spaceHeader;
                            if ((Space) ViewBindings.findChildViewById(root, R.id.spaceHeader) != null) {
                                // Casts the inflated root itself, so the layout's top element must
                                // be a RelativeLayout or this throws ClassCastException.
                                RelativeLayout rootLayout = (RelativeLayout) root;
                                MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(activity, 0);
                                dialogBuilder.setView(rootLayout);
                                // The prompt must be shown, not only created.
                                final AlertDialog dialog = dialogBuilder.show();
                                rootLayout.setOnClickListener(new DismissClickListener(dialog, 0));
                                background.setOnClickListener(ConsumingClickListener.INSTANCE);
                                imageHeader.setOnClickListener(NoOpClickListener.INSTANCE);
                                btnClose.setOnClickListener(new DismissClickListener(dialog, 1));
                                // A fresh flag per prompt goes to the confirm listener together
                                // with the dialog and the retry action, which calls showRewardedAd
                                // for this activity.
                                final BooleanRef confirmState = new BooleanRef();
                                btnConfirm.setOnClickListener(
                                        new DispatchingClickListener(confirmState, dialog, retryShowAdAction));
                                Window window = dialog.getWindow();
                                if (window == null) {
                                    return;
                                }
                                // Clears the window's own background so only the inflated layout
                                // is drawn, and dims the content behind it by half.
                                window.setBackgroundDrawableResource(android.R.color.transparent);
                                window.setDimAmount(0.5F);
                                return;
                            }
                        }
                    }
                }
            }
            // Reached only when one of the five views was not found, e.g. the message carries the
            // btnClose entry name when that button is absent.
            String resourceName = root.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        } else {
            // preload has just cleared rewardedAd, so unless the load already delivered an ad,
            // this only sets showPending and the load listener shows the ad later.
            showRewardedAd(activity);
        }
    }

    /**
     * Resets the shared state, then requests a rewarded video whose code ID depends on typeFlag: 1
     * and 2 pick their own IDs, and any other value, e.g. 0 or 3, picks the default.
     */
    public final void preloadRewardedAd(FragmentActivity activity, int typeFlag,
                                        Function1<? super String, Unit> errorCallback, Function0<Unit> onReward) {
        AdsManagerImpl adManager = this;
        adManager.rewardedAd = null;
        adManager.showPending = false;
        TTVfNative vfNative = TTVfSdk.getVfManager().createVfNative(activity);
        VfSlot rewardedAdSlot = new VfSlot.Builder()
                .setCodeId(typeFlag == 1
                        ? "YOUR_CODE_ID_TYPE_1"
                        : typeFlag == 2 ? "YOUR_CODE_ID_TYPE_2" : "YOUR_CODE_ID_DEFAULT")
                .setExpressViewAcceptedSize(500, 500)
                .setUserID("")
                .setOrientation(1)
                .build();
        // Starts false for each load; the playback listener sets it and reads it on close.
        BooleanRef rewardState = new BooleanRef();
        vfNative.loadRdVideoVr(rewardedAdSlot, new RewardedVideoLoadListener(
                activity, errorCallback, adManager, rewardState, onReward));
    }

    /**
     * Never shows directly: with an ad it schedules ShowRewardedAdCoroutine on the activity's
     * lifecycle scope, and without one it only records the request.
     */
    public final void showRewardedAd(FragmentActivity activity) {
        if (rewardedAd != null) {
            // The show runs as a coroutine once the activity is resumed.
            LifecycleOwnerKt.getLifecycleScope(activity).launchWhenResumed(new ShowRewardedAdCoroutine(this, activity, null));
        } else {
            showPending = true;
        }
    }

    @Override
    public void init(Context context) {
        TTVfConfig config = new TTVfConfig.Builder()
                .appId("YOUR_APP_ID")
                .appName("Toxx正式版")
                .debug(false)
                .customController(new PrivacyController())
                .build();

        TTVfSdk.init(context, config, new SdkInitCallback());
    }
}
