/*
 * Lets the user edit a text greeting and save it to the server. onCreate puts the text from the
 * starting intent's "textMsg" extra into the field and opens the keyboard. The save button calls
 * onCreateExtra, which sends the trimmed text in a request tagged 2000. onHandleMessage handles
 * the reply: code 100000 shows its text as a toast, and code 2000 returns the saved text to the
 * caller and closes the screen.
 */
package com.live.android.erliaorio.activity.discover;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.Selection;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.live.android.erliaorio.activity.base.BaseActivity;
import com.live.android.erliaorio.app.ErliaoApplication;
import com.live.android.erliaorio.net.callback.ApiUrls;
import com.live.android.erliaorio.net.response.BaseRequest;
import com.live.android.erliaorio.net.response.FindResponseHandler;
import com.live.android.erliaorio.utils.CommTool;
import com.live.android.erliaorio.utils.StringUtils;
import com.live.android.yy.R;

import java.util.HashMap;

public class EditTextMsgActivity extends BaseActivity {

    TextView titleTv;
    EditText contentEdit;
    TextView limitCountTv;
    TextView saveBtn;

    /**
     * Saves the trimmed text as the greeting. The loadingVisible flag makes repeated taps on save
     * send only one request while one is pending.
     */
    private void onCreateExtra() {
        if (loadingVisible) {
            return;
        }
        loadingVisible = true;
        showBlockingLoading(R.string.loading_data, "正在保存");
        BaseRequest request = new FindResponseHandler(this, ApiUrls.saveGreetingsUrl, 2000);
        HashMap<String, Object> params = new HashMap<>();
        params.put("uid", getUserId2());
        params.put("loginKey", getLoginKey());
        params.put("content", contentEdit.getText().toString().trim());
        request.send(params, 0, contentEdit.getText().toString().trim());
    }

    @Override
    public void onBaseReady() {
        super.onBaseReady();
        titleTv.setText("发送文字");
        // Typing in the field goes to an EditTextMsgTextWatcher, which is built around this
        // activity.
        contentEdit.addTextChangedListener(new EditTextMsgTextWatcher(this));
    }

    @Override
    public void onHandleMessage(Message msg) {
        super.onHandleMessage(msg);
        // A reply that arrives after finish() is dropped, so a closing screen gets no toast and no
        // setResult call.
        if (isFinishing()) {
            return;
        }
        // This runs for every message that passes the finishing check, before the switch, so
        // whatever loading state it clears is reset on both the error path and the success path.
        resetLoadingState();
        switch (msg.what) {
            case 100000:
                String text = (String) msg.obj;
                ErliaoApplication.getInstance().showToast(text);
                break;
            // This code matches the 2000 given to FindResponseHandler in onCreateExtra.
            case 2000:
                Bundle data = msg.getData();
                String textMsg = (String) data.get(callbackData1Key);
                Intent data1 = new Intent();
                data1.putExtra("textMsg",textMsg);
                // The text goes back under the same "textMsg" key this screen reads on start, with
                // result code 1312.
                setResult(1312, data1);
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_text_msg);
        ButterKnife.bind(this);
        adjustStatusBar(true);
        onBaseReady();
        initHandler();

        Bundle extras = getIntent().getExtras();
        String textMsg = extras.getString("textMsg");
        // Text is put in only when it is not blank. The cursor then moves to its end, so new
        // typing is added after the old text.
        if (!StringUtils.isBlank(textMsg)) {
            contentEdit.setText(textMsg);
            Editable etext = contentEdit.getText();
            Selection.setSelection(etext, etext.length());
        }
        CommTool.openKeyBord(this,contentEdit);
    }

    /**
     * The binding listeners call this method. The back image closes the screen without saving, and
     * the save button starts the request.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_img:
                finish();
                break;
            case R.id.save_btn:
                onCreateExtra();
                break;
        }
    }
}
