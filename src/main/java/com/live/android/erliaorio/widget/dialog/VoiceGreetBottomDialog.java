/*
 * Dialog that lets the user send a voice greeting, either chosen from the list saved on the server
 * or recorded on the spot. Callers build it with get() and chained setters, and setContext must
 * come before the view is built, because convertView casts that context to an Activity and uses it
 * for the list. Each onResume requests the greeting list, and GreetVoiceHttpCallback then fills
 * mAdapter or shows llEmptyPage. A row tap goes through GreetItemClickListener to
 * showSendVoiceDialog, a finished recording goes to listener.onSendVoiceMessage, and the close
 * button acts according to type. The package-private fields are shared with these helper classes.
 */
package com.live.android.erliaorio.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ab.lib.widget.recyclerview.itemdecoration.ALinearSpaceDecoration;
import com.live.android.erliaorio.adapter.VoiceGreetAdapter;
import com.live.android.erliaorio.bean.VoiceGreet;
import com.live.android.erliaorio.net.callback.ApiUrls;
import com.live.android.erliaorio.net.dispatch.CallbackDispatcher;
import com.live.android.erliaorio.net.response.BaseJsonCallback;
import com.live.android.erliaorio.net.response.GreetingRequest;
import com.live.android.erliaorio.utils.DisplayUtils;
import com.live.android.erliaorio.widget.ChatVoiceButton;
import com.live.android.erliaorio.widget.ChatVoiceRecordView;
import com.live.android.yy.R;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.NiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;
import com.shehuan.nicedialog.ViewHolder;

import java.util.List;

public class VoiceGreetBottomDialog extends BaseNiceDialog {

    public static final int TYPE_EXIT_PAGE = 1;//提示退出界面
    public static final int TYPE_CLOSE = 2;//直接关闭

    public VoiceGreetBottomDialog setUid(long uid) {
        this.uid = uid;
        return this;
    }

    public VoiceGreetBottomDialog setTid(long tid) {
        this.tid = tid;
        return this;
    }

    /**
     * Any value other than TYPE_CLOSE, including the default 0 when setType is never called, makes
     * the close button report onExitPage.
     */
    public VoiceGreetBottomDialog setType(int type) {
        this.type = type;
        return this;
    }


    private RecyclerView recyclerView;
    VoiceGreetAdapter mAdapter;
    LinearLayout llEmptyPage;
    private LinearLayout llRecord;
    private ChatVoiceButton mChatButton;
    private ChatVoiceRecordView mRecordView;
    public CommLoadingDialog commLoadingDialog;
    onVoiceGreetListener listener;
    Context context;
    List<VoiceGreet> greetList;
    int position;
    long uid;
    long tid;
    int type;
    /**
     * Created together with the instance, so each dialog has one callback, bound to itself, for
     * every list request.
     */
    final CallbackDispatcher httpMsg = new GreetVoiceHttpCallback(this);

    public static VoiceGreetBottomDialog get() {
        return new VoiceGreetBottomDialog();
    }


    //获取所有欢迎语
    private void requestGetAllGreetVoice() {
        // 2044 is the task id that GreetVoiceHttpCallback checks; a reply under any other id is
        // ignored.
        BaseJsonCallback baseJsonCallback = new GreetingRequest(httpMsg, ApiUrls.getVoiceGreetingsUrl, 2044);
        baseJsonCallback.putParam("auditStatus", 0);
        baseJsonCallback.send();
    }



    public void updateGreetings() {
    }


    @Override
    public int intLayoutId() {
        return R.layout.dialog_bottom_voice_greet;
    }

    @Override
    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
        // A new adapter is made each time the view is built; its rows arrive later from the
        // request started in onResume.
        mAdapter = new VoiceGreetAdapter();
        recyclerView = (RecyclerView) holder.getView(R.id.recycler);
        mChatButton = (ChatVoiceButton) holder.getView(R.id.press_voice_tv);
        mChatButton.setStateDrawable(R.drawable.btn_red_comm, R.drawable.btn_red_comm, R.drawable.btn_red_comm);
        mRecordView = (ChatVoiceRecordView) holder.getView(R.id.chat_voice_record_view);
        llEmptyPage = (LinearLayout) holder.getView(R.id.ll_empty);
        holder.getView(R.id.tv_to_record).setOnClickListener(new OpenSayHiEditListener(this));
        //回执  发送录音
        mChatButton.initListener(mRecordView, (Activity) context, new RecordSuccessListener(this));


        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.addItemDecoration(new ALinearSpaceDecoration(1, DisplayUtils.dip2px(context, 4)));
        recyclerView.setAdapter(mAdapter);
        mAdapter.setListener(new GreetItemClickListener(this));


        mAdapter.notifyDataSetChanged();


        holder.getView(R.id.tv_close).setOnClickListener(new GreetDialogCloseListener(this));
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Frees the record button together with the view it belongs to.
        mChatButton.release();
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, so coming back from VoiceSayHiEditActivity reloads the list.
        requestGetAllGreetVoice();
    }


    public VoiceGreetBottomDialog setContext(Context context) {
        this.context = context;
        return this;
    }

    public VoiceGreetBottomDialog setOnVoiceGreetListener(onVoiceGreetListener listener) {
        this.listener = listener;
        return this;
    }

    public void showLoadingDialog(String text, int keepTime) {
        // The loading dialog is created once, on first use, with the stored context, and is reused
        // after that.
        if (commLoadingDialog == null)
            commLoadingDialog = new CommLoadingDialog(context);
        commLoadingDialog.showDialog(text, keepTime);
    }


    /**
     * Opens a confirmation dialog as a child of this one, showing the greeting's name; the send
     * and cancel handlers receive the convert listener and the confirmation dialog.
     */
    final void showSendVoiceDialog(final VoiceGreet voiceGreet) {
        NiceDialog.init()
                .setLayoutId(R.layout.dialog_send_voice_greet)
                .setConvertListener(new VoiceGreetBottomDialogListener(VoiceGreetBottomDialog.this, voiceGreet) {
                    @Override
                    protected void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        holder.getView(R.id.tv_send).setOnClickListener(new VoiceGreetSendClickListener(this, dialog));
                        holder.getView(R.id.tv_cancel).setOnClickListener(new VoiceGreetDismissClickListener(this, dialog));
                        ((TextView) holder.getView(R.id.tv_name)).setText(voiceGreet.getName());
                    }
                })
                .setWidth(270)
                .show(getChildFragmentManager());
    }


    /**
     * Host callbacks: onExitPage comes after a close with a type other than TYPE_CLOSE, and
     * onSendVoiceMessage comes with isRecord set to true for a fresh recording.
     */
    public interface onVoiceGreetListener {
        //        退出
        void onExitPage();

        // 发送语音  //从录音页面发语音  true
        void onSendVoiceMessage(String path, int duration, boolean isRecord);

    }


}
