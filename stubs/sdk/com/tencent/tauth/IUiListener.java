// Stand-in for the QQ open SDK's listener (com.tencent.tauth.IUiListener).
// Written from the app's callers; not the SDK's code.
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
