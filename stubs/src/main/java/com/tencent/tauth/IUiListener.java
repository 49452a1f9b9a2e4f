package com.tencent.tauth;

/**
 * Stand-in for the QQ Connect SDK result listener (com.tencent.tauth): receives the result of a
 * login or share.
 */
public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
