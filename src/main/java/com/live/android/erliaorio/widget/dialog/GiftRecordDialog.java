/*
 * Shows the gifts received during a call, fetched from the server for the callId given to the
 * constructor. showGiftDialog requests the first page and shows the window. The network layer
 * calls handleResult or handleErrorInfo, which wrap the outcome in a Message for MyHandler.
 * handleMessageInfo then replaces the list or shows a toast on the handler's thread. The loading
 * flag, pageIndex and the record list are package-visible so the refresh and scroll listeners can
 * read them and call getRecord.
 */
package com.live.android.erliaorio.widget.dialog;

import android.app.Dialog;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.live.android.erliaorio.activity.base.BaseActivity;
import com.live.android.erliaorio.app.ErliaoApplication;
import com.live.android.erliaorio.bean.CallGiftRecordInfo;
import com.live.android.erliaorio.net.callback.ApiUrls;
import com.live.android.erliaorio.net.callback.ResultListener;
import com.live.android.erliaorio.net.response.BaseRequest;
import com.live.android.erliaorio.net.response.ResponseDispatcher;
import com.live.android.erliaorio.utils.DisplayUtils;
import com.live.android.erliaorio.utils.ImageUtil;
import com.live.android.erliaorio.widget.EmptyView;
import com.live.android.yy.R;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GiftRecordDialog extends Dialog implements ResultListener{
    private ViewGroup mViewGroup;
    private BaseActivity context;
    private long callId;

    private GiftRecordAdapter giftRecordAdapter;
    RecyclerView rv;

    /**
     * hasMore is never written in this class. loading is set by getRecord and cleared when any
     * message is handled.
     */
    boolean hasMore;
    boolean loading;
    List<CallGiftRecordInfo> callGiftRecordInfoList = new ArrayList<>();
    /**
     * Overwritten with msg.arg1 when a record result arrives.
     */
    int pageIndex = 1;

    private ImageButton closeImg;
    private Button see_all_btn;
    private SwipeRefreshLayout swipe_fresh_layout;
    private EmptyView emptyView;



    private MyHandler handler;

    /**
     * Holds the dialog weakly so queued messages do not keep a closed dialog alive; messages that
     * arrive after it is collected are dropped.
     */
    public static class MyHandler extends Handler{

        private WeakReference<GiftRecordDialog> giftRecordDialogWeakReference;

        /**
         * The no-argument Handler constructor binds to the looper of the thread that builds the
         * dialog, so handleMessageInfo runs on that thread.
         */
        private MyHandler(GiftRecordDialog context){
            this.giftRecordDialogWeakReference = new WeakReference<>(context);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            GiftRecordDialog context = giftRecordDialogWeakReference.get();
            if (context != null){
                context.handleMessageInfo(msg);
            }
        }
    }

    public GiftRecordDialog(BaseActivity context, long callId) {
        super(context, R.style.MyDialogStyle);
        this.context = context;
        this.callId = callId;

        mViewGroup = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.include_gift_record_dialog, null);
        emptyView = new EmptyView(context);
        // Only one EmptyView is created, and every EmptyViewHolder reuses it.
        emptyView.setContent("暂时还没收到礼物，让他送一个吧", R.drawable.ic_home_empty_6, DisplayUtils.dip2px(context, 32));

        rv = (RecyclerView) mViewGroup.findViewById(R.id.rv);
        swipe_fresh_layout = (SwipeRefreshLayout) mViewGroup.findViewById(R.id.swipe_fresh_layout);
        see_all_btn = (Button) mViewGroup.findViewById(R.id.see_all_btn);
        closeImg = (ImageButton) mViewGroup.findViewById(R.id.close_img);
        handler = new MyHandler(this);

        setCanceledOnTouchOutside(true);
        // initWidget runs after the views are found because it registers listeners on them.
        initWidget();

    }

    /**
     * 1909 is the what value that handleMessageInfo matches for record results. recordId is 0 for
     * page 1 or an empty list; otherwise it is the getCallId of the last loaded record, e.g. index
     * 19 when 20 records are loaded and page is 2.
     */
    final void getRecord(int page) {
        this.loading = true;
        BaseRequest request = new ResponseDispatcher(this, ApiUrls.callRecordsUrl, 1909);
        HashMap params = new HashMap();
        params.put("uid", this.context.getUserId2());
        params.put("loginKey", this.context.getLoginKey());
        long l = 0L;
        params.put("callId", Long.valueOf(this.callId));
        params.put("isAll", Integer.valueOf(1));
        if ((page != 1)&& (this.callGiftRecordInfoList.size() > 0)) {
            l = ((CallGiftRecordInfo) this.callGiftRecordInfoList.get( this.callGiftRecordInfoList.size() - 1)).getCallId();
        }
        params.put("recordId", Long.valueOf(l));
        request.send(params, page, null);
    }

    private void initWidget() {
        this.closeImg.setOnClickListener(this.dismissClickListener);

        this.swipe_fresh_layout.setOnRefreshListener(new GiftRecordRefreshListener(this));
        this.rv.addOnScrollListener(new GiftRecordScrollListener(this));

        LinearLayoutManager layoutManager = new LinearLayoutManager(this.context);
        this.rv.setLayoutManager(layoutManager);
        this.giftRecordAdapter = new GiftRecordAdapter();
        this.rv.setAdapter(this.giftRecordAdapter);
    }


    View.OnClickListener dismissClickListener = new GiftRecordCloseListener(this);

    public void logOutError(Object o, Object o1, Object o2) {

    }

    class GiftRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        LayoutInflater inflater;

        private GiftRecordAdapter() {
            this.inflater = LayoutInflater.from(context);
        }

        @Override
        public int getItemCount() {
            // Reports one row when the list is empty so the empty-state view has a position to
            // fill.
            if( callGiftRecordInfoList.size() == 0) {
                return 1;
            }
            return callGiftRecordInfoList.size();
        }

        @Override
        public int getItemViewType(int i) {
            // Type 1 is the empty-state row and 0 a record row; onCreateViewHolder uses the same
            // numbers.
            if (callGiftRecordInfoList.size() == 0){
                return 1;
            }
            return 0;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
            // Only record rows read from the list, so the empty row at position 0 never indexes an
            // empty list.
            if (viewHolder instanceof GiftRecordViewHolder) {
                GiftRecordViewHolder holder = (GiftRecordViewHolder) viewHolder;
                CallGiftRecordInfo info = (CallGiftRecordInfo) callGiftRecordInfoList.get(i);
                ImageUtil.setCommonImage(info.getGiftIcon(), holder.giftImg, R.drawable.comm_head_general);
                holder.charmTv.setText(info.getScore() + "魅力");
                // A null gift name becomes an empty string, giving text such as " x3".
                holder.giftNameTv.setText((info.getGiftName() == null ? "" : info.getGiftName()) + " x" + info.getGiftNum());
                holder.giftTimeTv.setText(info.getTime() != null ? info.getTime() : "");
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            if (viewType == 0) {
                View itemView = this.inflater.inflate(R.layout.list_item_call_gift_record, viewGroup, false);
                return new GiftRecordViewHolder(itemView);
            }
            return new EmptyViewHolder(GiftRecordDialog.this.emptyView);
        }

    }

    @Override
    public void handleErrorInfo(String error, Object data, int arg2, int arg1, int i, int i1) {
        // 100000 is the what code that handleMessageInfo shows as a toast of the error string.
        // arg1 and arg2 are copied, but that branch does not use them.
        Message message = new Message();
        message.what = 100000;
        message.obj = error;
        message.arg1 = arg1;
        message.arg2 = arg2;
        handler.sendMessage(message);
    }

    public void handleMessageInfo(Message msg) {
        // Messages are ignored once the activity is finishing. Otherwise every message stops the
        // refresh spinner and clears loading, errors included.
        if (context != null && !context.isFinishing()) {
            swipe_fresh_layout.setRefreshing(false);
            loading = false;
            switch (msg.what) {
                case 1909:  {
                    pageIndex = msg.arg1;
                    // The received list replaces the current one instead of being appended, so
                    // result must be a List.
                    callGiftRecordInfoList = (List) msg.obj;
                    giftRecordAdapter.notifyDataSetChanged();
                    break;
                }

                case 100000: {

                    ErliaoApplication.getInstance().showToast((String) msg.obj);
                    break;
                }

            }

        }
    }

    @Override
    public void handleResult(Object result, Object data, Object o1, Object o2, int what, int arg1, int arg2, int i) {
        // what is passed through unchanged so handleMessageInfo can dispatch on it. data must be
        // Serializable, or the cast below throws.
        Message message = new Message();
        message.what = what;
        message.obj = result;
        message.arg1 = arg1;
        message.arg2 = arg2;
        if (data != null){
            message.getData().putSerializable("data1", (Serializable) data);
        }
        handler.sendMessage(message);
    }

    /**
     * Returns true when the visible extent plus the scroll offset reaches the total range: range
     * 1000, extent 400, offset 600 gives true, and offset 599 gives false. A null view gives
     * false.
     */
    boolean isBottom(RecyclerView recyclerView) {
        if (recyclerView == null) {
            return false;
        }
        return recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset() >= recyclerView.computeVerticalScrollRange();
    }

    static class EmptyViewHolder extends RecyclerView.ViewHolder {
        EmptyViewHolder(View itemView) {
            super(itemView);
        }
    }

    static class GiftRecordViewHolder extends RecyclerView.ViewHolder
    {
        ImageView giftImg;
        TextView giftNameTv;
        TextView giftTimeTv;
        TextView charmTv;

        GiftRecordViewHolder(View view)
        {
            super(view);
            // ButterKnife.bind fills the four fields through
            // GiftRecordDialog$GiftRecordViewHolder_ViewBinding.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Each call sends the first-page request before the window check and replaces the see-all
     * listener. The window setup matches ForbidDialog: full width, wrapped height, no decor
     * padding, fade animation.
     */
    public void showGiftDialog(View.OnClickListener seeAllClickListener) {
        getRecord(1);
        see_all_btn.setOnClickListener(seeAllClickListener);

        Window window = getWindow();
        if (window == null) return;
        window.setContentView(mViewGroup);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams params = window.getAttributes();
        params.windowAnimations = R.style.animation_fade;
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setAttributes(params);
        GiftRecordDialog.this.show();
    }
}
