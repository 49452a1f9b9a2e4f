/*
 * Builds the consent sentence shown beside the login check box and makes each agreement name in it
 * clickable. setPrivacyText picks connector words from LoginPageConfig or built-in defaults, joins
 * them with the app agreement name and up to three protocol names into one string, then finds each
 * name in that string in reading order and attaches a span to it. It then calls applyLayout to
 * place the check box from dp offsets, and styles and fills the TextView. The built text and name
 * fragments live in static fields that are written anew on each call, and the builder is emptied
 * at the end of every call.
 */
package com.chuanglan.shanyan_sdk.privacy;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chuanglan.shanyan_sdk.utils.DensityUtil;
import com.chuanglan.shanyan_sdk.utils.DeviceUtils;
import com.chuanglan.shanyan_sdk.utils.StringUtils;

/**
 * Every member is static, so all callers share one builder and one set of name fragments, and each
 * setPrivacyText call overwrites what the previous call left.
 */
public class PrivacyTextHelper {
    /**
     * Holds the text and its spans only while setPrivacyText runs; the finally block empties it
     * after the text has been handed to the TextView, and also after a failure.
     */
    private static SpannableStringBuilder spannableText;
    /**
     * Plain copy of the sentence; every span offset comes from indexOf searches in this string,
     * which matches the builder character for character.
     */
    private static String privacyText;
    /**
     * Name fragments with their connector words, plus brackets unless the text is bracketless; an
     * empty string means the config gave no such name, and the span code later tests these
     * fragments to decide which names to look for.
     */
    private static String protocolNameOne;
    private static String protocolNameTwo;
    private static String protocolNameThree;

    /**
     * Converts dp to whole pixels using the screen density, rounding to nearest: 10 dp at density
     * 2.75 gives 27.5 + 0.5 = 28.0, cast to 28.
     */
    private static int dpToPx(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Places the check box with RelativeLayout rules from three dp offsets, and either offset may
     * be -1. A missing vertical offset pins the view to the parent bottom and uses offsetBottomY;
     * a given one pins it to the top and ignores offsetBottomY. A missing horizontal offset gives
     * fixed margins of 40 dp left and 60 dp right with horizontal centring; a given one is used on
     * both sides, with centring or left alignment taken from config. The view must already have
     * layout params, because they are read and changed first.
     */
    private static void applyLayout(Context context, View view, float offsetY, float offsetBottomY, float offsetX, LoginPageConfig config) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Width and height are reset to wrap content before being copied into the new params, so
        // any earlier fixed size is dropped unless config sets a width below.
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        ViewGroup.MarginLayoutParams marginParams = new ViewGroup.MarginLayoutParams(params);
        int marginTopPx = dpToPx(context, offsetY);
        int marginBottomPx = dpToPx(context, offsetBottomY);
        int marginHorizontalPx = dpToPx(context, offsetX);
        // -1 表示未设置该偏移
        if (offsetX == -1 && offsetY == -1) {
            // Example: both offsets -1 and offsetBottomY 20 give only a bottom margin of 20 dp in
            // pixels; the bottom rule added below makes that margin measure from the parent
            // bottom.
            marginParams.setMargins(0, 0, 0, marginBottomPx);
        } else if (offsetX != -1 && offsetY == -1) {
            marginParams.setMargins(marginHorizontalPx, 0, 0, marginBottomPx);
        } else if (offsetX == -1 && offsetY != -1) {
            // With a top offset, the bottom margin is left at 0, so offsetBottomY has no effect in
            // this case.
            marginParams.setMargins(0, marginTopPx, 0, 0);
        } else if (offsetX != -1 && offsetY != -1) {
            marginParams.setMargins(marginHorizontalPx, marginTopPx, 0, 0);
        }
        // The RelativeLayout params copy the size and all four margins from marginParams; the
        // chain below then overwrites the left and right margins but keeps top and bottom.
        RelativeLayout.LayoutParams currentLayoutParams = new RelativeLayout.LayoutParams(marginParams);
        if (offsetX == -1 && offsetY == -1) {
            currentLayoutParams.leftMargin = DensityUtil.dp2px(context, 40);
            currentLayoutParams.rightMargin = DensityUtil.dp2px(context, 60);
            currentLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            currentLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        } else if (offsetX != -1 && offsetY == -1) {
            currentLayoutParams.leftMargin = DensityUtil.dp2px(context, offsetX);
            currentLayoutParams.rightMargin = DensityUtil.dp2px(context, offsetX);
            currentLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            // Centring applies only when config is non-null and asks for it; a null config falls
            // back to left alignment.
            if(config != null && config.isCentered()){
                currentLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            }else{
                currentLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            }
        } else if (offsetX == -1 && offsetY != -1) {
            currentLayoutParams.leftMargin = DensityUtil.dp2px(context, 40);
            currentLayoutParams.rightMargin = DensityUtil.dp2px(context, 60);
            currentLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            currentLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        } else if (offsetX != -1 && offsetY != -1) {
            currentLayoutParams.leftMargin = DensityUtil.dp2px(context, offsetX);
            currentLayoutParams.rightMargin = DensityUtil.dp2px(context, offsetX);
            currentLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            if(config != null && config.isCentered()){
                currentLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            }else{
                currentLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            }
        }
        // A config width of -1 keeps wrap content; any other value is taken as dp and converted.
        if (config != null && config.getWidth() != -1) {
            currentLayoutParams.width = DensityUtil.dp2px(context, config.getWidth());
        }
        // The added rules only take effect when the view's parent is a RelativeLayout.
        view.setLayoutParams(currentLayoutParams);
    }


