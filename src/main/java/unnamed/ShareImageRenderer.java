package unnamed;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.dornenex.toxx.R;

import java.io.File;

import javax.inject.Inject;

import kotlin.jvm.functions.Function0;

/**
 * The share row under a preview: the share panel layout (fragment_share), its buttons shown for
 * the apps installed, each sharing the image that the save task writes when it is tapped. Codes
 * and the Chinese/global switch as in ShareDialogFragment.
 */
public final class ShareImageRenderer {
    private static final int[] BUTTONS = {R.id.imageShareQq, R.id.imageShareWeChat, R.id.imageShareWeChatMoments,
            R.id.imageShareDouYin, R.id.imageShareWeiBo, R.id.imageShareIns, R.id.imageShareFacebook,
            R.id.image_share_twitter, R.id.imageShareTikTok, R.id.imageShareSnapchat};
    private static final int[] CODES = {0, 2, 3, 5, 4, 6, 7, 8, 55, 9};

    public final ConfigValues shareConfig;

    @Inject
    public ShareImageRenderer(ConfigValues shareConfig) {
        this.shareConfig = shareConfig;
    }

    public int getLayoutId() {
        return R.layout.fragment_share;
    }

    public void setUpSharing(FragmentActivity activity, View shareView, Function0 saveImage) {
        ActivityImageSharer sharer = new ActivityImageSharer(activity);
        for (int i = 0; i < BUTTONS.length; i++) {
            final int code = CODES[i];
            View button = shareView.findViewById(BUTTONS[i]);
            button.setVisibility(sharer.isAppInstalled(code) ? View.VISIBLE : View.GONE);
            button.setOnClickListener(v -> {
                File file = (File) saveImage.invoke();
                if (file != null) {
                    sharer.shareImage(file, code);
                }
            });
        }
        shareView.findViewById(shareConfig.isReady() ? R.id.layoutShareGlobal : R.id.layoutShareChinese)
                .setVisibility(View.GONE);
    }
}
