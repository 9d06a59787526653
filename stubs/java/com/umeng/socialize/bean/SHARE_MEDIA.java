// Stand-in for the UMeng share/login SDK (com.umeng.socialize; not served by any registry): sign-in answers cancelled, nothing is shared.
package com.umeng.socialize.bean;

/** The platforms the app signs in with. */
public enum SHARE_MEDIA {
    QQ,
    WEIXIN
}
