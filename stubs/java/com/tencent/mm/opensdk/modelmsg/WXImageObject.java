// Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk; not served by any registry): WeChat counts as absent, nothing is sent, no response arrives.
package com.tencent.mm.opensdk.modelmsg;

/** An image given by path or content URI. */
public class WXImageObject implements WXMediaMessage.IMediaObject {
    public String imagePath;

    public void setImagePath(String path) {
        this.imagePath = path;
    }
}
