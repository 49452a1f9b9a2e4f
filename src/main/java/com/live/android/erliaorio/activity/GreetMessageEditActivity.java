/*
 * Lets the user type a text greeting and send it with an add request that carries code 2069.
 * onHandleMessage gets the result through that same code, shows a success message and clears the
 * input. Code 100000 shows the error text passed in msg.obj.
 */
package com.live.android.erliaorio.activity;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.live.android.erliaorio.activity.base.BaseActivity;
import com.live.android.erliaorio.net.callback.ApiUrls;
import com.live.android.erliaorio.net.response.GreetingRequest;
import com.live.android.yy.R;

//添加打招呼
public class GreetMessageEditActivity extends BaseActivity {

    TextView tvTitle;
    EditText etGreet;
    TextView tvGreetMaxNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_greet_message_edit);
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarDarkFont(true);
        immersionBar.init();
        ButterKnife.bind(this);
        // Sets up the handler that onHandleMessage works with; it is called before any request can
        // be sent.
        initHandler();
        tvTitle.setText("常用语");
        etGreet.addTextChangedListener(new GreetCountTextWatcher(this));
    }

    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.next_btn:
                // Only a truly empty field is refused. Text made only of spaces passes this check
                // and is sent.
                if (TextUtils.isEmpty(etGreet.getText().toString())) {
                    showMessage("请输入招呼语");
                } else {
                    submitGreet();
                }
                break;
            case R.id.left_img:
                finish();
                break;
        }
    }

    private void submitGreet() {
        // The code 2069 given here must match the case in onHandleMessage, or the success result
        // would not be handled.
        GreetingRequest greetingRequest = new GreetingRequest(this, ApiUrls.addTextGreetingUrl, 2069);
        greetingRequest.putParam("content", etGreet.getText().toString());
        greetingRequest.send();
    }

    @Override
    public void onHandleMessage(Message msg) {
        super.onHandleMessage(msg);
        switch (msg.what) {
            // result of the add request
            case 2069:
                showMessage("添加成功");
                // Clearing the field after success keeps the same greeting from being added twice
                // by accident.
                etGreet.setText("");
                break;
            // error message from the request
            case 100000:
                showMessage((String) msg.obj);
                break;
        }
    }
}
