/*
 * Shows a bottom sheet of share targets for an image whose path arrives in the "image_path"
 * argument. onCreateView inflates the layout, and onViewCreated then looks up every target view,
 * throwing if one is missing. If the external cache directory still does not exist after creation,
 * it hides a set of targets and stops there. Otherwise it fills the title from the "title"
 * argument, shows or hides each target according to a ShareOptions built from the host activity,
 * and gives each target a ShareClickListener over the image file. onDismiss runs the optional
 * onDismissCallback after the dialog closes.
 */
package com.dornenex.toxx.app.third.share;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBindings;

import com.dornenex.toxx.app.base.di.BaseInjectableBottomSheetDialogFragment;

import java.io.File;

import kotlin.jvm.functions.Function0;

import unnamed.IoUtils;
import unnamed.ShareClickListener;
import unnamed.ShareHandler;
import unnamed.ShareOptions;

public final class ShareFragment extends BaseInjectableBottomSheetDialogFragment {
    public static final int $stable = 0;
    /**
     * This callback is optional. onDismiss invokes it once per dismissal after the superclass
     * handling, and skips it when it is null.
     */
    public Function0 onDismissCallback;
    /**
     * Only read at the end of onViewCreated, after every click listener is attached.
     */
    public ShareHandler shareHandler;

