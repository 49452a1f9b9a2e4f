/*
 * Decides where an opened notification leads. It closes at once when the app reports being in a
 * room or getUserId2 returns 0. Otherwise it opens MainActivity with FLAG_ACTIVITY_CLEAR_TOP,
 * passing on messageInfo and fromUm, and then closes itself.
 */
package com.live.android.erliaorio.activity.message;

import android.content.Intent;
import android.os.Bundle;

import com.live.android.erliaorio.activity.MainActivity;
import com.live.android.erliaorio.activity.base.BaseTransActivity;
import com.live.android.erliaorio.app.ErliaoApplication;

import java.io.Serializable;

/**
 * 消息推送中转页
 */
public class JudgeNotificationMessageActivity extends BaseTransActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean fromUm = getIntent().getBooleanExtra("fromUm", false);
        if (ErliaoApplication.getInstance().isInRoom() || getUserId2() == 0L) {
            finish();
        } else {
            Intent intent = new Intent(JudgeNotificationMessageActivity.this, MainActivity.class);
            // CLEAR_TOP removes activities above an existing MainActivity in the task.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("messageInfo", (Serializable) getIntent().getExtras().get("messageInfo"));
            intent.putExtra("fromUm", fromUm);
            startActivity(intent);
            finish();
        }
    }
}
