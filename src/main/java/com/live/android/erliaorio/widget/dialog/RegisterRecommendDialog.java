/*
 * Dialog that lists recommended users in a three-column grid, with a toggle for the remind flag
 * and a button whose listener can send a greet. requestData posts the selected uids, the stored
 * uid and login key, and the remind value to the greet endpoint, and only logs the response.
 * showDialogComm sizes and shows the window, then attaches a new adapter for the given users each
 * time it is called.
 */
package com.live.android.erliaorio.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.live.android.erliaorio.adapter.RegisterRecommendAdapter;
import com.live.android.erliaorio.bean.UserBaseInfo;
import com.live.android.erliaorio.db.UserInfoSharedPreference;
import com.live.android.erliaorio.net.callback.ApiUrls;
import com.live.android.erliaorio.net.response.BaseRequest;
import com.live.android.erliaorio.net.response.LogOnlyResponseHandler;
import com.live.android.yy.R;

import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;

public class RegisterRecommendDialog extends Dialog {

    private ViewGroup mViewGroup;

    private TextView remind_tv;

    private TextView recommend_title_tv;

    Button operation_btn;

    private RecyclerView rv;
    private Context context;
    RegisterRecommendAdapter registerRecommendAdapter;
    /**
     * 1 means the remind toggle is selected; it starts at 1 and is sent unchanged as the "remind"
     * request parameter.
     */
    int remind = 1;
    /**
     * Cleared each time showDialogComm runs, before the new list is bound.
     */
    boolean hasRendData;
    private View.OnClickListener dismissClickListener = new RecommendCloseListener(this);


    public RegisterRecommendDialog(Context context) {
        super(context, R.style.MyDialogStyle);
        this.context = context;
        mViewGroup = (ViewGroup) LayoutInflater.from(context).
                inflate(R.layout.love_include_recommend_dialog, null);
        mViewGroup.findViewById(R.id.close_img).setOnClickListener(dismissClickListener);
        remind_tv = (TextView) mViewGroup.findViewById(R.id.remind_tv);
        recommend_title_tv = (TextView) mViewGroup.findViewById(R.id.recommend_title_tv);
        operation_btn = (Button) mViewGroup.findViewById(R.id.operation_btn);
        remind_tv.setOnClickListener(new RemindCheckClickListener(this));

        // A stored userType of 0, which is also the default when nothing is stored, picks the
        // first title; any other value picks the second.
        recommend_title_tv.setText(UserInfoSharedPreference.getUserInfoInt(context, "userType", 0) == 0 ? "在线女神推荐" : "在线土豪推荐");

        operation_btn.setOnClickListener(new GreetSendListener(this));

        rv = (RecyclerView) mViewGroup.findViewById(R.id.rv);
        rv.setLayoutManager(new GridLayoutManager(context, 3));

        setCanceledOnTouchOutside(true);
        setRemindState();
        setOnDismissListener(new RecommendDismissListener(this));
    }

    final void requestData(JSONArray jsonArray) {
        // Action 1603 goes to the greet endpoint through a handler that only logs the reply, so
        // nothing in the dialog changes when the request succeeds or fails.
        BaseRequest baseRequest = new LogOnlyResponseHandler(ApiUrls.greetUrl, 1603);
        HashMap<String, Object> para = new HashMap<>();
        para.put("uid", UserInfoSharedPreference.getUserInfoLong(context, "uid", 0L));
        para.put("loginKey", UserInfoSharedPreference.getUserInfoString(context, "loginKey", ""));
        para.put("uids", jsonArray);
        para.put("remind", remind);
        baseRequest.send(para, 0, null);
    }

    final void setRemindState() {

        // Only the exact value 1 selects the toggle; any other remind value shows it as off.
        remind_tv.setSelected(remind == 1);
    }


    public void showDialogComm(List<UserBaseInfo> userBaseInfoList) {
        hasRendData = false;
        Window window = getWindow();
        if (window != null) {

            window.setContentView(mViewGroup);


            //对话框的属性：宽充满
            getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.windowAnimations = R.style.animation_fade;
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.setAttributes(lp);
            //显示对话层
            show();
        }


        // A new adapter is built on each call, so the grid always reflects the latest list passed
        // in.
        registerRecommendAdapter = new RegisterRecommendAdapter(context, userBaseInfoList,
                new RegisterRecommendEnabler(this));

        rv.setAdapter(registerRecommendAdapter);

    }
}
