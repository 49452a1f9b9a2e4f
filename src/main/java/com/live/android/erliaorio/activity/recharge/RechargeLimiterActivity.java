/*
 * Lists discounted recharge packages ("limiters") and starts an H5 payment for the one picked.
 * Each onResume requests the list, and the reply arrives in onHandleMessage under code 2017. It
 * goes to a ListAdapter diffed by RechargeLimiterDiffCallback, and the user's jewel count is shown
 * with it. Tapping a row opens a NiceDialog whose buy button calls purchaseLimiter to send a
 * pre-order; its reply, under code 1023, is HTML that PayWebUtils displays.
 */
package com.live.android.erliaorio.activity.recharge;

import android.graphics.Paint;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.recyclerview.extensions.ListAdapter;
import android.support.v7.util.DiffUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.live.android.erliaorio.activity.base.BaseActivity;
import com.live.android.erliaorio.bean.RechargeLimiter;
import com.live.android.erliaorio.net.callback.ApiUrls;
import com.live.android.erliaorio.net.response.BaseRequest;
import com.live.android.erliaorio.net.response.CatalogCallback;
import com.live.android.erliaorio.net.response.ResponseDispatcher;
import com.live.android.erliaorio.utils.CommTool;
import com.live.android.erliaorio.utils.DisplayUtils;
import com.live.android.erliaorio.utils.PayWebUtils;
import com.live.android.yy.R;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.NiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class RechargeLimiterActivity extends BaseActivity {

    private final List<RechargeLimiter> limiters = new ArrayList<>();
    /**
     * Field initialisation runs before onCreate, so this callback already exists when the
     * adapter's constructor reads it.
     */
    public DiffUtil.ItemCallback<RechargeLimiter> diffCallback = new RechargeLimiterDiffCallback(this);
    /**
     * Created in onCreate; list replies reach it through submitList.
     */
    private RechargeLimiterAdapter limiterAdapter;
    /**
     * rv and tvJwel are assigned by RechargeLimiterActivity_ViewBinding when ButterKnife.bind
     * runs, and are null before that.
     */
    RecyclerView rv;
    TextView tvJwel;
    /**
     * Created on the first pay page and reused for later ones.
     */
    private PayWebUtils payWebUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge_limiter);
        onBaseReady();
        initHandler();
        // bind has to run before rv is used below, because it is what assigns rv and tvJwel.
        ButterKnife.bind(this);
        ImmersionBar.with(this).init();

        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(limiterAdapter = new RechargeLimiterAdapter());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here refreshes the list and jewel count each time the screen returns to the
        // foreground.
        loadRechargeLimiters();
    }

    public void onViewClick(View view) {
        // Only the left_img id is handled; clicks from any other id do nothing.
        if (view.getId() == R.id.left_img) {
            finish();
        }
    }

    private void loadRechargeLimiters() {
        // 2017 is the code that onHandleMessage matches to handle this reply.
        CatalogCallback callback = new CatalogCallback(this, ApiUrls.discountsListUrl, 2017);
        HashMap<String, Object> map = new HashMap<>();
        // The request carries an empty parameter map.
        callback.send(map, 0, null);
    }

    @Override
    public void onHandleMessage(Message msg) {
        super.onHandleMessage(msg);
        // resetLoadingState runs before the switch, so it runs for every message code, including
        // codes not handled below.
        resetLoadingState();
        switch (msg.what) {
            case 2017:
                // msg.obj is cast unchecked to a list of limiters.
                List<RechargeLimiter> rechargeLimiters = (List<RechargeLimiter>) msg.obj;
                updateLimiterList(rechargeLimiters);
                // The jewel count travels in the message bundle under callbackData1Key; getInt
                // returns 0 when the key is absent.
                int jewelCount = msg.getData().getInt(callbackData1Key);
                tvJwel.setText(String.valueOf(jewelCount));
                break;
            case 1023:
                // For 1023 the message object is the HTML of the payment page.
                String htmlContent = (String) msg.obj;
                showPayWebView(htmlContent);
                break;
        }
    }

    public void showPayWebView(String data) {
        if (payWebUtils == null) {
            payWebUtils = new PayWebUtils(RechargeLimiterActivity.this);
        }
        payWebUtils.showHtmlPayView(data);
    }

    final void purchaseLimiter(RechargeLimiter limiter) {
        // While loadingVisible is set, no new pre-order is sent, so repeated taps are dropped
        // until the loading state is reset.
        if (loadingVisible) {
            return;
        }
        showBlockingLoading(R.string.loading_data, null);
        BaseRequest request = new ResponseDispatcher(this, ApiUrls.preOrderH5Url, 1023);
        HashMap<String, Object> map = new HashMap<>();
        // The package code identifies what is bought; the user id and login key come from
        // BaseActivity.
        map.put("code", limiter.getCode());
        map.put("uid", getUserId2());
        map.put("loginKey", getLoginKey());
        // osType and chargeType are sent as fixed values.
        map.put("osType", 0);
        map.put("chargeType", 2);
        map.put("channel", CommTool.getChannel(RechargeLimiterActivity.this));
        // The reply comes back with code 1023 and is shown by showPayWebView.
        request.send(map, 0, null);
    }

    private void updateLimiterList(List<RechargeLimiter> limiters) {
        // submitList diffs the new list against the current one off the main thread and applies
        // only the changes; a null list clears the rows.
        limiterAdapter.submitList(limiters);
    }

    final void showPurchaseDialog(RechargeLimiter limiter) {
        NiceDialog.init()
                .setLayoutId(R.layout.dialog_recharge_limit)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(com.shehuan.nicedialog.ViewHolder holder, final BaseNiceDialog dialog) {
                        ((TextView) holder.getView(R.id.tv_extra_diamond)).setText(limiter.getName());
                        ((TextView) holder.getView(R.id.tv_need_pay)).setText(String.format(Locale.getDefault(), "需要支付%s元", limiter.getPrice()));
                        // limiter and dialog are captured by the listeners, so each dialog buys
                        // the package it was opened for.
                        holder.getView(R.id.iv_buy).setOnClickListener(new BuyClickListener(RechargeLimiterActivity.this, limiter, dialog));
                        holder.getView(R.id.close_img).setOnClickListener(new CloseDialogClickListener(this, dialog));
                    }
                })
                .setOutCancel(true)//\u8BBE\u7F6EdialogWindow\u4EE5\u5916
                .setMargin(DisplayUtils.dip2px(this, 16))//\u8BBE\u7F6Emargin
                .setDimAmount(0.3f)
                .setAnimStyle(R.style.EnterExitAnimation)//\u8BBE\u7F6Edialog\u5165\u9000\u52A8\u753B\u6548\u679C
                .show(getSupportFragmentManager());
    }

    class RechargeLimiterAdapter extends ListAdapter<RechargeLimiter, RechargeLimiterAdapter.RechargeLimiterViewHolder> {

        protected RechargeLimiterAdapter() {
            // Uses the activity's diffCallback: same code means same row, and a changed name,
            // jewel value or price rebinds it.
            super(diffCallback);
        }

        // Public so click listeners elsewhere in this package can read items.
        @Override
        public RechargeLimiter getItem(int position) {
            return super.getItem(position);
        }

        @Override
        public RechargeLimiterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Rows are inflated with the parent only for layout params; RecyclerView attaches them
            // itself.
            View itemView = LayoutInflater.from(RechargeLimiterActivity.this)
                    .inflate(R.layout.item_recharge_limit, parent, false);
            return new RechargeLimiterViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(final RechargeLimiterViewHolder holder, int position) {
            RechargeLimiter limiter = getItem(position);
            // setFlags adds strike-through to the paint's existing flags, marking the original
            // jewel value.
            holder.tvOriginPrice.getPaint().setFlags(holder.tvOriginPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            holder.tvExtraDiamond.setText(limiter.getName());
            // The row shows the package name, the original jewel value struck through and the
            // price after a yen sign, e.g. price "30" reads "¥ 30".
            holder.tvOriginPrice.setText(limiter.getJewel());
            holder.tvPrice.setText("\u00A5 " + limiter.getPrice());
            // A fresh listener is made per bind; it resolves the item at click time, so a recycled
            // holder picks the row it currently shows.
            holder.itemView.setOnClickListener(new LimiterItemClickListener(RechargeLimiterActivity.this, this, holder));
        }

        class RechargeLimiterViewHolder extends RecyclerView.ViewHolder {

            TextView tvOriginPrice;
            TextView tvExtraDiamond;
            TextView tvPrice;

            public RechargeLimiterViewHolder(View itemView) {
                super(itemView);
                // Assigns the three text views through
                // RechargeLimiterActivity$RechargeLimiterAdapter$RechargeLimiterViewHolder_ViewBinding.
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
