/*
 * Click handler for the switch-method button: logs the click, records a tracker event, then hands
 * control to WorkspaceCallback.onChooseOther.
 */
package com.alipay.zoloz.toyger.workspace;

import android.view.View;

import java.util.HashMap;
import java.util.Map;

import app.face.sdk.engine.core.strings.AlertStrings;
import app.core.util.LogUtil;

class ChooseOtherModeListener implements View.OnClickListener {
    final WorkspaceCallback owner;
    final boolean chooseOther;

    ChooseOtherModeListener(WorkspaceCallback owner, boolean chooseOther) {
        this.owner = owner;
        this.chooseOther = chooseOther;
    }

    @Override
    public void onClick(View v) {
        LogUtil.warn("ToygerWorkspace", "enableOtherMode--Choose other manner");
        // The tracker event is optional; onChooseOther still runs when tracker is null.
        if (owner.tracker != null) {
            Map<String, String> extras = new HashMap<String, String>();
            // The content label recorded depends on chooseOther, picking one of two fixed strings.
            String content = chooseOther ? "换个方式登录" : "选择其他验证方式";
            extras.put("content", content);
            owner.tracker.logEvent("clickButton", extras);
        }
        // chooseOther true passes 305, false passes 303, both with the guide text.
        owner.onChooseOther(chooseOther ? 305 : 303, AlertStrings.guideText);
    }
}
