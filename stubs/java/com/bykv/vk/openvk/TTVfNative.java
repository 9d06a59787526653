// Stand-in for the ByteDance rewarded-video ad SDK (com.bykv.vk.openvk; not served by any registry): loads no ad, pays no reward.
package com.bykv.vk.openvk;

import android.app.Activity;

/**
 * Loads ads. loadRdVideoVr answers at once, on the calling thread: onError(20001, "no ad") unless a
 * test called TTVfSdk.setTestAnswer(true), in which case it hands over a video whose show plays
 * through to a verified reward and closes.
 */
public final class TTVfNative {
    public static final int NO_AD = 20001;

    TTVfNative() {
    }

    public void loadRdVideoVr(VfSlot slot, RdVideoVfListener listener) {
        if (!TTVfSdk.testRewards) {
            listener.onError(NO_AD, "no ad");
            return;
        }
        TTRdVideoObject video = new TestVideo();
        listener.onRdVideoVrLoad(video);
        listener.onRdVideoCached();
        listener.onRdVideoCached(video);
    }

    /** Load outcome of a rewarded video. */
    public interface RdVideoVfListener {
        void onError(int code, String msg);

        void onRdVideoVrLoad(TTRdVideoObject video);

        void onRdVideoCached();

        void onRdVideoCached(TTRdVideoObject video);
    }

    private static final class TestVideo implements TTRdVideoObject {
        private RdVrInteractionListener listener;

        @Override
        public void setRdVrInteractionListener(RdVrInteractionListener listener) {
            this.listener = listener;
        }

        @Override
        public void showRdVideoVr(Activity activity) {
            RdVrInteractionListener l = listener;
            if (l == null) {
                return;
            }
            l.onShow();
            l.onVideoComplete();
            l.onRdVerify(true, 1, "test", 0, "");
            l.onClose();
        }
    }
}
