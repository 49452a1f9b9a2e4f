package com.chuanglan.shanyan_sdk.view;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import com.cmic.sso.sdk.auth.AuthnHelper;

/**
 * Stand-in for the Shanyan SDK skin of the China Mobile auth page (com.chuanglan.shanyan_sdk.view):
 * its login button, once the agreement is checked, presses the carrier page's own login
 * (loginTrigger), which hands the carrier token to the waiting listener.
 */
public class CmccLoginActivity extends AuthPageActivity {
    View loginTrigger;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loginTrigger = new View(this);
        loginTrigger.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AuthnHelper.getInstance(CmccLoginActivity.this).onLoginClick(CmccLoginActivity.this);
            }
        });
    }

    @Override
    View.OnClickListener createLoginListener() {
        return new CmccLoginClickListener(this);
    }

    @Override
    View.OnClickListener createBackListener() {
        return new CmccBackClickListener(this);
    }

    @Override
    CompoundButton.OnCheckedChangeListener createAgreementListener() {
        return new CmccAgreementCheckListener(this);
    }
}
