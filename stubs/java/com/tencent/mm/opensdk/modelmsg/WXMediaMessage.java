// Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk; not served by any registry): WeChat counts as absent, nothing is sent, no response arrives.
package com.tencent.mm.opensdk.modelmsg;

import android.graphics.Bitmap;

/** A message with one media object and a thumbnail. */
public class WXMediaMessage {
    public IMediaObject mediaObject;
    public Bitmap thumbImage;

    public void setThumbImage(Bitmap bitmap) {
        this.thumbImage = bitmap;
    }

    /** What a message carries. */
    public interface IMediaObject {
    }
}