    /**
     * Fills privacyTv with the consent text and moves checkBox. Spans are placed by searching the
     * built text for nameOne, nameTwo, nameThree and appPrivacyName. The first three must
     * therefore equal the names the text is built from: config.getProtocolNameOne(),
     * getPrivacyName() and getProtocolNameThree(). Any exception before setText is caught and printed,
     * and the text of privacyTv is then left unchanged.
     */
    public static void setPrivacyText(LoginPageConfig config, Context context, final TextView privacyTv, String appPrivacyName, final String nameOne,
                                      final String nameTwo, final String nameThree,
                                      final String appPrivacyUrl, final String urlOne, final String urlTwo, final String urlThree,
                                      final int privacyColor, final int baseColor,
                                      final View checkBox, int offsetY, int offsetBottomY, int offsetX, String loginBtn) {
        try {
            //未设置开发者协议名称，使用默认文案
            String symbolOne;
            String symbolTwo;
            // The separator gets its default here rather than in the branch below, which
            // overwrites it only in the custom case.
            String symbolThree = "、";
            String symbolFive;
            String carrier;
            // Custom wording is used only when all five config strings are non-empty; if any one
            // is empty, all five default words are used together, so a partial customization is
            // ignored.
            if (!(StringUtils.isNotEmpty(config.getAgreeWord()) &&
                    StringUtils.isNotEmpty(config.getConnectorWord()) &&
                    StringUtils.isNotEmpty(config.getSeparator()) &&
                    StringUtils.isNotEmpty(config.getLastSeparator()) &&
                    StringUtils.isNotEmpty(config.getNavTitle()))) {
                symbolTwo = "和";
                // The default trailing clause names the device carrier from DeviceUtils; in the
                // custom case, the navigation title string fills this trailing slot instead.
                carrier = "并授权" + DeviceUtils.getCarrierName(context) + "获取本机号码";
                symbolOne = "同意";
                // By default the last separator equals the ordinary one, so the third name is
                // joined the same way as the second.
                symbolFive = "、";
            } else {
                symbolTwo = config.getConnectorWord();
                symbolThree = config.getSeparator();
                symbolFive = config.getLastSeparator();
                symbolOne = config.getAgreeWord();
                carrier = config.getNavTitle();
            }

            //拼接前缀
            String preProtocol;
            // Two flags give four sentence shapes: bracketed or bracketless names, and app
            // agreement first or protocols first. An empty protocol name becomes an empty fragment
            // and drops out together with its connector.
            if (!config.isBracketless()) {
                if(!config.isProtocolsFirst()) {
                    if (StringUtils.isNotEmpty(config.getProtocolNameOne())) {
                        protocolNameOne = symbolTwo + "《" + config.getProtocolNameOne() + "》";
                    } else {
                        protocolNameOne = "";
                    }

                    if (StringUtils.isNotEmpty(config.getPrivacyName())) {
                        protocolNameTwo = symbolThree + "《" + config.getPrivacyName() + "》";
                    } else {
                        protocolNameTwo = "";
                    }

                    if (StringUtils.isNotEmpty(config.getProtocolNameThree())) {
                        protocolNameThree = symbolFive + "《" + config.getProtocolNameThree() + "》";
                    } else {
                        protocolNameThree = "";
                    }
                    // Example with default words, app name A, protocol one B, privacy name C and
                    // no third name: 同意《A》和《B》、《C》 followed by the carrier clause.
                    preProtocol = symbolOne + "《" + appPrivacyName + "》" + protocolNameOne + protocolNameTwo + protocolNameThree + carrier;
                }else{
                    if (StringUtils.isNotEmpty(config.getProtocolNameOne())) {
                        // In this shape each connector trails its name, so the last connector
                        // present sits just before the app agreement name.
                        protocolNameOne = "《" + config.getProtocolNameOne() + "》" + symbolTwo;
                    } else {
                        protocolNameOne = "";
                    }

                    if (StringUtils.isNotEmpty(config.getPrivacyName())) {
                        protocolNameTwo =  "《" + config.getPrivacyName() + "》" + symbolThree;
                    } else {
                        protocolNameTwo = "";
                    }

                    if (StringUtils.isNotEmpty(config.getProtocolNameThree())) {
                        protocolNameThree =  "《" + config.getProtocolNameThree() + "》" + symbolFive;
                    } else {
                        protocolNameThree = "";
                    }
                    // The same inputs as above give 同意《B》和《C》、《A》 followed by the carrier clause,
                    // so the app agreement name comes last.
                    preProtocol = symbolOne + protocolNameOne + protocolNameTwo + protocolNameThree + "《" + appPrivacyName + "》" + carrier;
                }
            } else {
                if(!config.isProtocolsFirst()) {
                    if (StringUtils.isNotEmpty(config.getProtocolNameOne())) {
                        // Bracketless fragments join connector and name directly, so the span
                        // offsets below need no bracket adjustment.
                        protocolNameOne = symbolTwo + config.getProtocolNameOne();
                    } else {
                        protocolNameOne = "";
                    }

                    if (StringUtils.isNotEmpty(config.getPrivacyName())) {
                        protocolNameTwo = symbolThree + config.getPrivacyName();
                    } else {
                        protocolNameTwo = "";
                    }

                    if (StringUtils.isNotEmpty(config.getProtocolNameThree())) {
                        protocolNameThree = symbolFive + config.getProtocolNameThree();
                    } else {
                        protocolNameThree = "";
                    }

                    // A bracketless app-first example with the same inputs gives 同意A和B、C followed
                    // by the carrier clause.
                    preProtocol = symbolOne + appPrivacyName + protocolNameOne + protocolNameTwo + protocolNameThree + carrier;
                }else{
                    if (StringUtils.isNotEmpty(config.getProtocolNameOne())) {
                        protocolNameOne =  config.getProtocolNameOne() + symbolTwo;
                    } else {
                        protocolNameOne = "";
                    }

                    if (StringUtils.isNotEmpty(config.getPrivacyName())) {
                        protocolNameTwo =  config.getPrivacyName() + symbolThree;
                    } else {
                        protocolNameTwo = "";
                    }

                    if (StringUtils.isNotEmpty(config.getProtocolNameThree())) {
                        protocolNameThree =  config.getProtocolNameThree() + symbolFive;
                    } else {
                        protocolNameThree = "";
                    }
                    preProtocol = symbolOne + protocolNameOne + protocolNameTwo + protocolNameThree + appPrivacyName  + carrier;
                }
            }
            privacyText = preProtocol;

            // A fresh builder is made for each call and starts with the plain sentence, so offsets
            // found in privacyText index the builder directly.
            spannableText = new SpannableStringBuilder();
            spannableText.append(privacyText);

            // Span pairing: spanOne goes with the app agreement name, spanTwo with nameOne,
            // spanThree with nameTwo and spanFour with nameThree; each gets the login button text,
            // its URL and privacyColor.
            final ProtocolLinkSpan spanOne = new ProtocolLinkSpan(appPrivacyName, loginBtn, context, appPrivacyUrl, config, privacyColor);
            final PrivacySpan spanTwo = new PrivacySpan(nameOne, loginBtn, config, context, urlOne, privacyColor);
            final PrivacyClickableSpan spanThree = new PrivacyClickableSpan(nameTwo, loginBtn, config, context, urlTwo, privacyColor);
            final PrivacyLinkSpan spanFour = new PrivacyLinkSpan(nameThree, loginBtn, config, context, urlThree, privacyColor);

            // Bracketed offsets start one character before the found name and run two past its
            // length to take in both brackets. Example: in 同意《A》 the name A is at index 3, so the
            // span covers 2 to 5, which is 《A》.
            if (!config.isBracketless()) {
                // 点击区域包含名称两侧的书名号
                if(config.isProtocolsFirst()) {
                    // Protocols-first text lists nameOne, nameTwo, nameThree and then the app
                    // agreement name, so each search starts after the previous match; this keeps a
                    // name that also occurs earlier in the sentence from being matched at the
                    // wrong place.
                    if (protocolNameOne != null && protocolNameOne.length() != 0) {
                        int start1 = privacyText.indexOf(nameOne) - 1;
                        // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted later at
                        // either edge would not join the span.
                        spannableText.setSpan(spanTwo, start1, start1 + nameOne.length() + 2, 33);
                        if (protocolNameTwo != null && protocolNameTwo.length() > 0) {
                            // The search starts at start1 plus the name length, which is the last
                            // character of the previous name, because start1 sits on its opening
                            // bracket.
                            int start2 = privacyText.indexOf(nameTwo, start1 + nameOne.length()) - 1;
                            spannableText.setSpan(spanThree, start2, start2 + nameTwo.length() + 2, 33);
                            if (protocolNameThree != null && protocolNameThree.length() > 0) {
                                int start3 = privacyText.indexOf(nameThree, start2 + nameTwo.length()) - 1;
                                spannableText.setSpan(spanFour, start3, start3 + nameThree.length() + 2, 33);
                                int start4 = privacyText.indexOf(appPrivacyName, start3 + nameThree.length()) - 1;
                                spannableText.setSpan(spanOne, start4, start4 + appPrivacyName.length() + 2, 33);
                            } else {
                                int start3 = privacyText.indexOf(appPrivacyName, start2 + nameTwo.length()) - 1;
                                spannableText.setSpan(spanOne, start3, start3 + appPrivacyName.length() + 2, 33);
                            }
                        } else {
                            // Without the privacy name, the chain goes to the third name if
                            // present and then to the app agreement name, moving the search start
                            // past each span placed.
                            int from = start1 + nameOne.length();
                            if (protocolNameThree != null && protocolNameThree.length() > 0) {
                                int start3 = privacyText.indexOf(nameThree, from) - 1;
                                spannableText.setSpan(spanFour, start3, start3 + nameThree.length() + 2, 33);
                                from = start3 + nameThree.length();
                            }
                            int start2 = privacyText.indexOf(appPrivacyName, from) - 1;
                            spannableText.setSpan(spanOne, start2, start2 + appPrivacyName.length() + 2, 33);
                        }
                    } else {
                        // Protocols-first text without the first protocol name is spanned in the
                        // app-first order, beginning with the first occurrence of the app
                        // agreement name.
                        int start1 = privacyText.indexOf(appPrivacyName) - 1;
                        spannableText.setSpan(spanOne, start1, start1 + appPrivacyName.length() + 2, 33);
                        int start2 = 0;
                        if (protocolNameOne != null && protocolNameOne.length() > 0) {
                            start2 = privacyText.indexOf(nameOne, start1 + appPrivacyName.length()) - 1;
                            spannableText.setSpan(spanTwo, start2, start2 + nameOne.length() + 2, 33);
                        }
                        int start3 = 0;
                        if (protocolNameTwo != null && protocolNameTwo.length() > 0) {
                            start3 = privacyText.indexOf(nameTwo, start2 + nameOne.length()) - 1;
                            spannableText.setSpan(spanThree, start3, start3 + nameTwo.length() + 2, 33);
                        }
                        if (protocolNameThree != null && protocolNameThree.length() > 0) {
                            int start4 = privacyText.indexOf(nameThree, start3 + nameTwo.length()) - 1;
                            spannableText.setSpan(spanFour, start4, start4 + nameThree.length() + 2, 33);
                        }
                    }
                }else{
                    // App-first text: the app agreement name is matched first, then each protocol
                    // name that is present, in order, each searched after the previous match.
                    int start1 = privacyText.indexOf(appPrivacyName) - 1;
                    spannableText.setSpan(spanOne, start1, start1 + appPrivacyName.length() + 2, 33);
                    int start2 = 0;
                    if (protocolNameOne != null && protocolNameOne.length() > 0) {
                        start2 = privacyText.indexOf(nameOne, start1 + appPrivacyName.length()) - 1;
                        spannableText.setSpan(spanTwo, start2, start2 + nameOne.length() + 2, 33);
                    }
                    int start3 = 0;
                    if (protocolNameTwo != null && protocolNameTwo.length() > 0) {
                        start3 = privacyText.indexOf(nameTwo, start2 + nameOne.length()) - 1;
                        spannableText.setSpan(spanThree, start3, start3 + nameTwo.length() + 2, 33);
                    }
                    if (protocolNameThree != null && protocolNameThree.length() > 0) {
                        int start4 = privacyText.indexOf(nameThree, start3 + nameTwo.length()) - 1;
                        spannableText.setSpan(spanFour, start4, start4 + nameThree.length() + 2, 33);
                    }
                }
            } else {
                // Bracketless spans cover exactly the name with no shift: in 同意A, A is at index 2,
                // so the span runs from 2 to 3.
                if(config.isProtocolsFirst()) {
                    if (protocolNameOne != null && protocolNameOne.length() != 0) {
                        // This is the same search chain as the bracketed protocols-first case, but
                        // it uses the raw match position.
                        int start1 = privacyText.indexOf(nameOne);
                        spannableText.setSpan(spanTwo, start1, start1 + nameOne.length(), 33);
                        if (protocolNameTwo != null && protocolNameTwo.length() > 0) {
                            int start2 = privacyText.indexOf(nameTwo, start1 + nameOne.length());
                            spannableText.setSpan(spanThree, start2, start2 + nameTwo.length(), 33);
                            if (protocolNameThree != null && protocolNameThree.length() > 0) {
                                int start3 = privacyText.indexOf(nameThree, start2 + nameTwo.length());
                                spannableText.setSpan(spanFour, start3, start3 + nameThree.length(), 33);
                                int start4 = privacyText.indexOf(appPrivacyName, start3 + nameThree.length());
                                spannableText.setSpan(spanOne, start4, start4 + appPrivacyName.length(), 33);
                            } else {
                                int start3 = privacyText.indexOf(appPrivacyName, start2 + nameTwo.length());
                                spannableText.setSpan(spanOne, start3, start3 + appPrivacyName.length(), 33);
                            }
                        } else {
                            int from = start1 + nameOne.length();
                            if (protocolNameThree != null && protocolNameThree.length() > 0) {
                                int start3 = privacyText.indexOf(nameThree, from);
                                spannableText.setSpan(spanFour, start3, start3 + nameThree.length(), 33);
                                from = start3 + nameThree.length();
                            }
                            int start2 = privacyText.indexOf(appPrivacyName, from);
                            spannableText.setSpan(spanOne, start2, start2 + appPrivacyName.length(), 33);
                        }
                    } else {
                        int start1 = privacyText.indexOf(appPrivacyName);
                        spannableText.setSpan(spanOne, start1, start1 + appPrivacyName.length(), 33);
                        int start2 = 0;
                        if (protocolNameOne != null && protocolNameOne.length() > 0) {
                            start2 = privacyText.indexOf(nameOne, start1 + appPrivacyName.length());
                            spannableText.setSpan(spanTwo, start2, start2 + nameOne.length(), 33);
                        }
                        int start3 = 0;
                        if (protocolNameTwo != null && protocolNameTwo.length() > 0) {
                            start3 = privacyText.indexOf(nameTwo, start2 + nameOne.length());
                            spannableText.setSpan(spanThree, start3, start3 + nameTwo.length(), 33);
                        }
                        if (protocolNameThree != null && protocolNameThree.length() > 0) {
                            int start4 = privacyText.indexOf(nameThree, start3 + nameTwo.length());
                            spannableText.setSpan(spanFour, start4, start4 + nameThree.length(), 33);
                        }
                    }
                }else{
                    // Bracketless app-first order: the app agreement name, then nameOne, nameTwo
                    // and nameThree, each searched after the previous match.
                    int start1 = privacyText.indexOf(appPrivacyName);
                    spannableText.setSpan(spanOne, start1, start1 + appPrivacyName.length(), 33);
                    int start2 = 0;
                    if (protocolNameOne != null && protocolNameOne.length() > 0) {
                        start2 = privacyText.indexOf(nameOne, start1 + appPrivacyName.length());
                        spannableText.setSpan(spanTwo, start2, start2 + nameOne.length(), 33);
                    }
                    int start3 = 0;
                    if (protocolNameTwo != null && protocolNameTwo.length() > 0) {
                        start3 = privacyText.indexOf(nameTwo, start2 + nameOne.length());
                        spannableText.setSpan(spanThree, start3, start3 + nameTwo.length(), 33);
                    }
                    if (protocolNameThree != null && protocolNameThree.length() > 0) {
                        int start4 = privacyText.indexOf(nameThree, start3 + nameTwo.length());
                        spannableText.setSpan(spanFour, start4, start4 + nameThree.length(), 33);
                    }
                }
            }

            // 调整checkbox和privacy的布局
            applyLayout(context, checkBox, offsetY, offsetBottomY, offsetX, config);

            //设置点击超链接后的响应
            privacyTv.setMovementMethod(LinkMovementMethod.getInstance());

            // The base color covers the words between links; privacyColor goes only to the four
            // span objects.
            privacyTv.setTextColor(baseColor);
            // 设置点击后的颜色为透明，否则会一直出现高亮
            privacyTv.setHighlightColor(Color.TRANSPARENT);
            // Left alignment is used when config asks for it; otherwise the text is centred.
            if(config.isLeftAligned()){
                privacyTv.setGravity(Gravity.LEFT);
            }else{
                privacyTv.setGravity(Gravity.CENTER);
            }
            privacyTv.setText(spannableText);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs on success and on failure alike, leaving the shared static builder without text
            // or spans until the next call replaces it.
            spannableText.clear();
            spannableText.clearSpans();
        }
    }
}
