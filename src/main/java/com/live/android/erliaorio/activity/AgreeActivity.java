/*
 * Shows one of four in-app documents in a WebView, chosen by an integer passed through start. That
 * integer indexes both titles and urls, so the two arrays must stay in the same order. The first
 * two URLs come from the static lookups, which test the app flavour and channel through MJBUtil
 * and return on the first match. onCreate loads the page only after the index has been read and
 * checked against the missing-extra value.
 */
package com.live.android.erliaorio.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.gyf.immersionbar.ImmersionBar;
import com.live.android.erliaorio.app.ErliaoApplication;
import com.live.android.erliaorio.utils.MJBUtil;
import com.live.android.yy.R;

public class AgreeActivity
  extends AppCompatActivity
{
   /**
    * Index 0 to 3 is the value callers pass as the TYPE extra, and the title at an index must
    * belong to the URL at the same index in urls.
    */
   String[] titles = {"用户协议", "隐私政策", "帮助中心", "结算协议"};

   /**
    * The array is built once for each activity instance, so both lookup methods run when the
    * activity object is created, before onCreate.
    */
   String[] urls = {getUserAgreementUrl(), getPrivacyPolicyUrl(), "http://api.appsite.example/privacy/index_cj.html", "http://api.appsite.example/privacy/JS_xy.html"};
   private ImageView backImg;
   private TextView titleText;
   private WebView webView;
  
  public static void start(Context paramContext, int paramInt)
  {
    Intent localIntent = new Intent(paramContext, AgreeActivity.class);
    localIntent.putExtra("TYPE", paramInt);
    paramContext.startActivity(localIntent);
  }
  
  /**
   * Checks run in a fixed order and the first matching app flavour decides; within a flavour a
   * channel test can pick a different page, and the last return covers any build that no check
   * matches.
   */
  public static String getPrivacyPolicyUrl() {
    if (MJBUtil.isErliaoApp()) {
      if (MJBUtil.isMSChannel()) {
        return "http://api.appsite.example/privacy/Ys_Zc_MS2.html";
      }
      return "http://api.appsite.example/privacy/Ys_Zc_EL.html";
    }
    if (MJBUtil.isHualianApp())
    {
      if (MJBUtil.isQQChannel(ErliaoApplication.getInstance())) {
        return "http://api.appsite.example/privacy/Ys_Zc_YD.html";
      }
      return "http://api.appsite.example/privacy/Ys_Zc.html";
    }
    if (MJBUtil.isYYApp()) {
      if (MJBUtil.isYYSDChannel()) {
        return "http://api.appsite.example/h5web/privacy/Ys_Zc_YY.html";
      }
      return "http://api.appsite.example/privacy/Ys_Zc_LL.html";
    }
    if (MJBUtil.isMSApp()) {
      return "http://api.appsite.example/privacy/Ys_Zc_MS2.html";
    }
    if (MJBUtil.isAPAPP()) {
      return "http://api.appsite.example/privacy/Ys_Zc_AP.html";
    }
    return "http://api.appsite.example/privacy/Ys_Zc_EL.html";
  }
  
  /**
   * Uses the same ordered flavour-then-channel selection as getPrivacyPolicyUrl, with its own
   * fallback.
   */
  public static String getUserAgreementUrl() {
    if (MJBUtil.isErliaoApp()) {
      if (MJBUtil.isMSChannel()) {
        return "http://api.appsite.example/privacy/Yh_Ty_MS2.html";
      }
      return "http://api.appsite.example/privacy/Yh_Ty.html";
    }
    if (MJBUtil.isHualianApp())
    {
      if (MJBUtil.isQQChannel(ErliaoApplication.getInstance())) {}
      return "http://api.appsite.example/privacy/Yh_Ty.html";
    }
    if (MJBUtil.isYYApp()) {
      return "http://api.appsite.example/privacy/Yh_Ty_YY.html";
    }
    if (MJBUtil.isMSApp()) {
      return "http://api.appsite.example/privacy/Yh_Ty_MS2.html";
    }
    if (MJBUtil.isAPAPP()) {
      return "http://api.appsite.example/privacy/Ys_Zc_AP.html";
    }
    return "http://api.appsite.example/privacy/Yh_Ty.html";
  }
  
  @Override
  protected void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
    setContentView(R.layout.activity_agree);
    ImmersionBar localImmersionBar = ImmersionBar.with(this);
    localImmersionBar.statusBarDarkFont(true);
    localImmersionBar.init();
    webView = ((WebView)findViewById(R.id.webview));
    titleText = ((TextView)findViewById(com.live.android.yy.R.id.tv_title));
    backImg = ((ImageView)findViewById(R.id.iv_back));
    // Passing true also removes cached files on disk, so a changed document is fetched again.
    webView.clearCache(true);
    int i = getIntent().getIntExtra("TYPE", -1);
    // -1 means the intent has no TYPE extra; returning here keeps the arrays from being indexed
    // with -1.
    if (i == -1)
    {
      Toast.makeText(this, "打开页面错误", 0).show();
      finish();
      return;
    }
    backImg.setOnClickListener(new AgreeActivityCloseListener(this));
    titleText.setText(titles[i]);
    webView.getSettings().setJavaScriptEnabled(true);
    // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to an
    // external browser.
    webView.setWebViewClient(new WebViewClient());
    webView.loadUrl(urls[i]);
  }
}
