/*
 * Shows the about screen with the app's version name, a title and a background chosen by package
 * name, and asks the server once at creation whether a newer version exists. onCreateExtra sends
 * the version request, and its reply reaches onHandleMessage under code 1205, which sets the
 * shared versionInfo field and the status text. A click on the version row reads versionInfo: when
 * it is null a toast is shown, otherwise VersionDialog opens with listeners built by
 * createClickListener. startUpdate downloads an update behind a progress dialog, and the view
 * binding class routes clicks into onViewClicked.
 */
package com.live.android.erliaorio.activity.me;

import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.king.app.updater.UpdateConfig;
import com.live.android.erliaorio.activity.AgreeActivity;
import com.live.android.erliaorio.activity.base.BaseActivity;
import com.live.android.erliaorio.app.ErliaoApplication;
import com.live.android.erliaorio.bean.VersionInfo;
import com.live.android.erliaorio.net.callback.ApiUrls;
import com.live.android.erliaorio.net.response.BaseRequest;
import com.live.android.erliaorio.net.response.HomeDataCallback;
import com.live.android.erliaorio.utils.CommTool;
import com.live.android.erliaorio.utils.MJBUtil;
import com.live.android.erliaorio.utils.StringUtils;
import com.live.android.erliaorio.widget.dialog.VersionDialog;
import com.live.android.yy.R;

import java.util.HashMap;

public class AboutActivity extends BaseActivity {
    /**
     * Latest version reply from the server; it stays null until a 1205 reply carries an object,
     * and null is shown as already up to date.
     */
    private VersionInfo versionInfo;
    TextView titleTv;
    TextView versionTv;

    TextView versionDecTv;

    ImageView aboutImg;
    /**
     * Created on the first click that needs it and reused for later clicks.
     */
    VersionDialog versionDialog;
    RelativeLayout rlBox;
    LinearLayout llAgree;

    private void onCreateExtra() {
        // The 1205 passed here is the same code onHandleMessage switches on to read the reply.
        BaseRequest request = new HomeDataCallback(this, ApiUrls.versionInfoUrl, 1205);
        HashMap<String, Object> params = new HashMap<>();
        params.put("isCheck", 1);
        params.put("uid", getUserId2());
        params.put("loginKey", getLoginKey());
        // The installed version code and channel are sent for the server to compare against;
        // isCheck 1 and osType 0 are sent as fixed values.
        params.put("version", CommTool.getVersionCode(this));
        params.put("osType", 0);
        params.put("channel", CommTool.getChannel(this));
        request.send(params, 0, null);
    }

    /**
     * Returns an empty string when the package lookup fails, and onBaseReady treats that as no
     * version to show.
     */
    private String getVersionName() {
        String versionName = "";
        try {
            // ---get the package info---
            versionName = getPackageManager().getPackageInfo(getPackageName(),
                    0).versionName;

        } catch (PackageManager.NameNotFoundException e) {
        }
        return versionName;
    }

    /**
     * Holds the updater built by startUpdate; each call replaces it with a new one.
     */
    private com.king.app.updater.AppUpdater updater;

    /**
     * 下载更新并显示进度弹窗
     */
    final void startUpdate(String url) {
        // The dialog layout is inflated first so its progress bar and text view can be handed to
        // the update callback before the dialog is shown.
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_app_update, null);
        ProgressBar pb = view.findViewById(R.id.pb);
        TextView tvCurProgress = view.findViewById(R.id.tv_cur_progress);
        UpdateConfig config = new UpdateConfig();

        config.setUrl(url);
        // Asks the updater to install the downloaded package once the download is done.
        config.setInstallApk(true);
        updater = new com.king.app.updater.AppUpdater(this,
                config);
        updater.setHttpManager(com.king.app.updater.http.OkHttpManager.getInstance());
        updater.setUpdateCallback(new AboutUpdateCallback(this,pb,tvCurProgress));
        com.king.app.dialog.AppDialog.INSTANCE.showDialog(this, view);
        // With cancelable off, back presses do not dismiss the dialog, so it stays up during the
        // download.
        com.king.app.dialog.AppDialog.INSTANCE.getDialog().setCancelable(false);

