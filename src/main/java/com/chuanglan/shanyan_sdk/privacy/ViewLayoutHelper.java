/*
 * Static helpers for the authorization page UI. The layout methods convert dp arguments through
 * DensityUtil.dp2px and replace a view's LayoutParams with new RelativeLayout.LayoutParams whose
 * margins and alignment rules depend on which arguments equal -1, the value they treat as unset;
 * such params only take effect when the view's parent is a RelativeLayout. Other helpers size the
 * window, set system bar flags and colors from a LoginPageConfig, and load and start a background
 * video. No state is kept between calls, and setWindowLayout and the layoutView methods let their
 * exceptions propagate while most others catch and print them.
 */
package com.chuanglan.shanyan_sdk.privacy;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chuanglan.shanyan_sdk.utils.DensityUtil;
import com.chuanglan.shanyan_sdk.utils.LogUtils;
import com.chuanglan.shanyan_sdk.view.ResizableVideoView;

import java.util.HashMap;

public class ViewLayoutHelper {

    /**
     * 隐藏底部导航栏
     */
    public static void hideSystemUi(Activity activity) {
        try {
            // The combination asks for fullscreen with the navigation bar hidden and content laid
            // out behind both bars; LAYOUT_STABLE keeps the layout insets constant as the bars
            // show and hide.
            int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE;
            // SYSTEM_UI_FLAG_IMMERSIVE_STICKY exists only from API 19, so older devices get
            // LOW_PROFILE, which dims the bar icons, instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                uiOptions |= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            } else {
                uiOptions |= View.SYSTEM_UI_FLAG_LOW_PROFILE;
            }
            // This replaces the decor view's whole visibility flag set, so flags set earlier by
            // other code are dropped.
            activity.getWindow().getDecorView().setSystemUiVisibility(uiOptions);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置dialog弹窗模式的弹窗显示大小
     */
    public static void setWindowLayout(Activity activity, int width, int height, int x, int y, boolean dialogMode) {
        // Width and height are dp values converted to pixels, but x and y are written to the
        // window params unconverted, as raw pixel offsets.
        Window dialogWindow = activity.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = DensityUtil.dp2px(activity.getApplicationContext(), width);   // 宽度
        lp.height = DensityUtil.dp2px(activity.getApplicationContext(), height);   // 高度
        lp.x = x;
        // In dialog mode the window is anchored to the bottom and y is ignored; otherwise y is
        // applied and gravity keeps whatever value the window already had.
        if (dialogMode) {
            lp.gravity = Gravity.BOTTOM;
        } else {
            lp.y = y;
        }
        // The edited params only reach the window once setAttributes is called.
        dialogWindow.setAttributes(lp);
    }

    /**
     * 设置View的大小
     */
    public static void setViewSize(Context context, View view, int width, int height) {
        try {
            // getLayoutParams returns null for a view that has no params yet; the resulting
            // NullPointerException is caught and printed, leaving the size unchanged.
            ViewGroup.LayoutParams params = view.getLayoutParams();
            params.height = DensityUtil.dp2px(context, height);
            params.width = DensityUtil.dp2px(context, width);
            view.setLayoutParams(params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 内容视图布局设置，默认上中下
     */
    public static void layoutViewAligned(Context context, View view, int marginLeft, int marginTop, int marginBottom) {
        // Width and height are reset to WRAP_CONTENT on the current params before they are copied,
        // so the new params start wrapping content rather than keeping an earlier size.
        ViewGroup.LayoutParams params = view.getLayoutParams();
        ((ViewGroup.LayoutParams) params).width = ViewGroup.LayoutParams.WRAP_CONTENT;
        ((ViewGroup.LayoutParams) params).height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // Copying through the ViewGroup.LayoutParams constructor keeps only width and height, so
        // old margins and RelativeLayout rules are dropped; a view with no params throws here
        // uncaught.
        ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(view.getLayoutParams());
        int dpTop = DensityUtil.dp2px(context, marginTop);
        int dpLeft = DensityUtil.dp2px(context, marginLeft);
        int dpButtom = DensityUtil.dp2px(context, marginBottom);

        // marginLeft of -1 means centered horizontally, otherwise left-aligned by that margin;
        // marginBottom of -1 means placed from the top by marginTop, otherwise from the bottom
        // with marginTop ignored. The four branches cover every case. Example: (20, 100, -1) gives
        // left and top margins of dp2px(20) and dp2px(100) with ALIGN_PARENT_TOP and
        // ALIGN_PARENT_LEFT.
        if (marginLeft == -1 && marginBottom == -1) {
            marginLayoutParams.setMargins(0, dpTop, 0, 0);
        } else if (marginLeft == -1 && marginBottom != -1) {
            marginLayoutParams.setMargins(0, 0, 0, dpButtom);
        } else if (marginLeft != -1 && marginBottom == -1) {
            marginLayoutParams.setMargins(dpLeft, dpTop, 0, 0);// int left, int top, int right, int bottom
        } else if (marginLeft != -1 && marginBottom != -1) {
            marginLayoutParams.setMargins(dpLeft, 0, 0, dpButtom);
        }

        // The new params take size and margins from marginLayoutParams; the rules added next
        // follow the same four cases so that each margin is measured from the edge the view is
        // aligned to.
        RelativeLayout.LayoutParams relativeLayoutParams = new RelativeLayout.LayoutParams(marginLayoutParams);

        if (marginLeft == -1 && marginBottom == -1) {
            relativeLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            relativeLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        } else if (marginLeft == -1 && marginBottom != -1) {
            relativeLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            relativeLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        } else if (marginLeft != -1 && marginBottom == -1) {
            relativeLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            relativeLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        } else if (marginLeft != -1 && marginBottom != -1) {
            relativeLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            relativeLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        }

        view.setLayoutParams(relativeLayoutParams);
    }

    /**
     * 设置并播放背景视频
     */
    public static void startBgVideo(ResizableVideoView videoView, Context context, String videoPath) {
        Bitmap frameAtTime = null;//视频首帧
        try {
            // The video view gets the URI first; a separate MediaMetadataRetriever then reads a
            // still frame to use as the view's background.
            Uri uri = Uri.parse(videoPath);
            videoView.setVideoURI(uri);
            videoView.setVisibility(View.VISIBLE);

            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                // Remote http and https paths use the URL overload with an empty header map; any
                // other path, such as a content or file URI, is read through the context.
                if (videoPath.startsWith("http://") || videoPath.startsWith("https://")) {
                    retriever.setDataSource(videoPath, new HashMap<String, String>());
                } else {
                    retriever.setDataSource(context, uri);
                }
                //第一帧视频图片
                frameAtTime = retriever.getFrameAtTime();
            } catch (Exception e) {
                // A failed frame read is only printed; frameAtTime stays null, the background
                // becomes a BitmapDrawable with no bitmap, and playback still starts.
                e.printStackTrace();
            } finally {
                try {
                    // Releasing in finally frees the retriever whether or not extraction
                    // succeeded; a failing release is only printed.
                    retriever.release();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The background is set before start() and the listeners are attached after it; an
            // exception at any step skips the steps after it and is only printed.
            videoView.setBackground(new BitmapDrawable(context.getResources(), frameAtTime));
            videoView.start();
            videoView.setOnCompletionListener(new VideoCompletionListener(videoView));
            videoView.setOnPreparedListener(new VideoPreparedListener(videoView));
            videoView.setOnErrorListener(new ErrorSuppressingListener());
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (frameAtTime != null) {
                    frameAtTime.isRecycled();
                }
            } catch (Exception e) {
                LogUtils.logError("ExceptionShanYanTask", "startBgVideo--Exception_e=" + e.toString());
                e.printStackTrace();
            }
        }
    }

    /**
     * 内容视图布局设置，可指定宽高
     */
    public static void layoutViewCentered(Context context, View view, int marginLeft, int marginTop, int marginBottom, int width, int height) {
        // Same margin and rule cases as layoutViewAligned, except that a width or height other
        // than -1 replaces the copied WRAP_CONTENT with a fixed converted size.
        ViewGroup.LayoutParams params = view.getLayoutParams();
        ((ViewGroup.LayoutParams) params).width = ViewGroup.LayoutParams.WRAP_CONTENT;
        ((ViewGroup.LayoutParams) params).height = ViewGroup.LayoutParams.WRAP_CONTENT;
        ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(params);
        int dpTop = DensityUtil.dp2px(context, marginTop);
        int dpLeft = DensityUtil.dp2px(context, marginLeft);
        int dpButtom = DensityUtil.dp2px(context, marginBottom);

        if (marginLeft == -1 && marginBottom == -1) {
            marginLayoutParams.setMargins(0, dpTop, 0, 0);
        } else if (marginLeft == -1 && marginBottom != -1) {
            marginLayoutParams.setMargins(0, 0, 0, dpButtom);
        } else if (marginLeft != -1 && marginBottom == -1) {
            marginLayoutParams.setMargins(dpLeft, dpTop, 0, 0);
        } else if (marginLeft != -1 && marginBottom != -1) {
            marginLayoutParams.setMargins(dpLeft, 0, 0, dpButtom);
        }

        RelativeLayout.LayoutParams relativeLayoutParams = new RelativeLayout.LayoutParams(marginLayoutParams);
        // Example: width 200 and height -1 give a fixed width of dp2px(200) and a height that
        // wraps content.
        if (height != -1) {
            relativeLayoutParams.height = DensityUtil.dp2px(context, height);
        }
        if (width != -1) {
            relativeLayoutParams.width = DensityUtil.dp2px(context, width);
        }
        if (marginLeft == -1 && marginBottom == -1) {
            relativeLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            relativeLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        } else if (marginLeft == -1 && marginBottom != -1) {
            relativeLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            relativeLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        } else if (marginLeft != -1 && marginBottom == -1) {
            relativeLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            relativeLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        } else if (marginLeft != -1 && marginBottom != -1) {
            relativeLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            relativeLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        }
        view.setLayoutParams(relativeLayoutParams);
    }

    /**
     * 内容视图页面撑满屏幕
     */
    public static void layoutViewFullWidth(Context context, View view, int marginLeft, int marginTop, int marginBottom, int width, int height) {
        // Starting from MATCH_PARENT width means that, when no width is given, the view spans its
        // parent minus its side margins.
        ViewGroup.LayoutParams params = view.getLayoutParams();
        ((ViewGroup.LayoutParams) params).width = ViewGroup.LayoutParams.MATCH_PARENT;
        ((ViewGroup.LayoutParams) params).height = ViewGroup.LayoutParams.WRAP_CONTENT;
        ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(params);
        int dpTop = DensityUtil.dp2px(context, marginTop);
        int dpLeft = DensityUtil.dp2px(context, marginLeft);
        int dpButtom = DensityUtil.dp2px(context, marginBottom);

        if (marginLeft == -1 && marginBottom == -1) {
            marginLayoutParams.setMargins(0, dpTop, 0, 0);
        } else if (marginLeft == -1 && marginBottom != -1) {
            marginLayoutParams.setMargins(0, 0, 0, dpButtom);
        } else if (marginLeft != -1 && marginBottom == -1) {
            marginLayoutParams.setMargins(dpLeft, dpTop, 0, 0);// int left, int top, int right, int bottom
        } else if (marginLeft != -1 && marginBottom != -1) {
            marginLayoutParams.setMargins(dpLeft, 0, 0, dpButtom);
        }

        RelativeLayout.LayoutParams relativeLayoutParams = new RelativeLayout.LayoutParams(marginLayoutParams);

        // A height of -1 keeps the copied WRAP_CONTENT.
        if (height != -1) {
            relativeLayoutParams.height = DensityUtil.dp2px(context, height);
        }
        // When width is -1, both side margins become 47 dp, overwriting the left margin set above,
        // so marginLeft then only chooses between ALIGN_PARENT_LEFT and CENTER_HORIZONTAL; when
        // width is given, the view gets that fixed width and the branch margins stay.
        if (width == -1) {
            relativeLayoutParams.leftMargin = DensityUtil.dp2px(context, 47.0F);
            relativeLayoutParams.rightMargin = DensityUtil.dp2px(context, 47.0F);
        } else {
            relativeLayoutParams.width = DensityUtil.dp2px(context, width);
        }

        if (marginLeft == -1 && marginBottom == -1) {
            relativeLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            relativeLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        } else if (marginLeft == -1 && marginBottom != -1) {
            relativeLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            relativeLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        } else if (marginLeft != -1 && marginBottom == -1) {
            relativeLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            relativeLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        } else if (marginLeft != -1 && marginBottom != -1) {
            relativeLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            relativeLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        }
        view.setLayoutParams(relativeLayoutParams);
    }

    /**
     * 设置视图及其内部图片的布局
     */
    public static void layoutViewWithImage(Context context, View view, int startx, int starty, int endx, int width, int height, ImageView checkBox) {
        // As in the other layout methods, the view's params are reset to WRAP_CONTENT before being
        // copied into fresh margin params; the image inside is sized separately below.
        ViewGroup.LayoutParams es = view.getLayoutParams();
        ((ViewGroup.LayoutParams) es).width = ViewGroup.LayoutParams.WRAP_CONTENT;
        ((ViewGroup.LayoutParams) es).height = ViewGroup.LayoutParams.WRAP_CONTENT;
        //     创建一个代表外边距的布局对象
        ViewGroup.MarginLayoutParams m = new ViewGroup.MarginLayoutParams(es);
        //    设定布局物体的边缘位置
        int dpTop = DensityUtil.dp2px(context, starty);
        int dpLeft = DensityUtil.dp2px(context, startx);
        int dpButtom = DensityUtil.dp2px(context, endx);
        // Here starty of -1 means centered vertically, otherwise top-aligned by that margin; endx
        // of -1 means left-aligned by startx, otherwise right-aligned with endx as the right
        // margin and startx ignored. Example: starty -1 and endx 12 give a right margin of
        // dp2px(12) with ALIGN_PARENT_RIGHT and CENTER_VERTICAL.
        if (starty == -1 && endx == -1) {
            m.setMargins(dpLeft, 0, 0, 0);
        } else if (starty == -1 && endx != -1) {
            m.setMargins(0, 0, dpButtom, 0);
        } else if (starty != -1 && endx == -1) {
            m.setMargins(dpLeft, dpTop, 0, 0);// int left, int top, int right, int bottom
        } else if (starty != -1 && endx != -1) {
            m.setMargins(0, dpTop, dpButtom, 0);
        }

        RelativeLayout.LayoutParams reLayoutParams = new RelativeLayout.LayoutParams(m);
        // The image's own params are edited in place: -1 for width or height means WRAP_CONTENT,
        // any other value a fixed converted size; an image with no params throws here uncaught.
        ViewGroup.LayoutParams photoParams = checkBox.getLayoutParams();
        if (height != -1) {
            photoParams.height = DensityUtil.dp2px(context, height);
        } else {
            photoParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        if (width != -1) {
            photoParams.width = DensityUtil.dp2px(context, width);
        } else {
            photoParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        checkBox.setLayoutParams(photoParams);
        // The rules follow the same four cases as the margins, so each margin is measured from the
        // edge the view is aligned to.
        if (starty == -1 && endx == -1) {
            reLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            reLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        } else if (starty == -1 && endx != -1) {
            reLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            reLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        } else if (starty != -1 && endx == -1) {
            reLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            reLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        } else if (starty != -1 && endx != -1) {
            reLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            reLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        }
        view.setLayoutParams(reLayoutParams);
    }

    /**
     * 设置布局内边距，并按指定外边距定位
     */
    public static void setLayoutPadding(Context context, RelativeLayout relativeLayout, int padding_left, int padding_Top, int padding_Right, int padding_Bottom, int mLeft, int mTop) {
        try {
            // The cast needs the layout's current params to be RelativeLayout.LayoutParams; a
            // different type or null params throws before setPadding, so the catch leaves padding
            // and position unchanged.
            RelativeLayout.LayoutParams relativeLayoutParams = (RelativeLayout.LayoutParams) relativeLayout.getLayoutParams();

            ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(relativeLayoutParams);

            int dpLeftTomargin = DensityUtil.dp2px(context, padding_left);
            int dpTopTomargin = DensityUtil.dp2px(context, padding_Top);
            int dpRightTomargin = DensityUtil.dp2px(context, padding_Right);
            int dpBottomTomargin = DensityUtil.dp2px(context, padding_Bottom);
            int dpmLeft = DensityUtil.dp2px(context, mLeft);
            int dpmTop = DensityUtil.dp2px(context, mTop);

            relativeLayout.setPadding(dpLeftTomargin, dpTopTomargin, dpRightTomargin, dpBottomTomargin);

            // Each margin is the target offset minus the matching padding, so the content inside
            // the padding, not the outer edge, lands at mLeft and mTop. Example: padding_left 10
            // and mLeft 30 give a left margin of dp2px(30) − dp2px(10), and adding the padding
            // back puts the content at dp2px(30).
            if (mLeft != -1 && mTop != -1) {
                marginLayoutParams.setMargins(-dpLeftTomargin + dpmLeft, -dpTopTomargin + dpmTop, 0, 0);
            } else if (mLeft != -1 && mTop == -1) {
                marginLayoutParams.setMargins(-dpLeftTomargin + dpmLeft, 0, 0, 0);
            } else if (mLeft == -1 && mTop != -1) {
                marginLayoutParams.setMargins(0, -dpTopTomargin + dpmTop, 0, 0);
            } else {
                // With both offsets at -1 the margins are zero and the padding is not offset.
                marginLayoutParams.setMargins(0, 0, 0, 0);
            }

            // Building from MarginLayoutParams carries only size and margins, so any rules the
            // layout had before are dropped and only those added below apply.
            RelativeLayout.LayoutParams relativeLayoutParams1 = new RelativeLayout.LayoutParams(marginLayoutParams);

            // An mTop of -1 centers the layout vertically; ALIGN_PARENT_LEFT is added in every
            // case.
            if (mTop != -1) {
                relativeLayoutParams1.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            } else {
                relativeLayoutParams1.addRule(RelativeLayout.CENTER_VERTICAL);
            }

            relativeLayoutParams1.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            relativeLayout.setLayoutParams(relativeLayoutParams1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置授权页自定义View layout布局
     */
    public static void setCustomViewLayout(Context context, CustomViewSetting clCustomViewSetting) {
        try {
            // A null setting throws on toString here, and the catch skips the rest.
            LogUtils.logInfo("UIShanYanTask", "clCustomViewSetting=" + clCustomViewSetting.toString());
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            // The margins go to setMargins exactly as the setting returns them, without dp2px,
            // while width and height below are converted.
            params.setMargins(clCustomViewSetting.getMarginLeft(), clCustomViewSetting.getMarginTop(), clCustomViewSetting.getMarginRight(),
                    clCustomViewSetting.getMarginBottom());
            // These defaults overwrite the sizes given to the constructor; a setting value of -1
            // keeps full width or wrapped height.
            params.width = RelativeLayout.LayoutParams.MATCH_PARENT;
            params.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
            if (-1 != clCustomViewSetting.getWidth()) {
                params.width = DensityUtil.dp2px(context, clCustomViewSetting.getWidth());
            }
            if (-1 != clCustomViewSetting.getHeight()) {
                params.height = DensityUtil.dp2px(context, clCustomViewSetting.getHeight());
            }

            // Single-argument addRule sets each verb with no anchor view, so the setting's rule
            // values act as parent-relative rules.
            params.addRule(clCustomViewSetting.getHorizontalRule());
            params.addRule(clCustomViewSetting.getVerticalRule());

            clCustomViewSetting.getView().setLayoutParams(params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 初始化状态栏
     */
    public static void initSystemBarTint(Window window) {
        try {
            // On API 21 and later the status bar becomes transparent with content drawn beneath
            // it; from API 23 the second setSystemUiVisibility replaces the first and adds
            // LIGHT_STATUS_BAR for dark icons. API 19 and 20 only get a translucent status bar,
            // and older versions are left alone. Both status bar methods below fall back to this
            // one when they fail.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // TRANSLUCENT_STATUS is cleared because setStatusBarColor has no visible effect
                // while it is set.
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                }
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.TRANSPARENT);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.logError("ExceptionShanYanTask", "initSystemBarTint--Exception_e=" + e.toString());
        }
    }

    /**
     * 设置状态栏和导航栏
     */
    public static void applyStatusBarDefaults(Window window, LoginPageConfig backGroundModel) {
        // The secondary settings of the config are applied in four steps: fullscreen flag, status
        // text color, bar colors, and transparent navigation. Each setSystemUiVisibility call
        // replaces the whole flag set, so when the color is -1 the color step decides the final
        // text color; only the last step ORs into the current flags.
        try {
            //全面屏隐藏状态栏
            if (backGroundModel.isSecondaryFullScreen()) {
                window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            } else {
                window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
            //根据设置切换状态栏文字颜色
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && backGroundModel.isSecondaryStatusBarWhiteText()) {
                // Zero flags gives light status icons for white text; otherwise LIGHT_STATUS_BAR
                // asks for dark icons, and below API 23 this else branch runs even when white text
                // is requested.
                window.getDecorView().setSystemUiVisibility(0);
            } else {
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }

            //通用设置状态栏颜色代码
            if (-1 == backGroundModel.getSecondaryStatusBarColor()) {
                //系统默认属性
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // A color of -1 makes the status bar transparent with content laid out beneath
                    // it, as in initSystemBarTint, but honors the white-text setting on API 23 and
                    // later.
                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
                    window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (backGroundModel.isSecondaryStatusBarWhiteText()) {
                            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                        } else {
                            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                        }
                    }
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    window.setStatusBarColor(Color.TRANSPARENT);
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                }
            } else {
                //设置状态栏和虚拟键的颜色
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // The net effect of these four calls is translucent navigation and system bar
                    // backgrounds on and translucent status off; the configured color goes to both
                    // the status bar and the navigation bar.
                    window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                    window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                    window.setStatusBarColor(backGroundModel.getSecondaryStatusBarColor());//状态栏
                    window.setNavigationBarColor(backGroundModel.getSecondaryStatusBarColor());//底部虚拟键
                }
            }

            //虚拟按键导航栏透明
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && backGroundModel.isSecondaryVirtualKeyTransparent()) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setNavigationBarColor(Color.TRANSPARENT);
                // ORing keeps the flags chosen above and adds LAYOUT_HIDE_NAVIGATION so content
                // extends under the transparent navigation bar.
                window.getDecorView().setSystemUiVisibility(window.getDecorView().getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.logError("ExceptionShanYanTask", "initSystemBarTint--Exception_e=" + e.toString());
            // Any failure, such as a null config, falls back to the plain transparent setup of
            // initSystemBarTint.
            initSystemBarTint(window);
        }
    }
    /**
     * 设置状态栏和导航栏
     */
    public static void applyStatusBarConfig(Window window, LoginPageConfig backGroundModel) {
        // Same steps in the same order as applyStatusBarDefaults, but driven by the primary
        // settings isFullScreen, isStatusBarWhiteText, getStatusBarColor and
        // isVirtualKeyTransparent.
        try {
            //全面屏隐藏状态栏
            if (backGroundModel.isFullScreen()) {
                window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            } else {
                window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
            //根据设置切换状态栏文字颜色
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && backGroundModel.isStatusBarWhiteText()) {
                window.getDecorView().setSystemUiVisibility(0);
            } else {
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }

            //通用设置状态栏颜色代码
            if (-1 == backGroundModel.getStatusBarColor()) {
                //系统默认属性
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // Again a color of -1 selects the transparent status bar path, and any other
                    // value is used as the color of both bars.
                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
                    window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (backGroundModel.isStatusBarWhiteText()) {
                            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                        } else {
                            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                        }
                    }
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    window.setStatusBarColor(Color.TRANSPARENT);
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                }
            } else {
                //设置状态栏和虚拟键的颜色
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                    window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                    window.setStatusBarColor(backGroundModel.getStatusBarColor());//状态栏
                    window.setNavigationBarColor(backGroundModel.getStatusBarColor());//底部虚拟键
                }
            }

            //虚拟按键导航栏透明
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && backGroundModel.isVirtualKeyTransparent()) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setNavigationBarColor(Color.TRANSPARENT);
                // Adding LAYOUT_HIDE_NAVIGATION to the current flags keeps the text-color and
                // layout flags set earlier in this method.
                window.getDecorView().setSystemUiVisibility(window.getDecorView().getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.logError("ExceptionShanYanTask", "initSystemBarTint--Exception_e=" + e.toString());
            // On any failure the window falls back to initSystemBarTint, which ignores the config.
            initSystemBarTint(window);
        }
    }
}
