// Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk; not served by any registry): WeChat counts as absent, nothing is sent, no response arrives.
package com.tencent.mm.opensdk.constants;

/** Command types of requests and responses (values are the stand-in's own). */
public final class ConstantsAPI {
    public static final int COMMAND_SENDMESSAGE_TO_WX = 2;
    public static final int COMMAND_PAY_BY_WX = 5;

    private ConstantsAPI() {
    }
}
