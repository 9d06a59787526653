// Stand-in for the Tencent QQ connect SDK (com.tencent.tauth / com.tencent.connect; not served by any registry): every share answers cancelled.
package com.tencent.tauth;

/** Outcome of a QQ request. */
public interface IUiListener {
    void onComplete(Object response);

    void onCancel();

    void onError(UiError error);

    void onWarning(int code);
}
