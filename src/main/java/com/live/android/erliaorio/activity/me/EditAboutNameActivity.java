package com.live.android.erliaorio.activity.me;

import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Selection;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.live.android.erliaorio.activity.base.BaseActivity;
import com.live.android.erliaorio.app.ErliaoApplication;
import com.live.android.erliaorio.app.KeywordTokens;
import com.live.android.erliaorio.bean.MessageEvent;
import com.live.android.erliaorio.db.UserInfoSharedPreference;
import com.live.android.erliaorio.net.callback.ApiUrls;
import com.live.android.erliaorio.net.response.BaseRequest;
import com.live.android.erliaorio.net.response.ResponseDispatcher;
import com.live.android.erliaorio.utils.CommTool;
import com.live.android.yy.R;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;

/**
 * 编辑昵称、简介、微信号、QQ号
 */
public class EditAboutNameActivity extends BaseActivity {
    TextView titleTv;
    EditText nickEt;
    Button nextBtn;
    TextView limitTv;
    TextView decTv;

    private String content;
    /**
     * 0:昵称 1:关于 2:微信号 3:QQ号
     */
    int type;
    /**
     * 字符数限制
     */
    int maxLength;


    /**
     * Depends on type and content, which onCreate reads from the intent before calling this.
     */
    @Override
    public void onBaseReady() {
        super.onBaseReady();
        // Only type 0 leaves nextBtn's enabled state untouched; types 1 to 3 enable it here. A
        // type outside 0 to 3 keeps maxLength at 0.
        switch (type) {
            case 0: {
                titleTv.setText(getResources().getText(R.string.nick));
                maxLength = 8;
                nickEt.setHint("昵称不能为空");
                break;
            }
            case 1: {
                titleTv.setText(getResources().getText(R.string.about));
                maxLength = 20;
                nickEt.setHint("如:来撩我吧,我的声音很好听");
                nextBtn.setEnabled(true);
                break;
            }
            case 2: {
                titleTv.setText(getResources().getText(R.string.wechat_num));
                maxLength = 15;
                nickEt.setHint("填写你的微信号");
                decTv.setText("该信息不会对外界展示");
                nextBtn.setEnabled(true);
                break;
            }
            case 3: {
                titleTv.setText(getResources().getText(R.string.qq_num));
                maxLength = 15;
                nickEt.setHint("填写你的QQ号");
                decTv.setText("该信息不会对外界展示");
                nickEt.setInputType(InputType.TYPE_CLASS_NUMBER);
                nextBtn.setEnabled(true);
                break;
            }
        }
        // For example, a nickname starts at "0/8".
        limitTv.setText("0/" + maxLength);

        // The filter is set before setText, so prefilled content longer than the limit is cut,
        // e.g. a 10-character nickname keeps its first 8.
        InputFilter[] filters = {new InputFilter.LengthFilter(maxLength)};
        nickEt.setFilters(filters);
        // The watcher is added before setText, so it also receives the prefilled text.
        nickEt.addTextChangedListener(new EditNameTextWatcher(this));
        nickEt.setText(content);
        Editable etext = nickEt.getText();
        // Puts the cursor after the existing text.
        Selection.setSelection(etext, etext.length());
        CommTool.openKeyBord(this, nickEt);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_age_about);
        content = getIntent().getStringExtra("content");
        type = getIntent().getIntExtra("type", 0);
        // A missing extra becomes an empty string, so setText and the cursor placement always get
        // text.
        if (content == null) {
            content = "";
        }
        ButterKnife.bind(this);
        adjustStatusBar(true);
        onBaseReady();
        initHandler();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_img:
                finish();
                break;
            case R.id.next_btn:
                // The trimmed text must be non-empty for every type, not only the nickname, and
                // the same message is shown in each case.
                if (TextUtils.isEmpty(nickEt.getText().toString().trim())) {
                    ErliaoApplication.getInstance().showToast("昵称不能为空");
                    return;
                }
                onCreateExtra();
                break;
        }
    }

    /**
     * 保存修改
     */
    private void onCreateExtra() {
        showBlockingLoading(R.string.operationing, null);
        BaseRequest request = new ResponseDispatcher(this,
                ApiUrls.updateUserUrl, 1018);
        HashMap<String, Object> params = new HashMap<>();
        params.put("uid", getUserId2());
        params.put("loginKey", getLoginKey());
        // Any type other than 0, 1 or 2 is saved as the QQ number. All values are sent trimmed.
        if (type == 0) {
            params.put("name", nickEt.getText().toString().trim());
        } else if (type == 1) {
            params.put("about", nickEt.getText().toString().trim());
        } else if (type == 2) {
            params.put("wechat", nickEt.getText().toString().trim());
        } else {
            params.put("qq", nickEt.getText().toString().trim());
        }
        request.send(params, 0, null);

    }

    @Override
    public void onHandleMessage(Message msg) {
        super.onHandleMessage(msg);
        if (isFinishing()) {
            return;
        }
        resetLoadingState();
        switch (msg.what) {
            case 100000:
                ErliaoApplication.getInstance().showToast((String) msg.obj);
                break;
            case 1018:
                // Only the name and about fields are written to UserInfoSharedPreference; the
                // WeChat and QQ values are stored only by the request.
                if (type == 0) {
                    UserInfoSharedPreference.saveUserInfoString(this, "name", nickEt.getText().toString().trim());
                } else if (type == 1) {
                    UserInfoSharedPreference.saveUserInfoString(this, "about", nickEt.getText().toString().trim());
                }
                ErliaoApplication.getInstance().showToast("保存成功");
                // The event carries gotoKeyword, the edited type as its index and the trimmed
                // text, read from the field when the reply arrives rather than when it was sent.
                MessageEvent event = new MessageEvent();
                event.setMessageEventCode(KeywordTokens.gotoKeyword);
                event.setIndex(type);
                event.setMessageEventObject(nickEt.getText().toString().trim());
                EventBus.getDefault().post(event);
                finish();
                break;
        }
    }
}
