/*
 * Bottom sheet that shows share buttons for an image file whose path comes from its arguments,
 * under a title that also comes from the arguments. onViewCreated first resolves every required
 * view and throws a NullPointerException naming the first one missing. It then checks the external
 * cache directory and shows each button only when ActivityImageSharer reports its app installed.
 * Each button is wired to a ShareImageClickListener carrying the same sharer, the image file and a
 * distinct index, and one of the two regional layouts is hidden according to the injected config.
 * onDismiss runs the optional dismissCallback after the base dismissal.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dornenex.toxx.R;
import com.dornenex.toxx.app.base.di.BaseInjectableBottomSheetDialogFragment;

import java.io.File;

import javax.inject.Inject;

import androidx.viewbinding.ViewBindings;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
public final class ShareDialogFragment extends BaseInjectableBottomSheetDialogFragment {
    public static final int DEFAULT_INDEX = 0;


    /**
     * Injected dependency whose isReady result decides whether the Chinese or the global share
     * region is kept visible.
     */
    @Inject
    public ConfigValues shareConfig;
    /**
     * The callback when this dialog is dismissed.
     */
    public Function0<Unit> dismissCallback;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        return inflater.inflate(R.layout.fragment_share, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        Context context = view.getContext();
        // viewId is set before each lookup so that, when a lookup returns null, the exception
        // after the nested checks names exactly that view. For example, a missing Instagram image
        // reports R.id.imageShareIns.
        int viewId = R.id.imageShareDouYin;
        ImageView imageShareDouYin = (ImageView) ViewBindings.findChildViewById(view, R.id.imageShareDouYin);
        if (imageShareDouYin != null) {
            viewId = R.id.imageShareFacebook;

            ImageView imageShareFacebook = (ImageView) ViewBindings.findChildViewById(view, R.id.imageShareFacebook);
            if (imageShareFacebook != null) {
                viewId = R.id.imageShareIns;

                ImageView imageShareIns = (ImageView) ViewBindings.findChildViewById(view, R.id.imageShareIns);
                if (imageShareIns != null) {
                    viewId = R.id.imageShareQq;

                    ImageView imageShareQq = (ImageView) ViewBindings.findChildViewById(view, R.id.imageShareQq);
                    if (imageShareQq != null) {
                        viewId = R.id.imageShareSnapchat;

                        ImageView imageShareSnapchat = (ImageView) ViewBindings.findChildViewById(view, R.id.imageShareSnapchat);
                        if (imageShareSnapchat != null) {
                            viewId = R.id.imageShareTikTok;

                            ImageView imageShareTikTok = (ImageView) ViewBindings.findChildViewById(view, R.id.imageShareTikTok);
                            if (imageShareTikTok != null) {
                                viewId = R.id.image_share_twitter;

                                ImageView imageShareTwitter = (ImageView) ViewBindings.findChildViewById(view, R.id.image_share_twitter);
                                if (imageShareTwitter != null) {
                                    viewId = R.id.imageShareWeChat;

                                    ImageView imageShareWeChat = (ImageView) ViewBindings.findChildViewById(view, R.id.imageShareWeChat);
                                    if (imageShareWeChat != null) {
                                        viewId = R.id.imageShareWeChatMoments;

                                        ImageView imageShareWeChatMoments = (ImageView) ViewBindings.findChildViewById(view, R.id.imageShareWeChatMoments);
                                        if (imageShareWeChatMoments != null) {
                                            viewId = R.id.imageShareWeiBo;

                                            ImageView imageShareWeiBo = (ImageView) ViewBindings.findChildViewById(view, R.id.imageShareWeiBo);
                                            if (imageShareWeiBo != null) {
                                                viewId = R.id.layoutShareChinese;

                                                ConstraintLayout layoutShareChinese = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.layoutShareChinese);
                                                if (layoutShareChinese != null) {
                                                    viewId = R.id.layoutShareGlobal;

                                                    ConstraintLayout layoutShareGlobal = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.layoutShareGlobal);
                                                    if (layoutShareGlobal != null) {
                                                        viewId = R.id.textShareTitle;

                                                        TextView textShareTitle = (TextView) ViewBindings.findChildViewById(view, R.id.textShareTitle);
                                                        if (textShareTitle != null) {
                                                            viewId = R.id.viewShareTitleLeftSpace;

                                                            // The left spacer is only checked to exist and is
                                                            // never used afterwards.
                                                            if (ViewBindings.findChildViewById(view, R.id.viewShareTitleLeftSpace) != null) {
                                                                ConstraintLayout root = (ConstraintLayout) view;

                                                                // requireArguments throws when no arguments were
                                                                // set, and the not-null check below throws when the
                                                                // "image_path" key is absent, so callers must always
                                                                // supply it.
                                                                String imagePathString = requireArguments().getString("image_path");

                                                                Intrinsics.checkNotNull(imagePathString);

                                                                final File imagePath = new File(imagePathString);

                                                                // getExternalCacheDir may return null, for example
                                                                // when external storage is unavailable; the
                                                                // directory is created only when a path is returned.
                                                                File cacheDir = context.getExternalCacheDir();
                                                                if (cacheDir != null) {
                                                                    BitmapUtils.ensureDirectory(cacheDir);
                                                                }

                                                                // An error is flagged only when a cache path was
                                                                // returned but still does not exist after the
                                                                // attempt to create it. A null path is not treated
                                                                // as an error.
                                                                boolean isStorageError = true;

                                                                if (cacheDir == null || cacheDir.exists()) {
                                                                    isStorageError = false;
                                                                }

                                                                if (isStorageError) {
                                                                    // External cache directory is missing: hide these share buttons
                                                                    imageShareQq.setVisibility(View.GONE);
                                                                    imageShareWeChat.setVisibility(View.GONE);
                                                                    imageShareWeChatMoments.setVisibility(View.GONE);
                                                                    imageShareTikTok.setVisibility(View.GONE);
                                                                    imageShareWeiBo.setVisibility(View.GONE);
                                                                    // This early return also skips setting the title,
                                                                    // the install checks, all click listeners and the
                                                                    // choice of regional layout. Buttons not hidden
                                                                    // above stay visible with no click handler.
                                                                    return;
                                                                }

                                                                String titleString = requireArguments().getString("title");
                                                                textShareTitle.setText(titleString);

                                                                // One sharer, bound to the host activity, answers
                                                                // the install checks and is shared by all ten click
                                                                // listeners.
                                                                ActivityImageSharer sharer = new ActivityImageSharer(requireActivity());

                                                                // Each button is shown only if the install check for
                                                                // its target succeeds, and is otherwise removed from
                                                                // layout with GONE.
                                                                imageShareQq.setVisibility(sharer.isAppInstalled(0) ? View.VISIBLE : View.GONE);
                                                                // WeChat and WeChat Moments share this single check,
                                                                // so the two buttons always appear or disappear
                                                                // together.
                                                                boolean isWeChatAppInstalled = sharer.isAppInstalled(2);
                                                                imageShareWeChat.setVisibility(isWeChatAppInstalled ? View.VISIBLE : View.GONE);
                                                                imageShareWeChatMoments.setVisibility(isWeChatAppInstalled ? View.VISIBLE : View.GONE);

                                                                imageShareDouYin.setVisibility(sharer.isAppInstalled(5) ? View.VISIBLE : View.GONE);
                                                                imageShareWeiBo.setVisibility(sharer.isAppInstalled(4) ? View.VISIBLE : View.GONE);

                                                                imageShareIns.setVisibility(sharer.isAppInstalled(6) ? View.VISIBLE : View.GONE);
                                                                imageShareFacebook.setVisibility(sharer.isAppInstalled(7) ? View.VISIBLE : View.GONE);
                                                                imageShareTwitter.setVisibility(sharer.isAppInstalled(8) ? View.VISIBLE : View.GONE);
                                                                imageShareTikTok.setVisibility(sharer.isAppInstalled(55) ? View.VISIBLE : View.GONE);
                                                                imageShareSnapchat.setVisibility(sharer.isAppInstalled(9) ? View.VISIBLE : View.GONE);

                                                                // The index given to each listener runs from 0 to 9
                                                                // in button order and is separate from the codes
                                                                // passed to isAppInstalled above; the two numberings
                                                                // do not line up one-to-one.
                                                                imageShareQq.setOnClickListener(new ShareImageClickListener(sharer, imagePath, 0));
                                                                imageShareWeChat.setOnClickListener(new ShareImageClickListener(sharer, imagePath, 1));
                                                                imageShareWeChatMoments.setOnClickListener(new ShareImageClickListener(sharer, imagePath, 2));
                                                                imageShareDouYin.setOnClickListener(new ShareImageClickListener(sharer, imagePath, 3));
                                                                imageShareWeiBo.setOnClickListener(new ShareImageClickListener(sharer, imagePath, 4));
                                                                imageShareIns.setOnClickListener(new ShareImageClickListener(sharer, imagePath, 5));
                                                                imageShareFacebook.setOnClickListener(new ShareImageClickListener(sharer, imagePath, 6));
                                                                imageShareTwitter.setOnClickListener(new ShareImageClickListener(sharer, imagePath, 7));
                                                                imageShareTikTok.setOnClickListener(new ShareImageClickListener(sharer, imagePath, 8));
                                                                imageShareSnapchat.setOnClickListener(new ShareImageClickListener(sharer, imagePath, 9));

                                                                // Exactly one of the two regional layouts is hidden:
                                                                // the global one when the config is ready, otherwise
                                                                // the Chinese one.
                                                                if (shareConfig.isReady()) {
                                                                    layoutShareGlobal.setVisibility(View.GONE);
                                                                } else {
                                                                    layoutShareChinese.setVisibility(View.GONE);
                                                                }
                                                                return;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }

                            }
                        }

                    }
                }

            }
        }
        // Reached only when some required view is missing; the message carries the resource name
        // of the id recorded last.
        String missingId = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        super.onDismiss(dialog);

        // The callback is optional and runs after the base dismissal, once for each dismissal
        // while it remains set.
        Function0<Unit> function0 = this.dismissCallback;
        if (function0 != null) {
            function0.invoke();
        }
    }

}
