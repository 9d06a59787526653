// Stand-in for the Tencent QQ connect SDK (com.tencent.tauth / com.tencent.connect; not served by any registry): every share answers cancelled.
package com.tencent.tauth;

/** Error answer of a QQ request. */
public class UiError {
    public final int errorCode;
    public final String errorMessage;

    public UiError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }
}