    /**
     * requireArguments throws if the fragment has no arguments bundle. The "image_path" argument
     * must also be present, because its null check fails before any File is made. A missing
     * "title" only leaves the title with null text.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        Context context = view.getContext();
        // Views are looked up in order; the first missing one is reported after the block
        int missingId = 2131297068;
        // Each failed lookup breaks out of this block while missingId still holds that view's ID,
        // so the throw below names it. For example, if the first four views exist but the fifth
        // does not, missingId is 2131297072. A successful run returns from inside the block.
        bind:
        {
            ImageView whatsAppView = ViewBindings.findChildViewById(view, 2131297068);
            if (whatsAppView == null) {
                break bind;
            }
            missingId = 2131297069;
            ImageView emailView = ViewBindings.findChildViewById(view, 2131297069);
            if (emailView == null) {
                break bind;
            }
            missingId = 2131297070;
            ImageView twitterView = ViewBindings.findChildViewById(view, 2131297070);
            if (twitterView == null) {
                break bind;
            }
            missingId = 2131297071;
            ImageView facebookView = ViewBindings.findChildViewById(view, 2131297071);
            if (facebookView == null) {
                break bind;
            }
            missingId = 2131297072;
            ImageView instagramView = ViewBindings.findChildViewById(view, 2131297072);
            if (instagramView == null) {
                break bind;
            }
            missingId = 2131297073;
            ImageView mediaView = ViewBindings.findChildViewById(view, 2131297073);
            if (mediaView == null) {
                break bind;
            }
            missingId = 2131297114;
            ImageView extraShareView = ViewBindings.findChildViewById(view, 2131297114);
            if (extraShareView == null) {
                break bind;
            }
            missingId = 2131297074;
            ImageView morePlatformView = ViewBindings.findChildViewById(view, 2131297074);
            if (morePlatformView == null) {
                break bind;
            }
            missingId = 2131297075;
            ImageView feedbackView = ViewBindings.findChildViewById(view, 2131297075);
            if (feedbackView == null) {
                break bind;
            }
            missingId = 2131297076;
            ImageView messengerView = ViewBindings.findChildViewById(view, 2131297076);
            if (messengerView == null) {
                break bind;
            }
            missingId = 2131297811;
            ConstraintLayout pinterestViewGroup = ViewBindings.findChildViewById(view, 2131297811);
            if (pinterestViewGroup == null) {
                break bind;
            }
            missingId = 2131297812;
            ConstraintLayout threadsViewGroup = ViewBindings.findChildViewById(view, 2131297812);
            if (threadsViewGroup == null) {
                break bind;
            }
            missingId = 2131298283;
            TextView titleView = ViewBindings.findChildViewById(view, 2131298283);
            if (titleView == null) {
                break bind;
            }
            missingId = 2131298495;
            View playWithFriendsView = ViewBindings.findChildViewById(view, 2131298495);
            if (playWithFriendsView == null) {
                break bind;
            }
            // The path is read only after all views are found. The File built from it is just a
            // path, and nothing here checks that the image exists.
            String imagePath = requireArguments().getString("image_path");
            Intrinsics.checkNotNull(imagePath);
            File imageFile = new File(imagePath);
            // getExternalCacheDir may return null when external storage is unavailable, and the
            // directory is only created when a path is returned. A null result leaves shouldHide
            // false, so the normal setup still runs.
            File file = context.getExternalCacheDir();
            if (file != null) {
                IoUtils.createDirectory(file);
            }
            // Without an existing cache directory the file-based share targets are hidden
            boolean shouldHide = file != null && !file.exists();
            // This early return leaves the title unset, applies no ShareOptions visibility and
            // attaches no click listeners, so every other view keeps its layout visibility.
            if (shouldHide) {
                facebookView.setVisibility(8);
                morePlatformView.setVisibility(8);
                feedbackView.setVisibility(8);
                mediaView.setVisibility(8);
                messengerView.setVisibility(8);
                return;
            }
            titleView.setText(requireArguments().getString("title"));
            FragmentActivity requireActivity = requireActivity();
            Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
            // One ShareOptions instance is shared by all the listeners below, so every click goes
            // through the same object.
            ShareOptions shareOptions = new ShareOptions(requireActivity);
            // Visibility 0 shows a target and 8 (View.GONE) removes it without keeping its space,
            // depending on whether ShareOptions reports the given option number as enabled.
            facebookView.setVisibility(shareOptions.isEnabled(0) ? 0 : 8);
            // One check drives two views, so on this path morePlatformView and feedbackView are
            // shown or hidden together.
            boolean optionTwoEnabled = shareOptions.isEnabled(2);
            morePlatformView.setVisibility(optionTwoEnabled ? 0 : 8);
            feedbackView.setVisibility(optionTwoEnabled ? 0 : 8);
            whatsAppView.setVisibility(shareOptions.isEnabled(5) ? 0 : 8);
            messengerView.setVisibility(shareOptions.isEnabled(4) ? 0 : 8);
            twitterView.setVisibility(shareOptions.isEnabled(6) ? 0 : 8);
            emailView.setVisibility(shareOptions.isEnabled(7) ? 0 : 8);
            extraShareView.setVisibility(shareOptions.isEnabled(8) ? 0 : 8);
            mediaView.setVisibility(shareOptions.isEnabled(55) ? 0 : 8);
            instagramView.setVisibility(shareOptions.isEnabled(9) ? 0 : 8);
            // Each listener takes the shared ShareOptions, the same image file and an index. The
            // indices run 0 to 9 in the order listed here and are separate values from the option
            // numbers checked above.
            facebookView.setOnClickListener(new ShareClickListener(shareOptions, imageFile, 0));
            morePlatformView.setOnClickListener(new ShareClickListener(shareOptions, imageFile, 1));
            feedbackView.setOnClickListener(new ShareClickListener(shareOptions, imageFile, 2));
            whatsAppView.setOnClickListener(new ShareClickListener(shareOptions, imageFile, 3));
            messengerView.setOnClickListener(new ShareClickListener(shareOptions, imageFile, 4));
            twitterView.setOnClickListener(new ShareClickListener(shareOptions, imageFile, 5));
            emailView.setOnClickListener(new ShareClickListener(shareOptions, imageFile, 6));
            extraShareView.setOnClickListener(new ShareClickListener(shareOptions, imageFile, 7));
            mediaView.setOnClickListener(new ShareClickListener(shareOptions, imageFile, 8));
            instagramView.setOnClickListener(new ShareClickListener(shareOptions, imageFile, 9));
            ShareHandler shareHandler = this.shareHandler;
            if (shareHandler == null) {
                shareHandler = null;
            }
            shareHandler.getClass();
            // threadsViewGroup is hidden on every pass through this path, while pinterestViewGroup
            // keeps the visibility set in the layout.
            threadsViewGroup.setVisibility(8);
            return;
        }
        // Throwing rather than returning keeps the sheet from running with only part of its views.
        // getResourceName turns the stored ID into a readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    /**
     * Inflates the sheet layout with attachToRoot false, because the fragment framework adds the
     * returned view to the container itself. onViewCreated then receives this view.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        return inflater.inflate(2131493111, container, false);
    }

    /**
     * The superclass dismissal handling runs before the callback is invoked.
     */
    @Override
    public final void onDismiss(DialogInterface dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        super.onDismiss(dialog);
        Function0 function0 = this.onDismissCallback;
        if (function0 == null) {
            return;
        }
        function0.invoke();
    }
}
