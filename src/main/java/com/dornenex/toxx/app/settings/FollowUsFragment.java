/*
 * Shows a bottom sheet with three link icons, each wired to a listener of the same class that
 * differs only by the index 0, 1 or 2. onCreateView inflates the layout. onViewCreated checks that
 * every required child exists before attaching the listeners and throws otherwise. openSocialLink
 * is a static helper that first tries to open a link in one named app. If that launch throws, it
 * falls back to opening the original link through DownloadUtils.
 */
package com.dornenex.toxx.app.settings;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import unnamed.FollowUsLinkListener;
import unnamed.DownloadUtils;

public final class FollowUsFragment extends BottomSheetDialogFragment {

    /**
     * universalLink is sent to the app named by packageName. originalLink is used only when that
     * launch throws.
     */
    public static void openSocialLink(Context context, String packageName, String universalLink, String originalLink) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(universalLink));
        // NEW_TASK lets the launch work even when the given context is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // setPackage limits resolution to that one app, so startActivity throws when the app is
        // not installed, which sends control to the fallback.
        intent.setPackage(packageName);
        try {
            context.startActivity(intent);
        } catch (Throwable ignore) {
            // The target app is not available, open the link elsewhere instead.
            try {
                // A failure here is swallowed as well, so a tap that can open nothing simply does
                // nothing.
                DownloadUtils.openUrl(context, originalLink, true);
            } catch (Throwable ignored) {
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment framework adds the returned view to container
        // itself.
        return inflater.inflate(2131493102, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        Context context = view.getContext();

        // id tracks the lookup about to run, so the exception at the end names the first missing
        // child.
        int id = 2131297031;
        ImageView imageFacebook = (ImageView) ViewBindings.findChildViewById(view, 2131297031);
        if (imageFacebook != null) {
            id = 2131297032;
            ImageView imageTwitter = (ImageView) ViewBindings.findChildViewById(view, 2131297032);
            if (imageTwitter != null) {
                id = 2131297033;
                ImageView imageInstagram = (ImageView) ViewBindings.findChildViewById(view, 2131297033);
                if (imageInstagram != null) {
                    id = 2131298215;
                    // These two children only have to exist. They are not used further.
                    if (ViewBindings.findChildViewById(view, 2131298215) != null) {
                        id = 2131298216;
                        if (ViewBindings.findChildViewById(view, 2131298216) != null) {
                            ConstraintLayout root = (ConstraintLayout) view;
                            // Each icon gets its own listener instance, carrying this fragment,
                            // the context and a distinct index.
                            imageFacebook.setOnClickListener(new FollowUsLinkListener(this, context, 0));
                            imageTwitter.setOnClickListener(new FollowUsLinkListener(this, context, 1));
                            imageInstagram.setOnClickListener(new FollowUsLinkListener(this, context, 2));
                            return;
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
