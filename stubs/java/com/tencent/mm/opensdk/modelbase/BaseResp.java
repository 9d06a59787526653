// Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk; not served by any registry): WeChat counts as absent, nothing is sent, no response arrives.
package com.tencent.mm.opensdk.modelbase;

/** A response from WeChat; getType tells the command (see ConstantsAPI), errCode the outcome. */
public abstract class BaseResp {
    public int errCode = ErrCode.ERR_USER_CANCEL;

    public abstract int getType();

    /** Outcome codes (values are the stand-in's own). */
    public interface ErrCode {
        int ERR_OK = 0;
        int ERR_USER_CANCEL = -2;
    }
}
