/*
 * Drives the verification-code countdown on the register or reset-password screen. Each tick
 * writes the remaining whole seconds into tvCode, and finishing re-enables tvCode with its "get
 * verification code" label.
 */
package com.live.android.erliaorio.activity.unlogin;

import android.os.CountDownTimer;

import java.util.Locale;

class RegisterResetCountDownTimer extends CountDownTimer {
    final RegisterResetPasswordActivity activity;

    RegisterResetCountDownTimer(RegisterResetPasswordActivity registerResetPasswordActivity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = registerResetPasswordActivity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division truncates the milliseconds, so 4,999 ms left shows as "4秒".
        activity.tvCode.setText(String.format(Locale.getDefault(), "%d秒", millisUntilFinished / 1000));
    }

    @Override
    public void onFinish() {
        activity.tvCode.setEnabled(true);
        activity.tvCode.setText("获取验证码");
    }
}
