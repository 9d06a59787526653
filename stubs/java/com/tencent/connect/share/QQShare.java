// Stand-in for the Tencent QQ connect SDK (com.tencent.tauth / com.tencent.connect; not served by any registry): every share answers cancelled.
package com.tencent.connect.share;

/** Share request kinds (value is the stand-in's own). */
public final class QQShare {
    public static final int SHARE_TO_QQ_TYPE_IMAGE = 5;

    private QQShare() {
    }
}