        // Started only after the dialog is showing, so progress reported through the callback
        // lands in views already on screen.
        updater.start();

    }

    /**
     * 更新时的弹出提示框按键监听事件
     */
    private View.OnClickListener createClickListener(final VersionInfo versionInfo, int type) {
        // AboutItemClickListener receives type to decide what its button does; onViewClicked
        // builds the first listener with 2 and the second with 1.
        return new AboutItemClickListener(this,type,versionInfo);

    }

    private boolean isSelfPackage(String pkg) {
        // Compares against the running package name, so the result depends on the package the app
        // is installed under.
        return pkg.equals(getPackageName());
    }

    @Override
    public void onBaseReady() {
        super.onBaseReady();
        titleTv.setText(getResources().getString(R.string.about_app));
        // versionTv is hidden, rather than showing a bare prefix, when no version name can be
        // read.
        if (TextUtils.isEmpty(getVersionName())) {
            versionTv.setVisibility(View.GONE);
        } else {
            // Example: version name 2.3.1 gives the text 版本2.3.1.
            versionTv.setText(String.format("版本%s", getVersionName()));
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // bind must follow setContentView so the views exist, and onBaseReady must follow bind
        // because it writes to titleTv and versionTv.
        setContentView(R.layout.activity_about);
        ButterKnife.bind(this);
        adjustStatusBar(true);
        onBaseReady();
        // The handler is set up before onCreateExtra sends the version request.
        initHandler();
        onCreateExtra();
        // The red background is used only for this exact package name; any other package gets the
        // grey one.
        if (isSelfPackage("com.live.android.yy")) {
            rlBox.setBackgroundColor(Color.parseColor("#FF4956"));

        } else {
            rlBox.setBackgroundColor(Color.parseColor("#e5e5e5"));
        }
        if (MJBUtil.isYYApp()) {
            llAgree.setVisibility(View.VISIBLE);
        } else {
            llAgree.setVisibility(View.VISIBLE);
        }

    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case  R.id.agree_ll:
                AgreeActivity.start(this,0);
                break;
            case R.id.contact_us_ll:
                AgreeActivity.start(this,1);
                break;
            case R.id.left_img:
                finish();
                break;
            case R.id.version_ll:
                // With no reply data, the click only shows a toast and opens nothing.
                if (versionInfo==null){
                    ErliaoApplication.getInstance().showToast("已经是最新版本");
                    break;

                }
                // A versionInfo without a download URL opens nothing.
                if (versionInfo != null && !StringUtils.isBlank(versionInfo.getDownloadUrl())) {
                    if (versionDialog == null) {
                        versionDialog = new VersionDialog(this);
                    }
                    // The update text and the required flag come straight from the reply; the
                    // first listener is built with type 2 and the second with type 1.
                    versionDialog.showVersion(
                            versionInfo.getUpdateInfo(),
                            createClickListener(versionInfo, 2),
                            createClickListener(versionInfo, 1),
                            versionInfo.getRequired());
                }
                break;
        }
    }

    @Override
    public void onHandleMessage(Message msg) {
        super.onHandleMessage(msg);
        switch (msg.what) {
            case 100000: {
                // The error payload is cast to String, so a payload of another type fails here.
                String errorMsg = (String) msg.obj;
                ErliaoApplication.getInstance().showToast(errorMsg);

            }
            break;

            case 1205:
                // A null payload leaves any earlier versionInfo in place instead of clearing it,
                // so after a reply with data, a later empty reply still shows a newer version.
                if (msg.obj != null) {
                    versionInfo = (VersionInfo) msg.obj;
                }
                if (versionInfo==null){
                    versionDecTv.setText("已是最新版本");
                    versionDecTv.setTextColor(getResources().getColor(R.color.dec_text_color));
                }else {
                    versionDecTv.setText("有新的版本");
                    versionDecTv.setTextColor(getResources().getColor(R.color.btn_red));
                }

                break;
            default:
                break;
        }
    }
}
