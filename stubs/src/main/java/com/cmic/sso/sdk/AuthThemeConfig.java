package com.cmic.sso.sdk;

import com.cmic.sso.sdk.auth.LoginClickListener;

/**
 * Stand-in for the China Mobile auth page theme (com.cmic.sso.sdk): the page's colors, offsets,
 * button text and login-button listener.
 */
public class AuthThemeConfig {
    final Builder values;

    AuthThemeConfig(Builder builder) {
        this.values = builder;
    }

    public LoginClickListener getLogBtnClickListener() {
        return values.logBtnClickListener;
    }

    public static class Builder {
        int navTextColor;
        int numberColor;
        int numberSize;
        int numFieldOffsetY;
        int numFieldOffsetYB;
        String logBtnText;
        int logBtnOffsetY;
        int logBtnOffsetYB;
        int logBtnTextColor;
        int privacyOffsetY;
        int privacyOffsetYB;
        boolean privacyState;
        LoginClickListener logBtnClickListener;
        int clauseBaseColor;
        int clauseColor;

        public Builder setNavTextColor(int color) {
            navTextColor = color;
            return this;
        }

        public Builder setNumberColor(int color) {
            numberColor = color;
            return this;
        }

        public Builder setNumberSize(int size) {
            numberSize = size;
            return this;
        }

        public Builder setNumFieldOffsetY(int offset) {
            numFieldOffsetY = offset;
            return this;
        }

        public Builder setNumFieldOffsetY_B(int offset) {
            numFieldOffsetYB = offset;
            return this;
        }

        public Builder setLogBtnText(String text) {
            logBtnText = text;
            return this;
        }

        public Builder setLogBtnOffsetY(int offset) {
            logBtnOffsetY = offset;
            return this;
        }

        public Builder setLogBtnOffsetY_B(int offset) {
            logBtnOffsetYB = offset;
            return this;
        }

        public Builder setLogBtnTextColor(int color) {
            logBtnTextColor = color;
            return this;
        }

        public Builder setPrivacyOffsetY(int offset) {
            privacyOffsetY = offset;
            return this;
        }

        public Builder setPrivacyOffsetY_B(int offset) {
            privacyOffsetYB = offset;
            return this;
        }

        public Builder setPrivacyState(boolean checked) {
            privacyState = checked;
            return this;
        }

        public Builder setLogBtnClickListener(LoginClickListener listener) {
            logBtnClickListener = listener;
            return this;
        }

        public Builder setClauseColor(int baseColor, int clauseColor) {
            this.clauseBaseColor = baseColor;
            this.clauseColor = clauseColor;
            return this;
        }

        public AuthThemeConfig build() {
            return new AuthThemeConfig(this);
        }
    }
}
