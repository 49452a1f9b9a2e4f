/*
 * Lists voice greetings and lets them be recorded, edited, submitted and deleted. initView loads
 * the list through request 2044, submitGreetVoice posts name, content and second through 2052, and
 * deleteGreetVoice posts an item's id through 2045. Replies reach handleMessage, which closes the
 * loading dialog, then fills the adapter or shows the message text and reloads the list.
 */
package com.live.android.erliaorio.fragment;

import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.ab.lib.widget.recyclerview.itemdecoration.AGridSpaceDecoration;
import com.live.android.erliaorio.activity.base.BaseActivity;
import com.live.android.erliaorio.adapter.VoiceGreetEditAdapter;
import com.live.android.erliaorio.bean.VoiceGreet;
import com.live.android.erliaorio.image.ImageType;
import com.live.android.erliaorio.net.callback.ApiUrls;
import com.live.android.erliaorio.net.response.BaseJsonCallback;
import com.live.android.erliaorio.net.response.GreetingRequest;
import com.live.android.erliaorio.utils.DisplayUtils;
import com.live.android.erliaorio.widget.dialog.RecordVoiceDialog;
import com.live.android.erliaorio.widget.dialog.VoiceEditDialog;
import com.live.android.yy.R;

import java.util.List;

public class VoiceGreetFragment extends BaseFragment {
    RecyclerView recyclerView;

    VoiceGreetEditAdapter adapter;
    VoiceEditDialog editDialog;
    private RecordVoiceDialog recordDialog;

    String name;
    String content;
    int second;
    VoiceGreet currentGreet;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_voice_greet;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding must precede initView, because initView uses recyclerView, which
        // VoiceGreetFragment_ViewBinding assigns; without it the decoration call would hit a null
        // view.
        ButterKnife.bind(this, rootView);
        initView();
        initData();
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    protected void initView() {
        adapter = new VoiceGreetEditAdapter(getContext());
        adapter.setListener(new VoiceGreetEditHandler(this));
        // Item spacing is 12 dp converted to pixels for the current screen.
        recyclerView.addItemDecoration(new AGridSpaceDecoration(1, DisplayUtils.dip2px(getContext(), 12.0f)));
        recyclerView.setAdapter(adapter);
        // The list is requested only after the adapter is attached, so the reply has an adapter to
        // fill.
        requestGetAllGreetVoice();
    }

    /**
     * 录制声音
     */
    final void showRecordDialog() {
        // Each call builds a fresh dialog and overwrites recordDialog, passing no existing
        // content.
        recordDialog = new RecordVoiceDialog(((BaseActivity) getActivity()), ImageType.greetVoice, new VoiceGreetRecordDialogListener(this));
        recordDialog.showVoiceDialog(null, 15);
    }

    final void showEditDialog(final VoiceGreet voiceGreet, boolean s) {
        recordDialog = new RecordVoiceDialog(((BaseActivity) getActivity()), ImageType.greetVoice, new VoiceGreetRecordCallback(this));
        // Prefills the dialog with the chosen greeting's content and second value, plus the flag
        // s.
        recordDialog.showVoiceDialog(voiceGreet.getContent(), voiceGreet.getSecond(), 2, s);
    }

    private void requestGetAllGreetVoice() {
        BaseJsonCallback request = new GreetingRequest(this, ApiUrls.getVoiceGreetingsUrl, 2044);
        request.putParam("auditStatus", 0);
        request.send();
    }

    /**
     * 提交声音
     */
    final void submitGreetVoice() {
        // A null or empty name stops here, before the loading dialog opens, so nothing is sent.
        if (TextUtils.isEmpty(name)) {
            return;
        }
        showLoadingDialog();
        BaseJsonCallback request = new GreetingRequest(this, ApiUrls.addVoiceGreetingsUrl, 2052);
        request.putParam("name", name);
        request.putParam("content", content);
        request.putParam("second", second);
        request.send();
    }

    /**
     * 删除问候语
     */
    final void deleteGreetVoice(final VoiceGreet item) {
        BaseJsonCallback request = new GreetingRequest(this, ApiUrls.deleteVoiceGreetingsUrl, 2045);
        request.putParam("id", item.getId());
        // The item travels as the request's extra; no loading dialog is opened for deletes.
        request.setExtra(item);
        request.send();
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Runs for every message code, including codes not handled below.
        closeLoadingDialog();
        switch (msg.what) {
            case 2044:
                List<VoiceGreet> objs = ((List<VoiceGreet>) msg.obj);
                // The adapter's list is replaced rather than appended to, so each reload shows
                // only the delivered list.
                adapter.getData().clear();
                adapter.getData().addAll(objs);
                adapter.notifyDataSetChanged();
                break;
            case 2052:
                showMessage((String) msg.obj);
                requestGetAllGreetVoice();
                // With no edit dialog the method returns early; otherwise the dialog is dismissed
                // after the reload has started.
                if (editDialog == null) {
                    return;
                }
                editDialog.dismiss();
                break;
            case 2045:
                closeLoadingDialog();
                showMessage((String) msg.obj);
                // After a delete, currentGreet is reset to null and the full list is fetched
                // again.
                currentGreet = null;
                requestGetAllGreetVoice();
                break;
            case 100000:
                handleStringMessage(msg);
                break;
        }
    }
}
