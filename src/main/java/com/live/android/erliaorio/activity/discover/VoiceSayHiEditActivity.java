/*
 * Lists the user's voice greetings and lets them be recorded, named, played, added and deleted.
 * onCreate sets up the list and requests it (what 2044). Adapter and dialog listeners call back
 * into showRecordDialog, showGreetPlayer and deleteGreet, and the send button calls submitGreet.
 * Replies land in onHandleMessage. A list reply replaces the adapter data, a delete reply reloads
 * the list, and an add reply updates the adapter and hides the input area.
 */
package com.live.android.erliaorio.activity.discover;

import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ab.lib.widget.recyclerview.itemdecoration.AGridSpaceDecoration;
import com.live.android.erliaorio.activity.base.BaseActivity;
import com.live.android.erliaorio.adapter.VoiceGreetEditAdapter;
import com.live.android.erliaorio.bean.VoiceGreet;
import com.live.android.erliaorio.image.ImageType;
import com.live.android.erliaorio.net.callback.ApiUrls;
import com.live.android.erliaorio.net.response.BaseJsonCallback;
import com.live.android.erliaorio.net.response.GreetingRequest;
import com.live.android.erliaorio.utils.AndroidKeyboardHeight;
import com.live.android.erliaorio.utils.CommTool;
import com.live.android.erliaorio.utils.DisplayUtils;
import com.live.android.erliaorio.utils.StatusBarCompat;
import com.live.android.erliaorio.widget.dialog.RecordVoiceDialog;
import com.live.android.yy.R;

import java.util.List;

//搭讪语音编辑
public class VoiceSayHiEditActivity extends BaseActivity {

    TextView titleTv;
    RecyclerView recyclerView;
    TextView tvSend;
    EditText etName;
    FrameLayout flInput;


    VoiceGreetEditAdapter adapter;

    /**
     * The clip length and content that submitGreet sends and that the add reply passes to
     * applyEditedGreet; submitGreet sends whatever values they hold at that moment.
     */
    int second;
    String content;
    /**
     * Cleared to null when a delete reply arrives.
     */
    VoiceGreet editingGreet;

    private RecordVoiceDialog voiceDialog;


    //获取语音招呼列表
    private void requestGreetList() {
        BaseJsonCallback requestHandler = new GreetingRequest(this, ApiUrls.getVoiceGreetingsUrl, 2044);
        // The reply arrives as what 2044 with a List<VoiceGreet> in obj.
        requestHandler.putParam("auditStatus", 0);
        requestHandler.send();
    }

    private void submitGreet() {
        String name = etName.getText().toString();
        // A missing name stops the submit here with a message and no loader. isEmpty does not
        // trim, so a name made only of spaces passes.
        if (TextUtils.isEmpty(name)) {
            showMessage("请设置录音名称");
            return;
        }

        showDefaultLoading();
        BaseJsonCallback requestHandler = new GreetingRequest(this, ApiUrls.addVoiceGreetingsUrl, 2052);
        requestHandler.putParam("name", name);
        requestHandler.putParam("content", content);
        requestHandler.putParam("second", second);

        requestHandler.send();
    }


    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_voice_say_hi);
        ButterKnife.bind(this);
        StatusBarCompat.compat(this);

        initHandler();
        AndroidKeyboardHeight.assistActivity(this);

        titleTv.setText("语音打招呼");

        adapter = new VoiceGreetEditAdapter(this);
        adapter.setListener(new VoiceSayHiEditGreetListener(this));

        recyclerView.addItemDecoration(new AGridSpaceDecoration(1, DisplayUtils.dip2px(this, 12)));
        recyclerView.setAdapter(adapter);
        requestGreetList();
    }

    /**
     * 弹出录音界面
     */
    void showRecordDialog() {
        // A new dialog replaces voiceDialog on every call, unlike the main edit screen, which
        // reuses one dialog.
        voiceDialog = new RecordVoiceDialog(this,
                ImageType.greetVoice, new VoiceSayHiEditRecordAltListener(this));
        voiceDialog.showVoiceDialog(null, 15);
    }

    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.left_img:
                finish();
                break;
            case R.id.tv_send:
                submitGreet();
                break;
        }
    }


    //删除语音招呼
    void deleteGreet(VoiceGreet greet) {
        BaseJsonCallback requestHandler = new GreetingRequest(this, ApiUrls.deleteVoiceGreetingsUrl, 2045);
        requestHandler.putParam("id", greet.getId());
        // The greet is attached to the request as its extra, and the 2045 branch reloads the whole
        // list rather than removing the item locally.
        requestHandler.setExtra(greet);
        requestHandler.send();
    }

    void showGreetPlayer(VoiceGreet greet, boolean play) {
        voiceDialog = new RecordVoiceDialog(this,
                ImageType.greetVoice, new VoiceSayHiEditRecordListener(this));
        voiceDialog.showVoiceDialog(greet.getContent(), greet.getSecond(),
                2, play);

    }

    @Override
    public void onHandleMessage(Message msg) {
        super.onHandleMessage(msg);

        switch (msg.what) {
            case 2044:
                List<VoiceGreet> list = (List<VoiceGreet>) msg.obj;
                // clear followed by addAll replaces the contents of the list the adapter already
                // holds, and notifyDataSetChanged then redraws every row.
                adapter.getData().clear();
                adapter.getData().addAll(list);
                adapter.notifyDataSetChanged();
                break;
            case 2045:
                closeLoadingDelayed();
                showMessage((String) msg.obj);
                editingGreet = null;
                requestGreetList();
                break;
            case 100000:
                handleStringMessage(msg);
                break;
            case 2046:
            case 2052:
                closeLoadingDelayed();
                showMessage((String) msg.obj);
                // 添加到列表
                adapter.applyEditedGreet(etName.getText().toString(), second, content);
                etName.setText("");
                CommTool.closeKeyBord(this, etName);
                flInput.setVisibility(View.GONE);
                break;
        }
    }

}
